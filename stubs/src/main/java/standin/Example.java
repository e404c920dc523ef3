// Stand-in for the game's launch: starts server and client with the mod and prints what it did.
package standin;

import java.util.List;
import java.util.Map;
import java.util.Set;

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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Example {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer(20260801L, Map.of(), List.of(Level.OVERWORLD, Level.NETHER));
        ServerLevel overworld = server.overworld();
        ServerPlayer player = new ServerPlayer(overworld);
        player.setPos(0.5, ServerLevel.GROUND, 0.5);
        overworld.addFreshEntity(player);
        Minecraft client = new Minecraft(player);
        System.out.println("Items: " + modIds(BuiltInRegistries.ITEM.keySet()));
        System.out.println("Entity types: " + modIds(BuiltInRegistries.ENTITY_TYPE.keySet()));

        CommandSourceStack source = player.createCommandSourceStack();
        int result = server.getCommands().getDispatcher().execute("gildedbastion", source);
        source.replies.forEach(reply -> System.out.println("/gildedbastion -> " + reply.getString() + " (result " + result + ")"));

        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(BuiltInRegistries.ITEM.getValue(
                Identifier.fromNamespaceAndPath("warts_dominance", "dominance_staff"))));
        client.pressKey(InputConstants.KEY_G);
        client.tick();
        System.out.println("G with the staff opens: " + client.gui.screen().getTitle().getString());
        client.pressKey(InputConstants.KEY_1 + 2);
        server.tick();
        for (Entity entity : overworld.getAllEntities()) {
            if (entity == player) continue;
            SubmitNodeCollector collector = new SubmitNodeCollector();
            client.getEntityRenderDispatcher().submit(entity, 0, new PoseStack(), collector);
            System.out.println("Summoned " + entity.getType().key().identifier() + " at " + entity.blockPosition()
                    + ", drawn with " + collector.submissions.getFirst().renderType().texture());
        }
        System.out.println("Screen after casting: " + client.gui.screen());
    }

    private static List<String> modIds(Set<Identifier> ids) {
        return ids.stream().filter(id -> id.namespace().equals("warts_dominance")).map(Identifier::path).toList();
    }
}
