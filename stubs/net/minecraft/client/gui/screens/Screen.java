// Stand-in for the game's Screen: size, font and buttons; renders them and presses the one clicked.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component title;
    private final List<Button> buttons = new ArrayList<>();
    public int f_96543_, f_96544_;
    public Font f_96547_;

    protected Screen(Component title) { this.title = title; }

    /** The host's init: size and font, then the screen's own m_7856_. */
    public void init(Font font, int width, int height) {
        f_96547_ = font;
        f_96543_ = width;
        f_96544_ = height;
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        for (Button button : buttons) button.render(gui, f_96547_);
    }

    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }

    public boolean m_7043_() { return true; }

    protected <T extends Button> T m_142416_(T button) {
        buttons.add(button);
        return button;
    }

    public void m_280273_(GuiGraphics gui) { gui.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    /** The host's mouse click: presses the button under the point, if any. */
    public void click(int x, int y) {
        // This presses every button under the point; the game stops at the first one that takes
        // the click.
        for (Button button : List.copyOf(buttons)) {
            if (button.isMouseOver(x, y)) button.onPress();
        }
    }
}
