/*
 * Checks that fishing XP turns into attribute points by the level table, that a profession XP
 * limit or a zero gain chance stops gains, and that the day-50 reward reaches each player once,
 * even after a rejoin. Each test sets config keys, drives catches or server ticks, then reads
 * attribute data and printed lines.
 */
package veldedor.attribute;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class ProgressionTest extends GameTest {
    private void fish(int times) {
        for (int i = 0; i < times; i++) server.fish(player);
    }

    @Test
    void xpTurnsIntoPointsByTheLevelTable() {
        config("Atributos_Base.Tabela_XP_Por_Nivel", List.of(20, 30));
        config("Valores_XP_Ganho.XP_Fishing", 10);
        PlayerAttributes d = data(player);
        fish(1);
        assertEquals(List.of(0, 10), List.of(d.getPontos(), d.getXpProgresso()));
        List<String> out = printed(() -> fish(1));
        assertEquals(List.of(1, 1, 0), List.of(d.getPontos(), d.getTotalGanhos(), d.getXpProgresso()));
        assertTrue(out.containsAll(List.of("[actionbar] §a+1 ponto de atributo!", "[sound] minecraft:entity.player.levelup at minecraft:player")));
        // The next point needs the second table entry, 30, so two more catches of 10 bring
        // progress only to 20.
        fish(2);
        assertEquals(List.of(1, 20), List.of(d.getPontos(), d.getXpProgresso()));
        fish(1);
        assertEquals(List.of(2, 0), List.of(d.getPontos(), d.getXpProgresso()));
        // Past the table's end the third point still costs 30 (three catches of 10), so the last
        // entry keeps applying.
        fish(3);
        assertEquals(List.of(3, 0), List.of(d.getPontos(), d.getXpProgresso()));
    }

    @Test
    void professionLimitAndChanceStopGains() {
        config("Limites_Profissoes.limite_fishing", 40);
        // The asserts imply 25 XP a catch: two catches reach 50, already past the 40 limit, so the
        // third is refused and the limit message shows.
        fish(3);
        assertEquals(50, data(player).getXpFishingGanha());
        assertEquals("[actionbar] §cLimite de XP de Pesca atingido!", lastMessage());
        // A limit of 0 lifts the cap, so the next catch counts again.
        config("Limites_Profissoes.limite_fishing", 0);
        fish(1);
        assertEquals(75, data(player).getXpFishingGanha());
        // A chance of 0.0 makes each of the five catches gain nothing.
        config("Chances_De_Ganho.Chance_Fishing", 0.0);
        fish(5);
        assertEquals(75, data(player).getXpFishingGanha());
    }

    @Test
    void birthdayRewardsEveryPlayerOncePerRewardDay() {
        // Joined with null where the rejoin below passes the data kept from leave.
        ServerPlayer other = server.join(UUID.randomUUID(), null);
        // Day 50 at 24000 ticks a day; the second tick shows the reward is not paid twice for one
        // day.
        server.setDayTime(50 * 24000L);
        server.tick();
        server.tick();
        for (ServerPlayer p : List.of(player, other)) {
            assertEquals(20, data(p).getPontos());
            assertEquals(1, p.messages.stream().filter(m -> m.contains("Dia 50: você recebeu 20 pontos")).count());
        }
        assertEquals(20, data(client()).getPontos());
        // Only the saved data remembers the day for a player the server has not seen, as after a restart
        other = server.join(UUID.randomUUID(), server.leave(other));
        server.tick();
        // Still 20, not 40, after a tick as the rejoined player.
        assertEquals(20, data(other).getPontos());
        server.leave(other);
    }
}
