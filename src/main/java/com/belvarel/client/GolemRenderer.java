/*
 * Renders the summoned golems as iron golems with a rebuilt body, a per-variant texture and
 * decorations, and a custom animation. extractRenderState copies the golem's cast timer into a
 * GuardianState. GuardianModel.setupAnim then reads it to pose the arms on top of a walk sway, a
 * breathing cycle and the attack slam. build makes one mesh per variant. Its part names are looked
 * up by name in setupAnim and in GuardianGlowLayer, so renaming a part breaks those lookups.
 */
package com.belvarel.client;

import com.belvarel.DominionGolem;
import com.belvarel.BelvaRel;

import net.minecraft.client.model.animal.golem.IronGolemModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.client.renderer.entity.state.IronGolemRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.golem.IronGolem;

public final class GolemRenderer extends IronGolemRenderer {
    /**
     * Holds the interpolated cast timer in ticks; zero means no cast pose.
     */
    private static final class GuardianState extends IronGolemRenderState { float cast; }

    private static final class GuardianModel extends IronGolemModel {
        private final ModelPart root;
        private final int variant;

        GuardianModel(ModelPart root, int variant) {
            super(root);
            this.root = root;
            this.variant = variant;
        }

        @Override
        public void setupAnim(IronGolemRenderState state) {
            super.setupAnim(state);
            ModelPart body = root.getChild("body");
            ModelPart head = root.getChild("head");
            ModelPart right = root.getChild("right_arm");
            ModelPart left = root.getChild("left_arm");
            // stride drives the side-to-side sway and bob. Capping the walk speed at 1 keeps fast
            // movement from exaggerating them.
            float stride = state.walkAnimationPos * 0.65f;
            float weight = Math.min(state.walkAnimationSpeed, 1f);
            // Adding the variant to the phase puts golems of different variants out of step. The
            // amplitude is ±0.025 rad, and one cycle lasts about 97 ticks.
            float breath = (float) Math.sin(state.ageInTicks * 0.065f + variant) * 0.025f;
            body.zRot = (float) Math.sin(stride) * weight * 0.055f;
            body.xRot = 0.035f + weight * 0.07f + breath;
            // The abs makes the body bob upward twice per stride cycle. head.y adds that bob to
            // the head's rest height of -7 from build, so the head rides with the body.
            body.y = (float) Math.abs(Math.sin(stride)) * weight * 0.6f;
            head.y = -7f + body.y;
            head.zRot = -body.zRot * 0.6f;
            right.zRot = -0.045f - breath;
            left.zRot = 0.045f + breath;

            if (state.attackTicksRemaining > 0f) {
                // progress runs from 0 at 10 ticks remaining to 1 at 0, so slam peaks mid-swing.
                // With 5 ticks left, progress is 0.5 and slam is 1, putting the right arm at -2.3
                // rad.
                float progress = 1f - state.attackTicksRemaining / 10f;
                float slam = (float) Math.sin(progress * Math.PI);
                right.xRot = -2.3f * slam;
                left.xRot = -1.7f * slam;
                body.xRot += slam * 0.18f;
            }

            float cast = ((GuardianState) state).cast;
            if (cast > 0f) {
                // charge climbs from 0 to 1 as cast rises to 12, then falls back to 0 at 24. For
                // example, cast 18 gives charge 0.5 and pose sin(π/4) ≈ 0.71.
                float charge = cast > 12f ? (24f - cast) / 12f : cast / 12f;
                float pose = (float) Math.sin(charge * Math.PI * 0.5);
                // These assignments come after the walk and attack code, so during a cast they
                // override the arm rotations set there. Variants share poses in pairs: 1 and 7, 2
                // and 4, 3 and 5.
                switch (variant) {
                    case 0 -> { right.xRot = -2.8f * pose; left.xRot = -1.2f * pose; body.y -= pose * 0.8f; }
                    case 1, 7 -> { right.xRot = left.xRot = -2.7f * pose; body.xRot += pose * 0.25f; }
                    case 2, 4 -> { right.zRot = -0.9f * pose; left.zRot = 0.9f * pose; right.xRot = left.xRot = -0.6f * pose; head.xRot -= pose * 0.18f; }
                    case 3, 5 -> { right.xRot = left.xRot = -1.6f * pose; right.yRot = -0.25f * pose; left.yRot = 0.25f * pose; }
                    case 6 -> { right.xRot = -1.8f * pose; left.xRot = -0.8f * pose; body.yRot = (float) Math.sin(charge * Math.PI) * 0.25f; }
                }
            }

            // The names come from build's "crystal" + side with side -1 and 1. The two crystals
            // spin in opposite directions.
            if (variant == 0) {
                body.getChild("crystal-1").yRot = state.ageInTicks * 0.035f;
                body.getChild("crystal1").yRot = -state.ageInTicks * 0.035f;
            }
            // Only variants whose build adds the named child may reach these lookups. Asking for
            // an absent child fails.
            if (variant == 2) head.getChild("crown").y = (float) Math.sin(state.ageInTicks * 0.08) * 0.7f;
            if (variant == 4) body.getChild("leaves").zRot = breath * 1.8f;
            if (variant == 6) body.getChild("fins").yRot = (float) Math.sin(state.ageInTicks * 0.12) * 0.09f;
            if (variant == 7) head.getChild("sensors").zRot = (float) Math.sin(state.ageInTicks * 0.17) * 0.045f;
        }
    }

