// Stand-in for the game's integrated server: its level, players and commands, and the player actions the game turns into events.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

/**
 * Unlike the game's server, this one runs nothing by itself: each method acts out one player
 * action and posts its Forge event straight on the bus.
 */
public class MinecraftServer {
    /** Every line the game printed, in order. */
    public static final List<String> OUTPUT = new ArrayList<>();
    public static MinecraftServer instance;
    public final ServerLevel level = new ServerLevel();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Map<UUID, ServerPlayer> players = new LinkedHashMap<>();

    public static void print(String line) {
        OUTPUT.add(line);
        System.out.println(line);
    }

    public ServerPlayer getPlayer(UUID id) { return players.get(id); }

    /** A player joins, with saved capability data or none; with no client player connected, it is the client's. */
    public ServerPlayer join(UUID id, CompoundTag saved) {
        ServerPlayer player = add(id, 0);
        if (saved != null) player.loadCaps(saved);
        print("[join] " + id);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(player));
        return player;
    }

    /** The player leaves; its capabilities are saved and returned. */
    public CompoundTag leave(ServerPlayer player) {
        CompoundTag saved = player.saveCaps();
        player.invalidateCaps();
        players.remove(player.uuid);
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null && mc.f_91074_.uuid.equals(player.uuid)) {
            mc.f_91074_ = null;
            mc.f_91080_ = null;
        }
        return saved;
    }

    public ServerPlayer relog(ServerPlayer player) {
        ServerPlayer back = join(player.uuid, leave(player));
        back.permissionLevel = player.permissionLevel;
        return back;
    }

    /** The player dies and respawns as a new player. */
    public ServerPlayer respawn(ServerPlayer old) {
        old.invalidateCaps();
        print("[death] " + old.uuid);
        ServerPlayer player = add(old.uuid, old.permissionLevel);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    private ServerPlayer add(UUID id, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(level);
        player.uuid = id;
        player.permissionLevel = permissionLevel;
        players.put(id, player);
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91074_.uuid.equals(id)) {
            mc.f_91074_ = new Player(mc.f_91073_);
            mc.f_91074_.uuid = id;
        }
        return player;
    }

    /** One game tick: each player's tick, START and END, then the client's tick. */
    public void tick() {
        // Only player tick events are posted; no server or level tick events fire.
        for (ServerPlayer player : List.copyOf(players.values())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        Minecraft.m_91087_().tick();
    }

    public void setDayTime(long time) {
        level.dayTime = time;
        Minecraft.m_91087_().f_91073_.dayTime = time;
    }

    public boolean breakBlock(ServerPlayer player, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return false;
        // The block just becomes air, with no drops or experience, unlike a break in the game.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        return true;
    }

    public void placeBlock(ServerPlayer player, BlockPos pos, Block block) {
        // The block is set before the place event is posted and stays even if the event is
        // canceled, unlike the game.
        level.m_7731_(pos, block.m_49966_(), 3);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, level.m_8055_(pos), player));
    }

    public PlayerInteractEvent.RightClickBlock useOnBlock(ServerPlayer player, BlockPos pos) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos);
        if (!MinecraftForge.EVENT_BUS.post(event)) print("[use] vanilla right-click on " + level.m_8055_(pos));
        return event;
    }

    /** A fresh mob of the type is hit by the player. */
    public LivingEntity attack(ServerPlayer player, EntityType<?> type, float damage) {
        LivingEntity mob = new LivingEntity(type, level);
        mob.hurt(new DamageSource(player), damage);
        return mob;
    }

    public void fish(ServerPlayer player) {
        // Always prints the same catch and hands out no loot.
        print("[fish] caught 1 minecraft:cod");
        MinecraftForge.EVENT_BUS.post(new ItemFishedEvent(player));
    }

    /** Uses the held item to its end; the result goes to the hand. */
    public void useHeldItem(ServerPlayer player) {
        ItemStack stack = player.m_21205_();
        Item item = stack.m_41720_();
        if (item == null) return;
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        if (player.useItem != stack) return;
        print("[use] " + stack + " for " + item.m_8105_(stack) + " ticks");
        player.mainHand = item.m_5922_(stack, level, player);
        player.useItem = ItemStack.f_41583_;
    }
}
