/*
 * Network payload carrying one golem slot index, identified by the summon id.
 */
package com.belvarel;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record SummonPayload(int slot) implements CustomPacketPayload {
    public static final Type<SummonPayload> TYPE = new Type<>(BelvaRel.id("summon"));
    public static final StreamCodec<FriendlyByteBuf, SummonPayload> CODEC =
            StreamCodec.of((buf, payload) -> buf.writeVarInt(payload.slot), buf -> new SummonPayload(buf.readVarInt()));

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
