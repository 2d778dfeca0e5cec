// Stand-in for the game's BlockPos.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    /**
     * Prints "x y z", not the game's labelled form.
     */
    @Override
    public String toString() { return x + " " + y + " " + z; }
}
