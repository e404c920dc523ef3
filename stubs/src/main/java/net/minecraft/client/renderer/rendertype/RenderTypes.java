// Stand-in for Minecraft's RenderTypes: a missing mod texture is an error.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public final class RenderTypes {
    public static RenderType entityCutout(Identifier texture) { return create("entity_cutout", texture); }

    public static RenderType eyes(Identifier texture) { return create("eyes", texture); }

    private static RenderType create(String name, Identifier texture) {
        // The game does not throw here; an absent texture draws as the missing-texture pattern.
        if (!texture.namespace().equals("minecraft")
                && ClassLoader.getSystemResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        return new RenderType(name, texture);
    }
}
