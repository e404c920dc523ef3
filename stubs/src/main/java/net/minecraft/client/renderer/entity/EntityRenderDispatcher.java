// Stand-in for Minecraft's EntityRenderDispatcher: a renderer per entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();

    /**
     * Renderers are built only here; the game rebuilds them on resource reload, so providers added
     * later stay missing until a new dispatcher is made.
     */
    public EntityRenderDispatcher() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    /** Renders one entity: a fresh render state, extracted from the entity, then submitted. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void submit(Entity entity, float partialTick, PoseStack pose, SubmitNodeCollector collector) {
        EntityRenderer renderer = renderers.get(entity.getType());
        if (renderer == null) throw new IllegalStateException("No renderer for " + entity.getType().key().identifier());
        EntityRenderState state = renderer.createRenderState(entity, partialTick);
        renderer.submit(state, pose, collector, new CameraRenderState());
    }
}
