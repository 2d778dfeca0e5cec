/*
 * Shared base for the mod's tests. A static block boots the game once per JVM into a new temporary
 * directory under target, and records the config path and the server. Before each test it copies
 * test-common.toml over that config, reloads configs, resets the day time and joins a new player,
 * who leaves after the test. The helpers read a player's PlayerAttributes, run commands as that
 * player, edit config keys, capture game output and turn attribute data into NBT text for
 * comparing all of it at once.
 */
package veldedor.attribute;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.UUID;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** One game booted through the loader for all tests; each test gets a fresh client player and the test config. */
abstract class GameTest {
    static final Path GAME_DIR;
    static final Path CONFIG;
    static final MinecraftServer server;
    ServerPlayer player;

    static {
        try {
            GAME_DIR = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "game");
            ModLoader.load(GAME_DIR);
            CONFIG = GAME_DIR.resolve("config/veldedor_attribute_core-common.toml");
            server = MinecraftServer.instance;
        } catch (Exception e) {
            // Wrapping the failure lets checked exceptions escape the static block; every subclass
            // then fails to load.
            throw new ExceptionInInitializerError(e);
        }
    }

    @BeforeEach
    void joinWithTestConfig() throws Exception {
        try (InputStream in = GameTest.class.getResourceAsStream("/test-common.toml")) {
            // REPLACE_EXISTING undoes config edits from earlier tests, so each test starts from
            // the same values; the reload must come after the copy.
            Files.copy(in, CONFIG, StandardCopyOption.REPLACE_EXISTING);
        }
        ModLoader.reloadConfigs();
        // The server is shared across tests, so the day time a test sets would otherwise leak into
        // the next one.
        server.setDayTime(0);
        player = server.join(UUID.randomUUID(), null);
    }

    @AfterEach
    void leave() { server.leave(player); }

    /** Sets one value in the config file ("Section.Key") and reloads it. */
    static void config(String path, Object value) {
        try (CommentedFileConfig file = CommentedFileConfig.of(CONFIG)) {
            file.load();
            file.set(path, value);
            file.save();
        }
        // Reloading after saving makes the new value take effect before the next line of the test.
        ModLoader.reloadConfigs();
    }

    static PlayerAttributes data(Player p) {
        // A one-slot array lets the lambda store its result; null is returned when the capability
        // is absent.
        PlayerAttributes[] found = new PlayerAttributes[1];
        p.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(a -> found[0] = a);
        return found[0];
    }

    static Player client() { return Minecraft.m_91087_().f_91074_; }

    int command(String line) throws CommandSyntaxException {
        return server.dispatcher.execute(line, new CommandSourceStack(player));
    }

    void hold(Item item, int count) { player.mainHand = new ItemStack(item, count); }

    static BlockPos pos(int x) { return new BlockPos(x, 64, 0); }

    /**
     * Returns null when the player has received no messages.
     */
    String lastMessage() { return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1); }

    /** The lines the game printed while the action ran. */
    static List<String> printed(Runnable action) {
        // The output size is noted before the action, so only lines added during it are returned;
        // the copy keeps the result fixed even if more output follows.
        int mark = MinecraftServer.OUTPUT.size();
        action.run();
        return List.copyOf(MinecraftServer.OUTPUT.subList(mark, MinecraftServer.OUTPUT.size()));
    }

    /** The player's data as NBT, to compare every value at once. */
    static String saved(Player p) {
        CompoundTag tag = new CompoundTag();
        data(p).saveNBTData(tag);
        return tag.toString();
    }
}
