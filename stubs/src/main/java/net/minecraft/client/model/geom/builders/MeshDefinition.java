// Stand-in for Minecraft's MeshDefinition: the root of a part tree.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(PartPose.ZERO, CubeListBuilder.create());

    public PartDefinition getRoot() { return root; }
}
