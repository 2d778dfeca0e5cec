/*
 * Checks that attribute values feed into play: strength raises damage, resistance and dexterity
 * set max health and speed on each server tick, and knowledge scales the experience a kill drops.
 */
package veldedor.attribute;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class AttributeEffectsTest extends GameTest {
    @Test
    void strengthAddsDamage() {
        data(player).setForca(3);
        // With forca at 3, a 10-damage attack on a zombie reports health 9.
        assertEquals(9, server.attack(player, EntityType.ZOMBIE, 10).health);
    }

    @Test
    void resistanceAndDexterityChangeHealthAndSpeedEachTick() {
        data(player).setResistencia(3);
        data(player).setDestreza(3);
        server.tick();
        assertEquals(21, player.m_21051_(Attributes.f_22276_).getValue(), 1e-9);
        assertEquals(0.11, player.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
        // Lowering resistance and ticking again brings max health back to 20, so the value is
        // worked out again each tick and not only raised.
        data(player).setResistencia(1);
        server.tick();
        assertEquals(20, player.m_21051_(Attributes.f_22276_).getValue(), 1e-9);
    }

    @Test
    void knowledgeMultipliesDroppedXp() {
        data(player).setConhecimento(3);
        assertEquals(10, server.attack(player, EntityType.ZOMBIE, 25).droppedExperience);
    }
}
