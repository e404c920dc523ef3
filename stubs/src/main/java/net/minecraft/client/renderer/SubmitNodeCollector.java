// Stand-in for Minecraft's SubmitNodeCollector: keeps each submitted part.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.rendertype.RenderType;

public class SubmitNodeCollector {
    public final List<Submission> submissions = new ArrayList<>();

    /**
     * Pose, overlay and sprite are dropped, and nothing is drawn.
     */
    public void submitModelPart(ModelPart part, PoseStack pose, RenderType renderType, int light, int overlay, Object sprite) {
        submissions.add(new Submission(part, renderType, light));
    }

    public record Submission(ModelPart part, RenderType renderType, int light) {}
}
