// Stand-in for Forge's ItemFishedEvent: a player caught something.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

/**
 * Unlike Forge's, this event carries no drops, hook or rod damage.
 */
public class ItemFishedEvent extends PlayerEvent {
    public ItemFishedEvent(Player player) { super(player); }
}
