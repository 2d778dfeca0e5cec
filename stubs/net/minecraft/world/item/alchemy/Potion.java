// Stand-in for the game's Potion.
package net.minecraft.world.item.alchemy;

public record Potion(String name) {}
