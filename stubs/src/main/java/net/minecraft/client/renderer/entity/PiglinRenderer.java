// Stand-in for Minecraft's PiglinRenderer: piglins and brutes.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.monster.piglin.PiglinModel;
import net.minecraft.client.renderer.entity.state.PiglinRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;

public class PiglinRenderer extends LivingEntityRenderer<AbstractPiglin, PiglinRenderState, PiglinModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/piglin/piglin.png");

    public PiglinRenderer(EntityRendererProvider.Context context) {
        super(context, new PiglinModel(createMesh()), 0.5F);
    }

    private static ModelPart createMesh() {
        MeshDefinition mesh = new MeshDefinition();
        // Body only; the game's model also has head, ears, arms and legs.
        mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4, 0, -2, 8, 12, 4), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64).bakeRoot();
    }

    /**
     * One texture for every kind; the game gives brutes their own.
     */
    @Override public Identifier getTextureLocation(PiglinRenderState state) { return TEXTURE; }

    @Override public PiglinRenderState createRenderState() { return new PiglinRenderState(); }

    @Override
    public void extractRenderState(AbstractPiglin piglin, PiglinRenderState state, float partialTick) {
        super.extractRenderState(piglin, state, partialTick);
    }
}
