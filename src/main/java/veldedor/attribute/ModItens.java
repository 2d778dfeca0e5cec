package veldedor.attribute;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Item registry for the "veldedor_attribute_core" namespace. Its ITEMS register must be attached to
 * the mod event bus for the potion to exist.
 */
public class ModItens {

    // Registro de itens
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "veldedor_attribute_core");

    // Suas poções e itens
    public static final RegistryObject<Item> REBUILD_POTION = ITEMS.register(
            "rebuild_potion",
            () -> new RebuildPotionItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.EPIC)
            )
    );
}
