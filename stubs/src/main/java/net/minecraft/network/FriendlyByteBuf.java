// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer with var ints.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
    /**
     * A plain array that doubles when full, where Minecraft's wraps a Netty ByteBuf.
     */
    private byte[] bytes = new byte[16];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte next;
        do {
            next = readByte();
            value |= (next & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new IllegalStateException("VarInt too big");
        } while ((next & 0x80) != 0);
        return value;
    }

    public FriendlyByteBuf writeByte(int value) {
        if (writerIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("No bytes left to read");
        return bytes[readerIndex++];
    }
}
