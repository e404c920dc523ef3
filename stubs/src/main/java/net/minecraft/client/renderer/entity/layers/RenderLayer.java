// Stand-in for Minecraft's RenderLayer: drawn by its parent renderer after the parent's model.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;

public abstract class RenderLayer<S, M> {
    private final RenderLayerParent<S, M> renderer;

    public RenderLayer(RenderLayerParent<S, M> renderer) {
        this.renderer = renderer;
    }

    public M getParentModel() { return renderer.getModel(); }

    public abstract void submit(PoseStack pose, SubmitNodeCollector collector, int light, S state, float yRot, float xRot);
}
