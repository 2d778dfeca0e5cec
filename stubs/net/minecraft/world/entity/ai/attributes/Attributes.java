// Stand-in for the game's Attributes: max health (base 20) and movement speed (base 0.1).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new RangedAttribute("attribute.name.generic.max_health", 20, 1, 1024);
    public static final Attribute f_22279_ = new RangedAttribute("attribute.name.generic.movement_speed", 0.1, 0, 1024);
}
