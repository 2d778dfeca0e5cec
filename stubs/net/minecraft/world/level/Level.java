// Stand-in for the game's Level: a map of block states and block entities with a day time.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final boolean f_46443_;
    public long dayTime;

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public long m_46468_() { return dayTime; }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /** Sets the state; a container block gets its block entity, any other block loses it. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        if (state.m_60734_().container) blockEntities.putIfAbsent(pos, new BaseContainerBlockEntity());
        else blockEntities.remove(pos);
        MinecraftServer.print("[setblock] " + pos + " " + state);
        // Returns true every time, whereas the game's setBlock gives false when the state is
        // unchanged or the position lies outside the world.
        return true;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only prints; no sound is played.
        MinecraftServer.print("[sound] " + sound.id() + " at " + pos);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        MinecraftServer.print("[sound] " + sound.id() + " at " + x + " " + y + " " + z);
    }
}
