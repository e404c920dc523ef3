// Stand-in for Minecraft's PartDefinition: a part before baking.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final PartPose pose;
    private final CubeListBuilder cubes;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(PartPose pose, CubeListBuilder cubes) {
        this.pose = pose;
        this.cubes = cubes;
    }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(pose, cubes);
        // Replacing a child drops its children here, while the game's version copies them onto the
        // new child.
        children.put(name, child);
        return child;
    }

    boolean fits(int width, int height) {
        return cubes.right <= width && cubes.bottom <= height && children.values().stream().allMatch(child -> child.fits(width, height));
    }

    ModelPart bake() {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake()));
        return new ModelPart(baked, pose);
    }
}
