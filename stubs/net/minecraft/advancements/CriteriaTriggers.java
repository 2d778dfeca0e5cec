// Stand-in for the game's CriteriaTriggers: the consume-item trigger, printed when it fires.
package net.minecraft.advancements;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    public static final ConsumeItemTrigger f_10592_ = new ConsumeItemTrigger();

    public static class ConsumeItemTrigger {
        /**
         * Only prints here; the game also grants advancement progress.
         */
        public void m_23682_(ServerPlayer player, ItemStack stack) { MinecraftServer.print("[trigger] consume_item " + stack.m_41720_()); }
    }
}
