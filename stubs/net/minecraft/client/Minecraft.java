// Stand-in for the game's Minecraft client: its player, level, options, font, window and screen.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Window window = new Window();
    public final Level f_91073_ = new Level(true);
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public Player f_91074_;
    public Screen f_91080_;

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return window; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(f_91062_, window.m_85445_(), window.m_85446_());
        MinecraftServer.print("[screen] " + (screen == null ? "closed" : screen.title.getString()));
    }

    /** The host's key press: every mapping bound to the key counts one click. */
    public void pressKey(int keyCode) {
        for (KeyMapping mapping : f_91066_.keyMappings) {
            if (mapping.keyCode == keyCode) mapping.click();
        }
    }

    /** The host's client tick. */
    public void tick() {
        // Posts only the two client tick events, none of the game's own per-tick work.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public static class Options {
        public final List<KeyMapping> keyMappings = new ArrayList<>();
        public boolean f_92062_;
    }

    /**
     * Always 427 by 240, where the game's window can be resized.
     */
    public static class Window {
        public int m_85445_() { return 427; }

        public int m_85446_() { return 240; }
    }
}
