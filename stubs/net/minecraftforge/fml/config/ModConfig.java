// Stand-in for Forge's ModConfig: a spec and its file, <modid>-<type>.toml in the config folder.
package net.minecraftforge.fml.config;

import java.nio.file.Path;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    private final ForgeConfigSpec spec;
    public final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public void load(Path configDir) { spec.load(configDir.resolve(fileName)); }

    /**
     * Only COMMON exists, where Forge also has CLIENT and SERVER.
     */
    public enum Type { COMMON }
}