    /**
     * Bakes the shared golem body: a head pivoted at (0,-7,-2), a torso, arms at x ±12 and legs at
     * x ±4. Variant-specific parts are added on top. The extra boxes at texOffs(0,80) are the
     * head's eye strip and the chest plate, set slightly in front of the head and body faces.
     */
    private static ModelPart build(int variant) {
        var mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-4, -10, -4, 8, 10, 8)
                .texOffs(0, 80).addBox(-3, -6, -4.6f, 2, 1, 1)
                .addBox(1, -6, -4.6f, 2, 1, 1), PartPose.offset(0, -7, -2));
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 20).addBox(-9, -7, -5, 18, 19, 10)
                .texOffs(0, 80).addBox(-3, -1, -5.7f, 6, 6, 1), PartPose.ZERO);
        // side -1 builds the right limbs and side 1 the left, matching the names setupAnim
        // fetches.
        for (int side : new int[]{-1, 1}) {
            root.addOrReplaceChild(side < 0 ? "right_arm" : "left_arm", CubeListBuilder.create()
                    .texOffs(60, 20).addBox(-3, -2, -3, 6, 26, 6)
                    .texOffs(80, 70).addBox(-4, -4, -4, 8, 7, 8), PartPose.offset(side * 12, -7, 0));
            root.addOrReplaceChild(side < 0 ? "right_leg" : "left_leg", CubeListBuilder.create()
                    .texOffs(0, 52).addBox(-3, 0, -3, 6, 16, 6), PartPose.offset(side * 4, 8, 0));
        }

        switch (variant) {
            case 0 -> {
                for (int side : new int[]{-1, 1}) body.addOrReplaceChild("crystal" + side, CubeListBuilder.create().texOffs(0, 80).addBox(-2, -9, -2, 4, 12, 4),
                        PartPose.offsetAndRotation(side * 11, -7, 0, 0, 0, side * 0.45f));
            }
            case 1 -> {
                body.addOrReplaceChild("furnace", CubeListBuilder.create().texOffs(0, 80).addBox(-5, -2, -6, 10, 8, 2), PartPose.ZERO);
                head.addOrReplaceChild("horns", CubeListBuilder.create()
                        .texOffs(60, 70).addBox(-7, -13, -2, 3, 7, 3)
                        .addBox(4, -13, -2, 3, 7, 3), PartPose.ZERO);
            }
            case 2 -> head.addOrReplaceChild("crown", CubeListBuilder.create()
                    .texOffs(0, 80).addBox(-6, -13, -5, 12, 2, 10)
                    .addBox(-5, -18, -3, 2, 5, 2)
                    .addBox(3, -18, -3, 2, 5, 2), PartPose.ZERO);
            case 3 -> {
                for (int side : new int[]{-1, 1}) body.addOrReplaceChild("ice" + side, CubeListBuilder.create().texOffs(0, 80).addBox(-2, -13, -2, 4, 15, 4),
                        PartPose.offsetAndRotation(side * 10, -6, 0, 0, 0, side * 0.65f));
            }
            case 4 -> {
                head.addOrReplaceChild("antlers", CubeListBuilder.create()
                        .texOffs(60, 70).addBox(-8, -20, 0, 3, 13, 3)
                        .addBox(5, -20, 0, 3, 13, 3)
                        .addBox(-11, -17, 0, 6, 2, 3)
                        .addBox(5, -17, 0, 6, 2, 3), PartPose.ZERO);
                body.addOrReplaceChild("leaves", CubeListBuilder.create()
                        .texOffs(0, 80).addBox(-13, -10, -3, 9, 5, 9)
                        .addBox(5, -10, -3, 9, 5, 9), PartPose.ZERO);
            }
            case 5 -> head.addOrReplaceChild("headdress", CubeListBuilder.create()
                    .texOffs(60, 70).addBox(-7, -12, -5, 14, 3, 11)
                    .addBox(-7, -9, -2, 3, 12, 7)
                    .addBox(4, -9, -2, 3, 12, 7), PartPose.ZERO);
            case 6 -> {
                head.addOrReplaceChild("coral", CubeListBuilder.create()
                        .texOffs(0, 80).addBox(-2, -17, 0, 4, 8, 3)
                        .addBox(-7, -15, 0, 14, 2, 3), PartPose.ZERO);
                body.addOrReplaceChild("fins", CubeListBuilder.create()
                        .texOffs(60, 70).addBox(-15, -9, 0, 6, 18, 2)
                        .addBox(9, -9, 0, 6, 18, 2), PartPose.ZERO);
            }
            case 7 -> {
                head.addOrReplaceChild("sensors", CubeListBuilder.create()
                        .texOffs(0, 80).addBox(-9, -10, 0, 5, 2, 3)
                        .addBox(4, -10, 0, 5, 2, 3)
                        .addBox(-9, -15, 0, 2, 7, 3)
                        .addBox(7, -15, 0, 2, 7, 3), PartPose.ZERO);
                body.addOrReplaceChild("ribs", CubeListBuilder.create()
                        .texOffs(0, 80).addBox(-7, 0, -6, 14, 1, 1)
                        .addBox(-7, 3, -6, 14, 1, 1)
                        .addBox(-7, 6, -6, 14, 1, 1), PartPose.ZERO);
            }
        }
        // Every texOffs here assumes a 128x128 golem texture.
        return LayerDefinition.create(mesh, 128, 128).bakeRoot();
    }

    private final Identifier texture;

    public GolemRenderer(EntityRendererProvider.Context context, int variant) {
        super(context);
        // Clearing the inherited layers means only the glow layer added below draws over this
        // model.
        layers.clear();
        // variant indexes GOLEM_NAMES, so it must be a valid index. DominanceClient passes 0 to 7.
        texture = BelvaRel.id("textures/entity/" + BelvaRel.GOLEM_NAMES[variant] + "_golem.png");
        // The glow layer fetches "head" and "body" from the parent model when it draws, so this
        // mesh must keep those names.
        model = new GuardianModel(build(variant), variant);
        addLayer(new GuardianGlowLayer(this, texture));
    }

    @Override
    public Identifier getTextureLocation(IronGolemRenderState state) {
        return texture;
    }

    @Override
    public IronGolemRenderState createRenderState() {
        // Returning GuardianState here is what makes the casts to GuardianState in setupAnim and
        // extractRenderState hold.
        return new GuardianState();
    }

    @Override
    public void extractRenderState(IronGolem golem, IronGolemRenderState state, float partialTick) {
        super.extractRenderState(golem, state, partialTick);
        ((GuardianState) state).cast = Math.max(0f, ((DominionGolem) golem).castTicks() - partialTick);
    }
}
