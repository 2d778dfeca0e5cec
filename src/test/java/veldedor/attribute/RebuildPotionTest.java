/*
 * Tests the rebuild potion: it brews only from one base potion with one ingredient, and drinking
 * it returns the points spent above 1 and syncs the client. The held stack then changes by game
 * mode and stack size.
 */
package veldedor.attribute;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

import org.junit.jupiter.api.Test;

class RebuildPotionTest extends GameTest {
    /**
     * Sets the potion field directly, so the brewing registry sees a bottle of that potion.
     */
    private static ItemStack bottle(net.minecraft.world.item.alchemy.Potion potion) {
        ItemStack stack = new ItemStack(Items.f_42589_);
        stack.potion = potion;
        return stack;
    }

    @Test
    void awkwardPotionAndNetherStarBrewTheRebuildPotion() {
        assertEquals(ModItens.REBUILD_POTION.get(), BrewingRecipeRegistry.getOutput(bottle(Potions.f_43602_), new ItemStack(Items.f_42686_)).m_41720_());
        // A water base or a wheat ingredient must not brew it, so each wrong half of the pair is
        // checked alone.
        assertTrue(BrewingRecipeRegistry.getOutput(bottle(Potions.WATER), new ItemStack(Items.f_42686_)).m_41619_());
        assertTrue(BrewingRecipeRegistry.getOutput(bottle(Potions.f_43602_), new ItemStack(Items.WHEAT)).m_41619_());
    }

    @Test
    void drinkingGivesBackTheSpentPoints() {
        PlayerAttributes d = data(player);
        d.setForca(3);
        d.setResistencia(2);
        d.setPontos(5);
        hold(ModItens.REBUILD_POTION.get(), 1);
        List<String> out = printed(() -> server.useHeldItem(player));
        // Three points were spent above the base of 1: força 3 to 1 gives 2 and resistência 2 to 1
        // gives 1, so pontos go from 5 to 8.
        assertEquals(List.of(1, 1, 8), List.of(d.getForca(), d.getResistencia(), d.getPontos()));
        // The server and client players' saved data must match after the drink.
        assertEquals(saved(player), saved(client()));
        assertTrue(out.contains("[chat] §d§l[Veldedor] §eAtributos resetados! §f3 §epontos devolvidos."), out.toString());
        assertTrue(out.contains("[sound] minecraft:entity.player.levelup at 0.5 64.0 0.5"), out.toString());
        // A single potion leaves the hand holding the same item the last test finds in the
        // inventory.
        assertEquals(Items.f_42590_, player.m_21205_().m_41720_());

        List<Component> tooltip = new ArrayList<>();
        ItemStack potion = new ItemStack(ModItens.REBUILD_POTION.get());
        potion.m_41720_().m_7373_(potion, server.level, tooltip, TooltipFlag.NORMAL);
        assertEquals("§7Ao consumir, receba seus pontos para", tooltip.get(0).getString());
        assertTrue(potion.m_41720_().m_5812_(potion));
    }

    @Test
    void creativeKeepsTheStackAndAFullerStackSendsTheBottleToTheInventory() {
        player.m_150110_().f_35937_ = true;
        hold(ModItens.REBUILD_POTION.get(), 1);
        server.useHeldItem(player);
        // With this ability flag set, the drink leaves the one potion in hand and adds nothing to
        // the inventory.
        assertEquals(List.of(ModItens.REBUILD_POTION.get(), 1), List.of(player.m_21205_().m_41720_(), player.m_21205_().getCount()));
        assertTrue(player.m_150109_().items.isEmpty());

        player.m_150110_().f_35937_ = false;
        hold(ModItens.REBUILD_POTION.get(), 2);
        server.useHeldItem(player);
        // From a stack of two one is used, and since the hand still holds a potion the bottle goes
        // to inventory slot 0.
        assertEquals(1, player.m_21205_().getCount());
        assertEquals(Items.f_42590_, player.m_150109_().items.get(0).m_41720_());
    }
}
