/*
 * Checks, after boot, that everything the mod adds is in place: the rebuild potion item with its
 * class, the four attributes, the config file, the registered capability, a player's attached
 * data, the key mapping, the creative tab entry and both command roots.
 */
package veldedor.attribute;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModLoadTest extends GameTest {
    @Test
    void modLoadsWithEveryPartRegistered() throws Exception {
        assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation(AttributeCore.MODID, "rebuild_potion")) instanceof RebuildPotionItem);
        for (String attribute : List.of("forca", "resistencia", "conhecimento", "destreza")) {
            assertNotNull(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(AttributeCore.MODID, attribute)), attribute);
        }
        // Finding a section name in the file shows that the config was written during load.
        assertTrue(Files.readString(CONFIG).contains("Tabela_XP_Por_Nivel"));
        assertTrue(PlayerAttributesProvider.PLAYER_ATTRIBUTES.isRegistered());
        assertNotNull(data(player));
        assertTrue(Minecraft.m_91087_().f_91066_.keyMappings.contains(KeyInit.OPEN_ATTRIBUTE_MENU));
        // Compares the whole content of CreativeModeTabs.f_256839_, so any extra item in that tab
        // fails the test.
        assertEquals(List.of(ModItens.REBUILD_POTION.get()),
                CreativeModeTabs.ENTRIES.get(CreativeModeTabs.f_256839_).stream().map(ItemStack::m_41720_).toList());
        // Both roots must exist, because CommandTest runs addpoints through each of them.
        assertNotNull(server.dispatcher.getRoot().getChild("veldedor"));
        assertNotNull(server.dispatcher.getRoot().getChild("attribute"));
    }
}
