// Stand-in for Forge's BuildCreativeModeTabContentsEvent: fired once per tab.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceLocation tabKey;

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey) { this.tabKey = tabKey; }

    /**
     * Keyed by ResourceLocation here; Forge's event gives a ResourceKey of the tab.
     */
    public ResourceLocation getTabKey() { return tabKey; }

    public void accept(Supplier<? extends Item> item) {
        CreativeModeTabs.ENTRIES.computeIfAbsent(tabKey, k -> new ArrayList<>()).add(new ItemStack(item.get()));
    }
}
