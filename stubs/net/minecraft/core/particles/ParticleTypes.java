// Stand-in for the game's ParticleTypes; a particle type is its id here.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123748_ = "minecraft:happy_villager";
}
