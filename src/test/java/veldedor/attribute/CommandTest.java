/*
 * Runs the mod's commands through the server dispatcher with the test player as source. It checks
 * that addpoints works under both the veldedor attribute root and the attribute root, adding to
 * both points and total. It also checks that commands need permission and a positive amount, and
 * that reset returns all saved data to a new player's.
 */
package veldedor.attribute;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.junit.jupiter.api.Test;

class CommandTest extends GameTest {
    @Test
    void addPointsGivesPointsThroughBothNames() throws Exception {
        // Level 4 passes the permission check; without it the dispatcher reports the command as
        // unknown, as the next test shows.
        player.permissionLevel = 4;
        command("veldedor attribute addpoints 3");
        command("attribute addpoints 2");
        assertEquals(List.of(5, 5), List.of(data(player).getPontos(), data(player).getTotalGanhos()));
        assertEquals("[chat] 2 pontos de atributo adicionados.", lastMessage());
        // The client copy already holds 5, so the command pushes its change to the client.
        assertEquals(5, data(client()).getPontos());
    }

    @Test
    void commandsNeedAnOperatorAndAPositiveAmount() {
        assertEquals("Unknown or incomplete command", assertThrows(CommandSyntaxException.class, () -> command("attribute addpoints 3")).getMessage());
        assertThrows(CommandSyntaxException.class, () -> command("veldedor attribute reset"));
        player.permissionLevel = 4;
        assertEquals("Integer must not be less than 1, found 0",
                assertThrows(CommandSyntaxException.class, () -> command("attribute addpoints 0")).getMessage());
        assertEquals(0, data(player).getPontos());
    }

    @Test
    void resetClearsEverything() throws Exception {
        // A snapshot of the new player's NBT; comparing against it after reset catches any field
        // that reset leaves behind.
        String fresh = saved(player);
        PlayerAttributes d = data(player);
        d.setPontos(4);
        d.setForca(3);
        d.setDestreza(2);
        d.setXpProgresso(7);
        d.setTotalGanhos(9);
        d.addXpMining(30);
        d.addXpRaiding(50);
        // Level 2 is enough for reset.
        player.permissionLevel = 2;
        command("veldedor attribute reset");
        assertEquals(fresh, saved(player));
        assertEquals(fresh, saved(client()));
        assertEquals("[chat] §eAtributos e profissões resetados.", lastMessage());
    }
}
