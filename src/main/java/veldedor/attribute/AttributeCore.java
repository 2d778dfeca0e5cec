/*
 * Mod entry point: the constructor wires everything to the mod event bus and the Forge event bus,
 * and the setup listener finishes the remaining registration later. Item and attribute registries,
 * the common config spec and three listeners are hooked up during construction. ModEvents is
 * registered on the global bus as a class of static handlers. Creating the network channel and
 * adding the brewing recipe wait for common setup, and the capability type is registered when
 * Forge fires its capability registration event.
 */
package veldedor.attribute;

import veldedor.attribute.network.PacketHandler;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(AttributeCore.MODID)
public class AttributeCore {
    public static final String MODID = "veldedor_attribute_core";

    public AttributeCore() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 1. REGISTRO DE ITENS
        ModItens.ITEMS.register(modEventBus);
        ModAttributes.register(modEventBus);

        // 2. REGISTRO DE CONFIG
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // 3. LISTENERS
        modEventBus.addListener(this::addCreative);
        // setup and onRegisterCapabilities are listeners on the mod bus, and the event type in
        // each method signature decides which event calls it.
        modEventBus.addListener(this::setup);
        modEventBus.addListener(this::onRegisterCapabilities);

        // 4. REGISTRO DE EVENTOS (Lógica principal)
        MinecraftForge.EVENT_BUS.register(ModEvents.class);

    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256839_) {
            event.accept(ModItens.REBUILD_POTION); // Adiciona a poção
        }
    }

    private void setup(final FMLCommonSetupEvent event) {
        // enqueueWork defers the body, so the packet channel and the brewing recipe are registered
        // from the main thread rather than from the parallel setup dispatch.
        event.enqueueWork(() -> {
            // 1. Inicializa o sistema de rede
            PacketHandler.register();
            // 2. Adiciona a receita de Brewing
            BrewingRecipeRegistry.addRecipe(new IBrewingRecipe() {
                // Both checks must pass, the item and the potion stored on it, so other potions of
                // the same item kind are rejected.
                @Override
                public boolean isInput(ItemStack input) {
                    // A entrada deve ser uma poção do tipo base da receita
                    return input.m_41720_() == Items.f_42589_ && PotionUtils.m_43579_(input) == Potions.f_43602_;
                }

                @Override
                public boolean isIngredient(ItemStack ingredient) {
                    // Ingrediente da receita
                    return ingredient.m_41720_() == Items.f_42686_;
                }

                @Override
                public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
                    // Se a receita combinar, retorna a poção de reset
                    if (isInput(input) && isIngredient(ingredient)) {
                        // A fresh stack is built on each matching call, so the brewing stand never
                        // shares one instance between its slots.
                        return new ItemStack(ModItens.REBUILD_POTION.get());
                    }
                    return ItemStack.f_41583_; // Nenhuma receita
                }
            });
        });
    }

    public void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(PlayerAttributes.class);
    }
}
