/*
 * Renders a flame projectile either as a spinning rod aimed along its velocity or, when the entity
 * reports it is on the ground, as a flat square scorch mark. Both models are baked once in the
 * constructor. extractRenderState copies the ground flag and turns the current velocity into yaw
 * and pitch. submit then picks the model and texture from that state and draws with a fixed light
 * value.
 */
package com.belvarel.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.belvarel.WarlordFlame;
import com.belvarel.BelvaRel;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.phys.Vec3;

public final class WarlordFlameRenderer extends EntityRenderer<WarlordFlame, WarlordFlameRenderer.State> {
    private final ModelPart rod;
    private final ModelPart floor;

    /**
     * Per-frame snapshot read by submit: ground picks the model, and yaw and pitch are radians
     * taken from velocity.
     */
    public static final class State extends EntityRenderState { boolean ground; float yaw; float pitch; }

    public WarlordFlameRenderer(EntityRendererProvider.Context context) {
        super(context);
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("rod", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-2, -2, -12, 4, 4, 24)
                .texOffs(0, 28).addBox(-3, -3, -8, 6, 6, 3)
                .addBox(-3, -3, 6, 6, 6, 3), PartPose.ZERO);
        // The texture is 64x64, so the texOffs values of 0 and 28 must fit inside that sheet.
        rod = LayerDefinition.create(mesh, 64, 64).bakeRoot();
        MeshDefinition floorMesh = new MeshDefinition();
        floorMesh.getRoot().addOrReplaceChild("floor", CubeListBuilder.create()
                .addBox(-8, 0, -8, 16, 0.1F, 16), PartPose.ZERO);
        floor = LayerDefinition.create(floorMesh, 64, 64).bakeRoot();
    }

    @Override public State createRenderState() { return new State(); }

    @Override public void extractRenderState(WarlordFlame entity, State state, float partial) {
        super.extractRenderState(entity, state, partial);
        state.ground = entity.ground();
        Vec3 v = entity.getDeltaMovement();
        // atan2(x, z) gives heading in radians with +Z as zero; velocity (1, 0, 0) yields π/2.
        state.yaw = (float) Math.atan2(v.x, v.z);
        // Negated so that climbing tilts the rod up; velocity (0, 1, 1) gives atan2(1, 1) = π/4
        // and pitch -π/4.
        state.pitch = -(float) Math.atan2(v.y, v.horizontalDistance());
    }

    @Override
    public void submit(State state, PoseStack pose, SubmitNodeCollector submit, CameraRenderState camera) {
        pose.pushPose();
        // Grounded flames skip every rotation so the scorch lies flat and does not spin.
        if (!state.ground) {
            pose.rotate(Axis.YP, state.yaw);
            pose.rotate(Axis.XP, state.pitch);
            // Spins the rod about its long Z axis by 0.3 radians per tick of age.
            pose.rotate(Axis.ZP, state.ageInTicks * 0.3F);
        }
        // Uses the fixed light value 0xF000F0 instead of state.lightCoords, so brightness does not
        // follow the surroundings.
        submit.submitModelPart(state.ground ? floor : rod, pose,
                RenderTypes.entityCutout(BelvaRel.id("textures/entity/"
                        + (state.ground ? "warlord_scorch" : "warlord_rod") + ".png")), 0xF000F0,
                OverlayTexture.NO_OVERLAY, null);
        // Popped before super.submit so the base renderer's extras are not drawn with the rod's
        // rotation.
        pose.popPose();
        super.submit(state, pose, submit, camera);
    }
}
