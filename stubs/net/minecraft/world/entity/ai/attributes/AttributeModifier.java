// Stand-in for the game's AttributeModifier.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, Operation operation) {
    public double m_22218_() { return amount; }

    /**
     * No MULTIPLY_TOTAL here.
     */
    public enum Operation { ADDITION, MULTIPLY_BASE }
}
