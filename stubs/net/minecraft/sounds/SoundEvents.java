// Stand-in for the game's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12275_ = new SoundEvent("minecraft:entity.player.levelup");
    public static final SoundEvent f_12496_ = new SoundEvent("minecraft:ui.toast.challenge_complete");
    public static final SoundEvent f_11838_ = new SoundEvent("minecraft:block.crop.break");
}
