/*
 * Checks the config file: deleting it and reloading writes every key back with its default and
 * comment. It also checks that an edited value reaches gameplay, and that an out-of-range value is
 * corrected in memory and on disk.
 */
package veldedor.attribute;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.Arrays;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class ConfigTest extends GameTest {
    @Test
    void fileHoldsEveryKeyWithItsDefaultAndComment() throws Exception {
        Files.delete(CONFIG);
        ModLoader.reloadConfigs();
        // Counts the public ConfigValue fields of Config; this count must equal the sum of the
        // section sizes, so each key sits one level down inside a top-level section.
        long keys = Arrays.stream(Config.class.getFields()).filter(f -> ForgeConfigSpec.ConfigValue.class.isAssignableFrom(f.getType())).count();
        try (CommentedFileConfig file = CommentedFileConfig.of(CONFIG)) {
            file.load();
            // Casting each top-level value to UnmodifiableConfig requires that only sections sit
            // at the top level.
            assertEquals(keys, file.valueMap().values().stream().mapToLong(v -> ((UnmodifiableConfig) v).size()).sum());
            assertEquals(50, file.<Integer>get("Configuracao_Modos.Birthday_Days"));
            assertEquals(0.05, file.<Double>get("Atributos_Base.Destreza"));
            assertEquals("Quanto de XP cada ação concede", file.getComment("Valores_XP_Ganho"));
        }
    }

    @Test
    void editedValueChangesTheGameAndOutOfRangeIsCorrected() {
        // With XP_Mining set to 7, one stone block broken with a pickaxe gives exactly 7 mining
        // XP.
        config("Valores_XP_Ganho.XP_Mining", 7);
        hold(Items.DIAMOND_PICKAXE, 1);
        server.level.m_7731_(pos(0), Blocks.STONE.m_49966_(), 3);
        server.breakBlock(player, pos(0));
        assertEquals(7, data(player).getXpMiningGanha());

        // Writing -5 reads back as 0 from both Config and the file, so the limit is clamped to a
        // floor of 0 and the corrected value is saved.
        config("Limites_Profissoes.limite_mining", -5);
        assertEquals(0, Config.LIMITE_MINING.get());
        try (CommentedFileConfig file = CommentedFileConfig.of(CONFIG)) {
            file.load();
            assertEquals(0, file.<Integer>get("Limites_Profissoes.limite_mining"));
        }
    }
}
