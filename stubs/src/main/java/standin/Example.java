// Stand-in for the game's launch: starts server and client with the mod and prints what it did.
package standin;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Example {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer(20260801L, Map.of(), List.of(Level.OVERWORLD, Level.NETHER));
        ServerPlayer player = new ServerPlayer(server.overworld());
        player.setPos(0.5, ServerLevel.GROUND, 0.5);
        server.overworld().addFreshEntity(player);
        Minecraft client = new Minecraft(player);
        System.out.println("Items: " + BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.namespace().equals("warts_dominance")).toList());

        CommandSourceStack source = player.createCommandSourceStack();
        server.getCommands().getDispatcher().execute("gildedbastion", source);
        System.out.println("/gildedbastion: " + source.replies.getFirst().getString());

        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("warts_dominance:dominance_staff"))));
        client.pressKey(InputConstants.KEY_G);
        client.tick();
        System.out.println("G with the staff opens " + client.gui.screen().getTitle().getString() + "; pressing 3 casts");
        client.pressKey(InputConstants.KEY_1 + 2);
        server.tick();
        server.overworld().getAllEntities().stream().filter(entity -> entity != player).forEach(entity -> {
            SubmitNodeCollector drawn = new SubmitNodeCollector();
            client.getEntityRenderDispatcher().submit(entity, 0, new PoseStack(), drawn);
            System.out.println(entity.getType().key().identifier() + " appears at " + entity.blockPosition()
                    + ", drawn with " + drawn.submissions.getFirst().renderType().texture());
        });
    }
}
