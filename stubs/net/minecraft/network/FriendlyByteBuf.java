// Stand-in for the game's FriendlyByteBuf: ints written and read back in order.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Fixed at 1024 bytes, unlike the game's buffer, which grows as it is written.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(1024);
    private int readIndex;

    public void writeInt(int value) { buffer.putInt(value); }

    public int readInt() {
        if (readIndex + 4 > buffer.position()) throw new IndexOutOfBoundsException("read past the end of the packet");
        int value = buffer.getInt(readIndex);
        readIndex += 4;
        return value;
    }
}
