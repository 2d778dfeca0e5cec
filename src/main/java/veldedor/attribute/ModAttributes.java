/*
 * Declares four player attributes in the game's attribute registry under the
 * "veldedor_attribute_core" namespace. Each attribute is built by a supplier handed to the
 * deferred register, so the RangedAttribute objects are created only when the registry fires.
 * register must attach the register to the mod event bus during setup, or none of the four entries
 * exist and their RegistryObject fields cannot be resolved.
 */
package veldedor.attribute;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModAttributes {

    /**
     * Each RegistryObject below is added to this register during class initialization, so all four
     * are queued before register can attach it to the bus.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES =
            DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "veldedor_attribute_core");
    
    /**
     * Registry name "forca" under the "veldedor_attribute_core" namespace. Renaming it breaks any
     * saved attribute data that uses this name.
     */
    public static final RegistryObject<Attribute> FORCA = ATTRIBUTES.register(
            "forca",
            () -> new RangedAttribute(
                    "attribute.name.veldedor.forca", // chave de tradução
                    1.0,                        // valor padrão
                    1.0,                        // mínimo
                    100.0                        // máximo
            ).m_22084_(true)
    );

    /**
     * Same shape as FORCA: default 1, bounded to the range 1 to 100.
     */
    public static final RegistryObject<Attribute> RESISTENCIA = ATTRIBUTES.register(
            "resistencia",
            () -> new RangedAttribute(
                    "attribute.name.veldedor.resistencia",
                    1.0, 1.0, 100.0
            ).m_22084_(true)
    );

    public static final RegistryObject<Attribute> CONHECIMENTO = ATTRIBUTES.register(
            "conhecimento",
            () -> new RangedAttribute(
                    "attribute.name.veldedor.conhecimento",
                    1.0, 1.0, 100.0
            ).m_22084_(true)
    );

    public static final RegistryObject<Attribute> DESTREZA = ATTRIBUTES.register(
            "destreza",
            () -> new RangedAttribute(
                    "attribute.name.veldedor.destreza",
                    1.0, 1.0, 100.0
            ).m_22084_(true)
    );

    /**
     * Call once with the mod event bus during mod construction, so the entries are created when
     * the registry event fires.
     */
    public static void register(IEventBus eventBus) {
        ATTRIBUTES.register(eventBus);
    }
}
