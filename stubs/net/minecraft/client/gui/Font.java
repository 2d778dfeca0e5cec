// Stand-in for the game's Font: 6 pixels a visible character; § codes take no room.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    /**
     * Every visible character is 6 pixels here; the game's glyphs vary in width.
     */
    public int m_92895_(String text) { return text.replaceAll("§.", "").length() * 6; }

    public int m_92852_(Component text) { return m_92895_(text.getString()); }
}
