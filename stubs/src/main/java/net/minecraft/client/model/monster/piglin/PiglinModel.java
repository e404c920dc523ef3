// Stand-in for Minecraft's PiglinModel: a humanoid model with its body part exposed.
package net.minecraft.client.model.monster.piglin;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.PiglinRenderState;

public class PiglinModel extends EntityModel<PiglinRenderState> {
    public final ModelPart body;

    public PiglinModel(ModelPart root) {
        super(root);
        body = root.getChild("body");
    }
}
