package veldedor.attribute;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the MOD bus, because RegisterKeyMappingsEvent is fired there and not on the game bus.
 */
@Mod.EventBusSubscriber(modid = "veldedor_attribute_core", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyInit {

    // Tecla que abre o menu de atributos
    public static final KeyMapping OPEN_ATTRIBUTE_MENU = new KeyMapping(
            "key.veldedor_attribute_core.open_menu",                 // Nome interno (tradução)
            InputConstants.Type.KEYSYM,             // Tipo de entrada (teclado)
            GLFW.GLFW_KEY_K,                        // Tecla padrão (K)
            "key.categories.veldedor"                    // Categoria no menu de opções
    );

    /**
     * The mapping appears in the controls menu only if it is registered here. The translation and
     * category keys above must exist in the language files.
     */
    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(OPEN_ATTRIBUTE_MENU);
    }
}
