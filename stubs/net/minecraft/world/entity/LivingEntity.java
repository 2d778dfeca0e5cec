// Stand-in for the game's LivingEntity: health, attributes, the held item and being hurt.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = Map.of(
            Attributes.f_22276_, new AttributeInstance(Attributes.f_22276_),
            Attributes.f_22279_, new AttributeInstance(Attributes.f_22279_));
    public float health = 20;
    public int droppedExperience;
    public ItemStack mainHand = ItemStack.f_41583_;
    public ItemStack useItem = ItemStack.f_41583_;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    public ItemStack m_21205_() { return mainHand; }

    public void m_21190_(InteractionHand hand) { MinecraftServer.print("[break] the item in " + hand + " broke"); }

    public void startUsingItem(InteractionHand hand) { useItem = mainHand; }

    /** The host's hurt: LivingHurtEvent, then on death LivingDeathEvent and the XP drop (base 5). */
    public float hurt(DamageSource source, float amount) {
        // No LivingAttackEvent is posted first, and no armor, absorption or invulnerability time
        // applies, unlike the game.
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return 0;
        health -= hurt.getAmount();
        MinecraftServer.print("[damage] " + m_6095_() + " took " + hurt.getAmount() + ", health " + health);
        if (health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            // The base of 5 XP is fixed here for every mob; the game works it out per mob type.
            LivingExperienceDropEvent drop = new LivingExperienceDropEvent(this, source.m_7639_() instanceof Player p ? p : null, 5);
            droppedExperience = MinecraftForge.EVENT_BUS.post(drop) ? 0 : drop.getDroppedExperience();
            MinecraftServer.print("[xp] " + m_6095_() + " dropped " + droppedExperience + " XP");
        }
        return hurt.getAmount();
    }
}
