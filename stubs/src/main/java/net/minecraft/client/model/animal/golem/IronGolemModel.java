// Stand-in for Minecraft's IronGolemModel.
package net.minecraft.client.model.animal.golem;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.IronGolemRenderState;

/**
 * Poses no limbs, unlike the game's model.
 */
public class IronGolemModel extends EntityModel<IronGolemRenderState> {
    public IronGolemModel(ModelPart root) {
        super(root);
    }
}
