/*
 * Adds full-bright eyes and a pulsing heart to the golems drawn by GolemRenderer. Both small
 * meshes are baked once. Each frame, every part is drawn in the space of the parent model's
 * matching part: the eyes in the head's, the heart in the body's. Both use the golem's own texture
 * at the same texture offset as the matching boxes in GolemRenderer's mesh.
 */
package com.belvarel.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.animal.golem.IronGolemModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.IronGolemRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public final class GuardianGlowLayer extends RenderLayer<IronGolemRenderState, IronGolemModel> {
    private final Identifier texture;
    private final ModelPart eyes;
    private final ModelPart heart;

    public GuardianGlowLayer(GolemRenderer parent, Identifier texture) {
        super(parent);
        this.texture = texture;
        MeshDefinition eyeMesh = new MeshDefinition();
        // The eye boxes match the head's eye strip in x and y but sit 0.05 further forward, so the
        // glow covers the base texture instead of fighting it.
        eyeMesh.getRoot().addOrReplaceChild("eyes", CubeListBuilder.create()
                .texOffs(0, 80).addBox(-3, -6, -4.65f, 2, 1, 1)
                .addBox(1, -6, -4.65f, 2, 1, 1), PartPose.ZERO);
        eyes = LayerDefinition.create(eyeMesh, 128, 128).bakeRoot();
        MeshDefinition heartMesh = new MeshDefinition();
        // The heart sits at z -5.8, just in front of the chest plate at -5.7 in the golem mesh.
        heartMesh.getRoot().addOrReplaceChild("heart", CubeListBuilder.create()
                .texOffs(0, 80).addBox(-2, -1, -5.8f, 4, 4, 1), PartPose.ZERO);
        heart = LayerDefinition.create(heartMesh, 128, 128).bakeRoot();
    }

    @Override
    public void submit(PoseStack pose, SubmitNodeCollector collector, int light, IronGolemRenderState state,
                       float yRot, float xRot) {
        // Invisible golems draw no glow.
        if (state.isInvisible) return;
        pose.pushPose();
        getParentModel().root().getChild("head").translateAndRotate(pose);
        // 0xF000F0 is full block and sky light, so these parts glow in darkness.
        collector.submitModelPart(eyes, pose, RenderTypes.eyes(texture), 0xF000F0,
                OverlayTexture.NO_OVERLAY, null);
        pose.popPose();
        pose.pushPose();
        getParentModel().root().getChild("body").translateAndRotate(pose);
        // The heart grows and shrinks by up to 6% in x and y only, with one cycle about every 79
        // ticks. Depth stays unscaled so the heart keeps its offset in front of the chest.
        float pulse = 1f + (float) Math.sin(state.ageInTicks * 0.08) * 0.06f;
        pose.scale(pulse, pulse, 1f);
        collector.submitModelPart(heart, pose, RenderTypes.eyes(texture), 0xF000F0,
                OverlayTexture.NO_OVERLAY, null);
        pose.popPose();
    }
}
