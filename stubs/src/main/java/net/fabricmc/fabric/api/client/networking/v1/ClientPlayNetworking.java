// Stand-in for Fabric API's ClientPlayNetworking: sends payloads through their codec to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    public static void send(CustomPacketPayload payload) {
        deliver(payload.type(), payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload.Type<T> type, CustomPacketPayload payload) {
        StreamCodec<? super FriendlyByteBuf, T> codec = PayloadTypeRegistry.serverboundPlay().codec(type);
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        codec.encode(buffer, (T) payload);
        // Handled at once by the server receiver here; Fabric sends a packet over the connection
        // instead.
        ServerPlayNetworking.receive(type, codec.decode(buffer), Minecraft.getInstance().player);
    }
}
