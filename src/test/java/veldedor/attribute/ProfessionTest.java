/*
 * Checks the profession XP rules through server actions. Breaking blocks gives mining, logging or
 * digging XP by tool, filtered by config whitelists, blacklists and # tag entries, and kills give
 * hunting XP under the same kind of lists. Placing gives building XP and marks containers with
 * their placer, fishing pays, and looting a chest pays once per player. A hoe on a grown crop
 * harvests and replants it. Harvest checks read the printed drop, sound and particle lines as well
 * as block state and XP.
 */
package veldedor.attribute;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CaveVines;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class ProfessionTest extends GameTest {
    /** Breaks a freshly set block with the tool; returns the mining, logging and digging XP gained. */
    private List<Integer> breakWith(Item tool, Block block) {
        PlayerAttributes d = data(player);
        // The XP is read before the break, so the result is what this one break gained and not the
        // running total.
        List<Integer> before = List.of(d.getXpMiningGanha(), d.getXpLoggingGanha(), d.getXpDiggingGanha());
        hold(tool, 1);
        // The block is set at the same spot on every call, replacing whatever the previous call
        // left there.
        server.level.m_7731_(pos(0), block.m_49966_(), 3);
        server.breakBlock(player, pos(0));
        return List.of(d.getXpMiningGanha() - before.get(0), d.getXpLoggingGanha() - before.get(1), d.getXpDiggingGanha() - before.get(2));
    }

    @Test
    void breakingWithEachToolGivesItsProfessionXp() {
        assertEquals(List.of(1, 0, 0), breakWith(Items.DIAMOND_PICKAXE, Blocks.STONE));
        assertEquals(List.of(0, 1, 0), breakWith(Items.DIAMOND_AXE, Blocks.OAK_LOG));
        assertEquals(List.of(0, 0, 1), breakWith(Items.DIAMOND_SHOVEL, Blocks.DIRT));
    }

    @Test
    void breakingFollowsWhitelistBlacklistAndToolTag() {
        // Dirt broken with a pickaxe pays nothing by default. Whitelisting dirt makes it pay, and
        // while the whitelist is not empty, stone, which is not on it, pays nothing.
        assertEquals(List.of(0, 0, 0), breakWith(Items.DIAMOND_PICKAXE, Blocks.DIRT));
        config("Configuracao_Modos.Mining_Whitelist", List.of("minecraft:dirt"));
        assertEquals(List.of(1, 0, 0), breakWith(Items.DIAMOND_PICKAXE, Blocks.DIRT));
        assertEquals(List.of(0, 0, 0), breakWith(Items.DIAMOND_PICKAXE, Blocks.STONE));
        config("Configuracao_Modos.Mining_Whitelist", List.of());
        // With the whitelist emptied again, the blacklist excludes diamond ore only, and stone
        // pays once more.
        config("Configuracao_Modos.Mining_Blacklist", List.of("minecraft:diamond_ore"));
        assertEquals(List.of(0, 0, 0), breakWith(Items.DIAMOND_PICKAXE, Blocks.DIAMOND_ORE));
        assertEquals(List.of(1, 0, 0), breakWith(Items.DIAMOND_PICKAXE, Blocks.STONE));
        // A # entry names a block tag, so blacklisting #minecraft:logs also excludes oak logs.
        config("Configuracao_Modos.Logging_Blacklist", List.of("#minecraft:logs"));
        assertEquals(List.of(0, 0, 0), breakWith(Items.DIAMOND_AXE, Blocks.OAK_LOG));
    }

    @Test
    void killingAMobGivesHuntingXpUnlessListed() {
        server.attack(player, EntityType.ZOMBIE, 25);
        // A 25-damage kill of a zombie gives 5 hunting XP.
        assertEquals(5, data(player).getXpHuntingGanha());
        config("Configuracao_Modos.Hunting_Blacklist", List.of("minecraft:zombie"));
        server.attack(player, EntityType.ZOMBIE, 25);
        config("Configuracao_Modos.Hunting_Blacklist", List.of());
        config("Configuracao_Modos.Hunting_Whitelist", List.of("minecraft:cow"));
        // With cow whitelisted the zombie pays nothing and the cow pays 5, so the total reaches
        // 10.
        server.attack(player, EntityType.ZOMBIE, 25);
        assertEquals(5, data(player).getXpHuntingGanha());
        server.attack(player, EntityType.COW, 25);
        assertEquals(10, data(player).getXpHuntingGanha());
        // With the skeleton tag whitelisted, the zombie pays nothing and the skeleton pays 5, so
        // the total reaches 15.
        config("Configuracao_Modos.Hunting_Whitelist", List.of("#minecraft:skeletons"));
        server.attack(player, EntityType.ZOMBIE, 25);
        server.attack(player, EntityType.SKELETON, 25);
        assertEquals(15, data(player).getXpHuntingGanha());
        // With the same tag on both lists, the blacklist wins and the skeleton pays nothing.
        config("Configuracao_Modos.Hunting_Blacklist", List.of("#minecraft:skeletons"));
        server.attack(player, EntityType.SKELETON, 25);
        assertEquals(15, data(player).getXpHuntingGanha());
    }

    @Test
    void placingGivesBuildingXpAndMarksContainers() {
        server.placeBlock(player, pos(1), Blocks.DIRT);
        assertEquals(1, data(player).getXpBuildingGanha());
        server.placeBlock(player, pos(2), Blocks.CHEST);
        // The chest's persistent data must hold, under player_owner, the same value m_20148_ gives
        // for the placer; the raiding rule relies on this mark.
        assertEquals(player.m_20148_(), server.level.m_7702_(pos(2)).getPersistentData().m_128342_("player_owner"));
    }

    @Test
    void fishingGivesFishingXp() {
        server.fish(player);
        assertEquals(25, data(player).getXpFishingGanha());
    }

    @Test
    void raidingPaysOncePerContainerAndNeverTheOwner() {
        server.level.m_7731_(pos(3), Blocks.CHEST.m_49966_(), 3);
        // A chest set directly has no owner: the first open pays 50 raiding XP with one action bar
        // message, and the second open pays nothing.
        server.useOnBlock(player, pos(3));
        server.useOnBlock(player, pos(3));
        assertEquals(50, data(player).getXpRaidingGanha());
        assertEquals(1, player.messages.stream().filter(m -> m.equals("[actionbar] §6Baú saqueado!")).count());

        server.placeBlock(player, pos(4), Blocks.CHEST);
        // The owner opening a chest they placed gains nothing.
        server.useOnBlock(player, pos(4));
        assertEquals(50, data(player).getXpRaidingGanha());
        ServerPlayer other = server.join(UUID.randomUUID(), null);
        // Another player opening it twice is paid 50 only once.
        server.useOnBlock(other, pos(4));
        server.useOnBlock(other, pos(4));
        assertEquals(50, data(other).getXpRaidingGanha());
        server.leave(other);
    }

    private PlayerInteractEvent.RightClickBlock harvest(BlockState state) {
        // Every harvest reuses pos(5) and returns the right-click event, so callers can check
        // whether it was cancelled.
        server.level.m_7731_(pos(5), state, 3);
        return server.useOnBlock(player, pos(5));
    }

    @Test
    void hoeHarvestsARipeCropAndReplantsIt() {
        hold(Items.DIAMOND_HOE, 1);
        List<String> out = printed(() -> {
            // Hoeing the wheat state from m_52289_(7) cancels the click with SUCCESS, drops wheat
            // and seeds, and plays the break sound and particles; afterwards the age is 0, the hoe
            // has taken 1 damage and farming XP is 2.
            PlayerInteractEvent.RightClickBlock event = harvest(((CropBlock) Blocks.WHEAT).m_52289_(7));
            assertTrue(event.isCanceled());
            assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        });
        assertTrue(out.containsAll(List.of("[drop] 1 minecraft:wheat at 5 64 0", "[drop] 1 minecraft:wheat_seeds at 5 64 0",
                "[sound] minecraft:block.crop.break at 5 64 0", "[particles] 10 minecraft:happy_villager at 5.5 64.5 0.5")), out.toString());
        assertEquals(0, server.level.m_8055_(pos(5)).m_61143_(CropBlock.AGE));
        assertEquals(1, player.m_21205_().damage);
        assertEquals(2, data(player).getXpFarmingGanha());

        // The state from m_52289_(6) is left alone: the click is not cancelled, the age stays 6
        // and no XP is added.
        assertFalse(harvest(((CropBlock) Blocks.WHEAT).m_52289_(6)).isCanceled());
        assertEquals(6, server.level.m_8055_(pos(5)).m_61143_(CropBlock.AGE));
        assertEquals(2, data(player).getXpFarmingGanha());
    }

    @Test
    void eachKindOfCropIsHarvestedItsOwnWay() {
        hold(Items.DIAMOND_HOE, 1);
        // Nether wart set to 3 drops 2 and goes back to 0, while a berry bush set to 3 drops 3 and
        // goes back to 1.
        assertTrue(printed(() -> harvest(Blocks.NETHER_WART.m_49966_().m_61124_(NetherWartBlock.f_54967_, 3))).contains("[drop] 2 minecraft:nether_wart at 5 64 0"));
        assertEquals(0, server.level.m_8055_(pos(5)).m_61143_(NetherWartBlock.f_54967_));
        assertTrue(printed(() -> harvest(Blocks.SWEET_BERRY_BUSH.m_49966_().m_61124_(SweetBerryBushBlock.f_57244_, 3))).contains("[drop] 3 minecraft:sweet_berries at 5 64 0"));
        assertEquals(1, server.level.m_8055_(pos(5)).m_61143_(SweetBerryBushBlock.f_57244_));
        // Cave vines have their f_152949_ flag cleared, and a red mushroom is replaced by
        // Blocks.f_50016_; the four harvests together give 8 farming XP.
        harvest(Blocks.CAVE_VINES.m_49966_().m_61124_(CaveVines.f_152949_, true));
        assertFalse(server.level.m_8055_(pos(5)).m_61143_(CaveVines.f_152949_));
        harvest(Blocks.RED_MUSHROOM.m_49966_());
        assertEquals(Blocks.f_50016_, server.level.m_8055_(pos(5)).m_60734_());
        assertEquals(8, data(player).getXpFarmingGanha());

        hold(Items.DIAMOND_PICKAXE, 1);
        // With a pickaxe instead of a hoe, the click is not cancelled and the mushroom stays in
        // place.
        assertFalse(harvest(Blocks.RED_MUSHROOM.m_49966_()).isCanceled());
        assertEquals(Blocks.RED_MUSHROOM, server.level.m_8055_(pos(5)).m_60734_());
    }
}
