/*
 * Draws a small amulet on a piglin's chest for piglins flagged as wearing one. The constructor
 * bakes a fixed mesh once. Each frame, submit checks the render state's amulet flag and
 * visibility, then places the mesh in the parent model's body space so it follows the torso's
 * pose.
 */
package com.belvarel.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.belvarel.AmuletBearer;
import com.belvarel.BelvaRel;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.monster.piglin.PiglinModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.PiglinRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.PiglinRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;

public final class AmuletLayer extends RenderLayer<PiglinRenderState, PiglinModel> {
    /**
     * Baked once per layer: two vertical cords, a crossbar joining their lower ends, a pendant and
     * a tip below it, all on a 32x32 texture.
     */
    private final ModelPart amulet;

    public AmuletLayer(PiglinRenderer parent) {
        super(parent);
        var mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("amulet", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-3, 0, -2.8f, 1, 4, 1)
                .addBox(2, 0, -2.8f, 1, 4, 1)
                .addBox(-2, 3, -2.8f, 4, 1, 1)
                .texOffs(0, 16).addBox(-1.5f, 4, -3.2f, 3, 3, 1.5f)
                .texOffs(16, 16).addBox(-1, 6.5f, -3, 2, 1, 1), PartPose.ZERO);
        // The 32x32 size must match amulet.png, or the texOffs values at 0 and 16 land on the
        // wrong pixels.
        amulet = LayerDefinition.create(mesh, 32, 32).bakeRoot();
    }

    @Override
    public void submit(PoseStack pose, SubmitNodeCollector collector, int light, PiglinRenderState state,
                       float yRot, float xRot) {
        // The cast assumes every PiglinRenderState reaching this layer also implements
        // AmuletBearer; one that doesn't throws ClassCastException. Invisible piglins get no
        // amulet.
        if (!((AmuletBearer) state).warts$hasAmulet() || state.isInvisible) return;
        pose.pushPose();
        // The body's transform is applied inside the push/pop pair, so body sway and rotation
        // carry the amulet along without leaking into later layers.
        getParentModel().body.translateAndRotate(pose);
        collector.submitModelPart(amulet, pose,
                RenderTypes.entityCutout(BelvaRel.id("textures/entity/amulet.png")), light,
                OverlayTexture.NO_OVERLAY, null);
        pose.popPose();
    }
}
