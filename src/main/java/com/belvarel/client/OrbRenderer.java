/*
 * Renders the orb entity with a two-box model that is baked once in the constructor and drawn each
 * frame, rotated about the vertical axis by the entity's age. The baked part lives in a field, so
 * every submit reuses it. Each submit pushes a pose, rotates it, hands the part to the collector
 * with packed light and no overlay, and pops the pose. Only then does it let the base renderer add
 * its own output.
 */
package com.belvarel.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.belvarel.OrbEntity;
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

/**
 * Draws the orb of dominance as a slowly turning, full-bright crystal.
 */
public final class OrbRenderer extends EntityRenderer<OrbEntity, EntityRenderState> {
    private final ModelPart orb;

    public OrbRenderer(EntityRendererProvider.Context context) {
        super(context);
        MeshDefinition mesh = new MeshDefinition();
        // An outer 8-unit cube holds a 4-unit cube centred inside it. The outer one spans y 4 to
        // 12 and the inner one y 6 to 10. The offsets 0,0 and 0,16 put their unwrapped faces in
        // separate bands of the 32 by 32 texture.
        mesh.getRoot().addOrReplaceChild("orb", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-4, 4, -4, 8, 8, 8)
                .texOffs(0, 16).addBox(-2, 6, -2, 4, 4, 4), PartPose.ZERO);
        // The 32 by 32 texture size must match the offsets above, or the faces sample the wrong
        // region.
        orb = LayerDefinition.create(mesh, 32, 32).bakeRoot();
    }

    /**
     * submit itself reads only ageInTicks, so the plain base state needs no extra fields.
     */
    @Override public EntityRenderState createRenderState() { return new EntityRenderState(); }

    @Override
    public void submit(EntityRenderState state, PoseStack pose, SubmitNodeCollector submit, CameraRenderState camera) {
        pose.pushPose();
        // Turns 0.05 radians per tick about the vertical axis.
        pose.rotate(Axis.YP, state.ageInTicks * 0.05F);
        // 0xF000F0 packs the top block-light and sky-light levels, so the orb is lit the same
        // whatever its surroundings.
        submit.submitModelPart(orb, pose, RenderTypes.entityCutout(BelvaRel.id("textures/entity/orb_of_dominance.png")),
                0xF000F0, OverlayTexture.NO_OVERLAY, null);
        // Popping before super.submit keeps the spin from applying to anything the base renderer
        // submits.
        pose.popPose();
        super.submit(state, pose, submit, camera);
    }
}
