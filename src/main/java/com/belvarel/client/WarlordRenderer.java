/*
 * Draws the warlord boss from one 256x256 model with body, head with crown, mirrored legs and
 * arms, an axe on the right arm and a cannon. extractRenderState copies yaw, the current attack
 * id, its frame counter and a moving flag. submit resets every part to its rest pose, then sets
 * arm, cannon, body, head and leg offsets from those values before drawing. The model instance
 * belongs to the renderer and serves every warlord, so the reset keeps one entity's pose from
 * carrying over into the next draw.
 */
package com.belvarel.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.belvarel.PiglinWarlord;
import com.belvarel.BelvaRel;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;

public final class WarlordRenderer extends EntityRenderer<PiglinWarlord, WarlordRenderer.State> {
    private final ModelPart model;

    /**
     * attack selects an animation case in submit, with 0 meaning none of them. frame is the tick
     * count the arm, leg and cannon poses are timed by.
     */
    public static final class State extends EntityRenderState { float yaw; int attack; int frame; boolean moving; }

    public WarlordRenderer(EntityRendererProvider.Context context) {
        super(context);
        // A large shadow to match the model's 1.35x scale.
        this.shadowRadius = 1.7F;
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-15, -39, -9, 30, 27, 20)
                .addBox(-17, -45, -3, 34, 12, 23)
                .texOffs(128, 96).addBox(-16, -16, -10, 32, 5, 22)
                .addBox(-5, -33, -11, 10, 12, 3), PartPose.ZERO);
        PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(0, 64).addBox(-11, -54, -18, 22, 20, 18)
                .texOffs(96, 0).addBox(-8, -43, -25, 16, 9, 8)
                .addBox(-9, -35, -22, 18, 4, 9)
                .texOffs(144, 0).addBox(-11, -43, -26, 4, 12, 4)
                .addBox(7, -43, -26, 4, 12, 4)
                .addBox(-10, -48, -25, 3, 5, 3)
                .addBox(7, -48, -25, 3, 5, 3)
                .texOffs(96, 24).addBox(-18, -51, -10, 7, 11, 4)
                .addBox(11, -51, -10, 7, 11, 4), PartPose.ZERO);
        head.addOrReplaceChild("crown", CubeListBuilder.create()
                .texOffs(128, 96).addBox(-12, -56, -19, 24, 4, 20)
                .addBox(-12, -61, -19, 4, 5, 4)
                .addBox(8, -61, -19, 4, 5, 4)
                .addBox(-2, -62, -19, 4, 6, 4), PartPose.ZERO);
        // Builds the mirrored pairs: side -1 is named left and offset to negative X, side 1 is
        // named right and offset to positive X.
        for (int side : new int[]{-1, 1}) {
            root.addOrReplaceChild(side < 0 ? "left_leg" : "right_leg", CubeListBuilder.create()
                    .texOffs(80, 128).addBox(-6, 0, -6, 12, 14, 13)
                    .texOffs(128, 160).addBox(-7, 8, -9, 14, 6, 17),
                    PartPose.offset(side * 8, -14, 0));
            PartDefinition arm = root.addOrReplaceChild(side < 0 ? "left_arm" : "right_arm", CubeListBuilder.create()
                    .texOffs(0, 128).addBox(-7, 0, -7, 14, 28, 14)
                    .texOffs(128, 96).addBox(-10, -5, -10, 20, 11, 20)
                    .addBox(-8, 18, -8, 16, 10, 16)
                    .texOffs(144, 0).addBox(-7, -13, -4, 4, 8, 4)
                    .addBox(3, -11, -4, 4, 6, 4),
                    PartPose.offset(side * 23, -37, 2));
            // Only the right arm gets the axe, as a child with a zero pose so it follows that
            // arm's xRot.
            if (side > 0) arm.addOrReplaceChild("axe", CubeListBuilder.create()
                    .texOffs(128, 196).addBox(-2, 23, -36, 4, 4, 55)
                    .texOffs(128, 160).addBox(-4, 13, -38, 8, 24, 12)
                    .addBox(-4, 6, -35, 8, 7, 8).addBox(-4, 37, -35, 8, 7, 8)
                    .addBox(-3, 10, -42, 6, 30, 5), PartPose.ZERO);
        }
        root.addOrReplaceChild("cannon", CubeListBuilder.create()
                .texOffs(128, 96).addBox(-10, -40, 12, 20, 20, 16)
                .texOffs(0, 192).addBox(-8, -54, 12, 16, 16, 24)
                .texOffs(128, 196).addBox(-5, -51, -14, 10, 10, 30)
                .texOffs(128, 160).addBox(-7, -53, -17, 14, 14, 5), PartPose.ZERO);
        // Texture size 256x256 must cover texOffs as high as (128, 196).
        this.model = LayerDefinition.create(mesh, 256, 256).bakeRoot();
    }

    @Override public State createRenderState() { return new State(); }

    @Override public void extractRenderState(PiglinWarlord entity, State state, float partial) {
        super.extractRenderState(entity, state, partial);
        state.yaw = entity.getYRot();
        state.attack = entity.attack();
        state.frame = entity.frame();
        // Compares squared horizontal speed with 0.001, so speeds above about 0.032 blocks per
        // tick count as moving.
        state.moving = entity.getDeltaMovement().horizontalDistanceSqr() > 0.001D;
    }

    @Override
    public void submit(State state, PoseStack pose, SubmitNodeCollector submit, CameraRenderState camera) {
        pose.pushPose();
        pose.rotateDegrees(Axis.YP, -state.yaw);
        // Flips Y and Z while scaling by 1.35, so boxes built at negative Y stand upright above
        // the entity's feet.
        pose.scale(1.35F, -1.35F, -1.35F);
        // Must run first: the shared parts keep the previous draw's rotations and offsets until
        // reset.
        model.getAllParts().forEach(ModelPart::resetPose);
        // phase climbs from 0 to 1 over 30 frames and then holds. swing = sin(phase·π) peaks at 1
        // on frame 15 and is back to 0 by frame 30, e.g. frame 15 gives phase 0.5 and swing 1.
        float phase = Math.min(1.0F, state.frame / 30.0F);
        float swing = (float) Math.sin(phase * Math.PI);
        if (state.attack == 1) {
            // Attack 1 has three stages. It raises the arm to -2.5 rad over frames 0–18 and slams
            // to +0.9 by frame 26. It then eases back to 0 at frame 48. Frame 9 gives -1.25, and
            // frame 26 gives 0.9·22/22 = 0.9, so the stages join without a jump.
            model.getChild("right_arm").xRot =
                    state.frame < 18 ? -2.5F * state.frame / 18.0F :
                    state.frame < 26 ? -2.5F + 3.4F * (state.frame - 18) / 8.0F :
                    0.9F * Math.max(0.0F, (48 - state.frame) / 22.0F);
        } else if (state.attack == 2) {
            // Attack 2 lifts both arms together with the same swing curve; the left arm is set
            // just below.
            model.getChild("right_arm").xRot = -2.8F * swing;
        } else model.getChild("right_arm").xRot = 0;
        // The left arm moves only for attack 2 (same as right) or attack 4 (a smaller -1.8 peak);
        // otherwise it rests at 0.
        model.getChild("left_arm").xRot = state.attack == 2 ? -2.8F * swing :
                state.attack == 4 ? -1.8F * swing : 0;
        // Attack 3 shakes the cannon back and forth by up to 1.5 along Z at 0.7 rad per frame.
        model.getChild("cannon").z = state.attack == 3 ? (float) Math.sin(state.frame * 0.7) * 1.5F : 0;
        // Idle bob of ±0.14 with a period of about 114 ticks (2π/0.055). The head uses 60% of it
        // so it lags the body slightly.
        float idle = (float) Math.sin(state.ageInTicks * 0.055) * 0.14F;
        model.getChild("body").y = idle;
        model.getChild("head").y = idle * 0.6F;
        // Legs swing only while idle and moving, in opposite phase; otherwise they stay at the
        // reset pose.
        if (state.attack == 0 && state.moving) {
            model.getChild("left_leg").xRot = (float) Math.sin(state.ageInTicks * 0.25) * 0.45F;
            model.getChild("right_leg").xRot = -model.getChild("left_leg").xRot;
        }
        submit.submitModelPart(model, pose, RenderTypes.entityCutout(BelvaRel.id("textures/entity/gilded_warlord.png")),
                state.lightCoords, OverlayTexture.NO_OVERLAY, null);
        // Popped before super.submit so the base renderer's extras are not flipped or scaled.
        pose.popPose();
        super.submit(state, pose, submit, camera);
    }
}
