// Stand-in for Minecraft's LayerDefinition: a mesh to bake; a box laid out past the texture's size is an error.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;

    private LayerDefinition(MeshDefinition mesh) {
        this.mesh = mesh;
    }

    public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) {
        // Real create checks no box against the size.
        if (!mesh.getRoot().fits(textureWidth, textureHeight)) throw new IllegalArgumentException("A box reaches past its " + textureWidth + "x" + textureHeight + " texture");
        return new LayerDefinition(mesh);
    }

    public ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
