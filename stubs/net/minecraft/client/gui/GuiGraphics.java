// Stand-in for the game's GuiGraphics: a renderer stand-in that prints each drawing call as one line.
package net.minecraft.client.gui;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    /**
     * Nothing is drawn: each call prints one line for the tests to compare.
     */
    static void draw(String line) { MinecraftServer.print("[draw] " + line); }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        draw("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + String.format(" #%08X", color));
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        draw("text \"" + text + "\" " + x + " " + y + String.format(" #%06X", color & 0xFFFFFF));
        return x + font.m_92895_(text);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) { return m_280488_(font, text.getString(), x, y, color); }

    /**
     * The shadow flag is ignored, so shadowed and plain text print alike.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { return m_280488_(font, text, x, y, color); }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280488_(font, text.getString(), centerX - font.m_92852_(text) / 2, y, color);
    }

    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        draw("tooltip " + lines.stream().map(c -> "\"" + c.getString() + "\"").collect(Collectors.joining(" ")) + " " + x + " " + y);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        draw("blit " + texture + " " + x + " " + y + " uv " + u + " " + v + " size " + width + " " + height);
    }

    public PoseStack m_280168_() { return pose; }

    public static class PoseStack {
        public void m_85836_() { draw("push"); }

        public void m_85841_(float x, float y, float z) { draw("scale " + x + " " + y + " " + z); }

        public void m_85849_() { draw("pop"); }
    }
}
