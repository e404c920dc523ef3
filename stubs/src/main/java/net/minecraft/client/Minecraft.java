// Stand-in for Minecraft's client: player, screen, keys, mouse, frames, tick and entity rendering.
// The client plays the integrated server's own player object, so what the client player holds is what the server sees.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.PiglinRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityTypes;

import standin.Loader;

public class Minecraft {
    private static Minecraft instance;
    public final ServerPlayer player;
    public final Gui gui = new Gui();
    private final EntityRenderDispatcher entityRenderDispatcher;

    public Minecraft(ServerPlayer player) {
        instance = this;
        this.player = player;
        EntityRendererRegistry.register(EntityTypes.PIGLIN, PiglinRenderer::new);
        EntityRendererRegistry.register(EntityTypes.PIGLIN_BRUTE, PiglinRenderer::new);
        Loader.launch();
        entityRenderDispatcher = new EntityRenderDispatcher();
    }

    public static Minecraft getInstance() { return instance; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    /** A key press goes to the open screen, or else clicks the key mappings bound to the key. */
    public void pressKey(int key) {
        if (gui.screen() != null) gui.screen().keyPressed(new KeyEvent(key, 0, 0));
        else KeyMappingHelper.MAPPINGS.stream().filter(mapping -> mapping.getKey() == key).forEach(KeyMapping::click);
    }

    /** A frame: the open screen fills the graphics with the mouse at the given position. */
    public void frame(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        if (gui.screen() != null) gui.screen().extractRenderState(graphics, mouseX, mouseY, 0);
    }

    /** A mouse click goes to the open screen. */
    public void click(double x, double y, int button) {
        if (gui.screen() != null) gui.screen().mouseClicked(new MouseButtonEvent(x, y, button), false);
    }
}
