// Stand-in for Minecraft's IronGolemRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.animal.golem.IronGolemModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.state.IronGolemRenderState;
import net.minecraft.world.entity.animal.golem.IronGolem;

/**
 * Abstract, with an empty model and no layers, unlike the game's.
 */
public abstract class IronGolemRenderer extends LivingEntityRenderer<IronGolem, IronGolemRenderState, IronGolemModel> {
    public IronGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new IronGolemModel(LayerDefinition.create(new MeshDefinition(), 128, 128).bakeRoot()), 0.7F);
    }
}
