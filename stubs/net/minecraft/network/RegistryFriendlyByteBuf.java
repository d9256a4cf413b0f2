// Stand-in for the game's packet buffer: length-prefixed byte arrays on a Netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.RegistryAccess;

public record RegistryFriendlyByteBuf(ByteBuf source, RegistryAccess registryAccess) {
    public void writeByteArray(byte[] bytes) {
        // The length prefix is an int; the game writes a VarInt.
        source.writeInt(bytes.length).writeBytes(bytes);
    }

    public byte[] readByteArray() {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return bytes;
    }
}
