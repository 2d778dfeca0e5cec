/*
 * Follows a player's attribute data through its life. Every value survives relog and respawn. The
 * client copy matches the server after sync, respawn and relog. The server checks attribute update
 * packets against the points the player has and refuses any negative part.
 */
package veldedor.attribute;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.List;

import veldedor.attribute.network.C2SUpdateAttributesPacket;
import veldedor.attribute.network.PacketHandler;

import org.junit.jupiter.api.Test;

class PlayerDataTest extends GameTest {
    /**
     * Every field gets a distinct value, so a field that is swapped or dropped in saving changes
     * the NBT text.
     */
    private void fillEveryValue() {
        PlayerAttributes d = data(player);
        d.setPontos(2);
        d.setForca(3);
        d.setResistencia(4);
        d.setConhecimento(5);
        d.setDestreza(6);
        d.setXpProgresso(7);
        d.setTotalGanhos(8);
        d.addXpMining(9);
        d.addXpFarming(10);
        d.addXpHunting(11);
        d.addXpLogging(12);
        d.addXpDigging(13);
        d.addXpFishing(14);
        d.addXpRaiding(15);
        d.addXpBuilding(16);
    }

    @Test
    void dataSurvivesRelogAndRespawn() {
        fillEveryValue();
        String before = saved(player);
        player = server.relog(player);
        assertEquals(before, saved(player));
        player = server.respawn(player);
        assertEquals(before, saved(player));
    }

    @Test
    void clientCopyFollowsTheServer() {
        assertEquals(saved(player), saved(client()));
        fillEveryValue();
        // Changing data on the server does not reach the client on its own; ModEvents.sync must be
        // called.
        assertNotEquals(saved(player), saved(client()));
        ModEvents.sync(player);
        assertEquals(saved(player), saved(client()));
        player = server.respawn(player);
        assertEquals(saved(player), saved(client()));
        player = server.relog(player);
        assertEquals(saved(player), saved(client()));
    }

    @Test
    void serverRefusesUpdatesBeyondItsPointsOrWithANegativePart() {
        data(player).setPontos(2);
        PacketHandler.INSTANCE.sendToServer(new C2SUpdateAttributesPacket(3, 0, 0, 0));
        PacketHandler.INSTANCE.sendToServer(new C2SUpdateAttributesPacket(2, -1, 0, 0));
        // Both packets were refused, the first for spending 3 of 2 points and the second for its
        // -1 part, so points stay at 2 and forca and resistencia stay at their starting value of
        // 1.
        assertEquals(List.of(2, 1, 1), List.of(data(player).getPontos(), data(player).getForca(), data(player).getResistencia()));
        PacketHandler.INSTANCE.sendToServer(new C2SUpdateAttributesPacket(1, 1, 0, 0));
        // A packet spending exactly the 2 points is accepted: points drop to 0, and forca and
        // resistencia each rise from 1 to 2.
        assertEquals(List.of(0, 2, 2), List.of(data(player).getPontos(), data(player).getForca(), data(player).getResistencia()));
    }
}
