// Stand-in for the game's ItemStack: item, count, damage and potion.
package net.minecraft.world.item;

import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.alchemy.Potion;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    public int damage;
    public Potion potion;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public void m_41774_(int amount) { count -= amount; }
    public int getCount() { return count; }

    /**
     * Always an empty stream, so no item has tags here.
     */
    public Stream<TagKey<Item>> m_204131_() { return Stream.empty(); }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // No creative-mode skip or Unbreaking roll, unlike the game.
        if (item == null || item.maxDamage <= 0) return;
        damage += amount;
        if (damage >= item.maxDamage) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + item + (potion != null ? "[" + potion.name() + "]" : "") + (damage > 0 ? " (damage " + damage + ")" : "");
    }
}
