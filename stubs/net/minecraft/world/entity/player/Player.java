// Stand-in for the game's Player: messages, stats, inventory, abilities and experience level.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    public final List<String> messages = new ArrayList<>();
    public int f_36078_;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
        x = 0.5;
        y = 64;
        z = 0.5;
    }

    public void m_5661_(Component message, boolean actionBar) {
        String line = (actionBar ? "[actionbar] " : "[chat] ") + message.getString();
        messages.add(line);
        MinecraftServer.print(line);
    }

    public void m_36246_(Stats.Stat stat) { MinecraftServer.print("[stat] " + stat.name()); }

    public Inventory m_150109_() { return inventory; }

    public Abilities m_150110_() { return abilities; }

    public static class Inventory {
        public final List<ItemStack> items = new ArrayList<>();

        /**
         * Always accepts and keeps every stack unmerged, with no slot limit, unlike the game's
         * inventory.
         */
        public boolean m_36054_(ItemStack stack) {
            items.add(stack);
            MinecraftServer.print("[inventory] + " + stack);
            return true;
        }
    }

    public static class Abilities {
        public boolean f_35937_;
    }
}
