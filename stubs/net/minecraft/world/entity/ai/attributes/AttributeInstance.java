// Stand-in for the game's AttributeInstance: base plus additions, times (1 + sum of MULTIPLY_BASE).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final double base;
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();

    public AttributeInstance(Attribute attribute) { this.base = attribute.defaultValue; }

    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public void m_22120_(UUID id) { modifiers.remove(id); }

    public double getValue() {
        double add = 0, multiply = 0;
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.ADDITION) add += m.amount();
            else multiply += m.amount();
        }
        // The result is not clamped to the attribute's range, unlike the game.
        return (base + add) * (1 + multiply);
    }
}
