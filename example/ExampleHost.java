// The example: loads the mod through the stand-in loader in run/ and plays the host's part, turning typed player actions into the game's events.

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import veldedor.attribute.PlayerAttributes;
import veldedor.attribute.PlayerAttributesProvider;

/**
 * Boots the mod from the run directory, joins one server player and prints what got registered:
 * mod items, attributes, command roots, key mappings and creative tab entries. It then reads stdin
 * line by line and hands each line to run. The static server and player fields are the state that
 * every action shares. Die and relog replace player with the object the server returns, so later
 * lines act on the new player. Blank lines and lines starting with # are skipped. A
 * RuntimeException from any line is printed, and reading goes on until end of input.
 */
public class ExampleHost {
    /**
     * Printed once at startup, and again whenever a line names no known action and does not start
     * with a slash, so it should list every case in run.
     */
    private static final String USAGE = "lines: hold <item> [count] | gamemode survival|creative | op | /<command> | setblock|place <x> <y> <z> <block>[prop=value,...]"
            + " | break|use <x> <y> <z> | attack <mob> <damage> | fish | time <ticks> | tick [n] | brew <potion> <ingredient> | drink | tooltip"
            + " | level <n> | tp <x> <y> <z> <north|south|east|west>"
            + " | tab <name> | key <name> | click <x> <y> | render [<mx> <my>] | close | hud | die | relog | status";
    /**
     * Set once in main and read by every action; player is reassigned by die and relog, so no code
     * should keep its own reference across lines.
     */
    private static MinecraftServer server;
    private static ServerPlayer player;

    public static void main(String[] args) throws Exception {
        // load returns the mod id, which the next lines use to keep only items in that namespace.
        String modId = ModLoader.load(Path.of("run"));
        server = MinecraftServer.instance;
        // A random UUID gives every run a new player identity.
        player = server.join(UUID.randomUUID(), null);
        System.out.println("loaded mod: " + modId);
        System.out.println("items: " + ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.namespace().equals(modId)).toList());
        System.out.println("attributes: " + ForgeRegistries.ATTRIBUTES.getKeys());
        System.out.println("commands: " + server.dispatcher.getRoot().getChildren().stream().map(n -> "/" + n.getName()).toList());
        for (KeyMapping key : Minecraft.m_91087_().f_91066_.keyMappings) {
            // Casting keyCode to char shows a letter-bound mapping as that letter, which matches
            // how the key action turns its argument into a key code.
            System.out.println("key: " + key.name + " (" + Component.m_237115_(key.name).getString() + ") on " + (char) key.keyCode);
        }
        CreativeModeTabs.ENTRIES.forEach((tab, entries) -> System.out.println("tab " + tab + ": " + entries));
        System.out.println(USAGE);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // A null from readLine means end of input and ends the program.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                // Splitting on runs of whitespace makes a[0] the action; the whole line is passed
                // too because slash commands need it unsplit. Too few words raise
                // ArrayIndexOutOfBoundsException and bad numbers raise NumberFormatException, and
                // the catch below reports both.
                run(line, line.split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /**
     * Arguments are read by position, for example setblock 0 64 0 minecraft:wheat[age=7] takes the
     * position from a[1] to a[3] and the state from a[4].
     */
    private static void run(String line, String[] a) {
        Minecraft mc = Minecraft.m_91087_();
        switch (a[0]) {
            // The count defaults to 1 when only the item is given, so hold minecraft:stone 16
            // makes a stack of 16.
            case "hold" -> player.mainHand = new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
            // Any word other than creative, survival included, sets the flag to false.
            case "gamemode" -> player.m_150110_().f_35937_ = a[1].equals("creative");
            // Sets level 4, the same value the command tests set before operator-only commands.
            case "op" -> player.permissionLevel = 4;
            // setblock writes the parsed state straight into the level with flag 3, while place
            // goes through server.placeBlock on the player's behalf and passes only what m_60734_
            // gives for the parsed state.
            case "setblock" -> server.level.m_7731_(pos(a), state(a[4]), 3);
            case "place" -> server.placeBlock(player, pos(a), state(a[4]).m_60734_());
            case "break" -> server.breakBlock(player, pos(a));
            case "use" -> server.useOnBlock(player, pos(a));
            // For example, attack minecraft:zombie 25 deals 25 damage to a mob of that registry
            // type.
            case "attack" -> server.attack(player, ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(a[1])), Float.parseFloat(a[2]));
            case "fish" -> server.fish(player);
            case "time" -> server.setDayTime(Long.parseLong(a[1]));
            case "tick" -> {
                // Runs n server ticks, 1 by default; an n of 0 or less runs none.
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) server.tick();
            }
            case "brew" -> {
                ItemStack bottle = new ItemStack(Items.f_42589_);
                // The potion is matched by exact name against Potions.ALL; an unknown name throws
                // NoSuchElementException from orElseThrow.
                bottle.potion = Potions.ALL.stream().filter(p -> p.name().equals(a[1])).findFirst().orElseThrow();
                ItemStack output = BrewingRecipeRegistry.getOutput(bottle, new ItemStack(item(a[2])));
                // When m_41619_ is true for the output, it is reported as no recipe.
                System.out.println(output.m_41619_() ? "no brewing recipe" : "brews " + output + " (" + name(output.m_41720_()) + ")");
            }
            case "drink" -> {
                server.useHeldItem(player);
                // Printing the hand after use shows whether drinking used up or changed the held
                // stack.
                System.out.println("hand: " + player.m_21205_());
            }
            case "tooltip" -> {
                // The list starts with the item's name line, and m_7373_ then appends to it, so
                // the List.of result is copied into a mutable ArrayList.
                List<Component> lines = new ArrayList<>(List.of(Component.m_237113_(name(player.m_21205_().m_41720_()))));
                player.m_21205_().m_41720_().m_7373_(player.m_21205_(), server.level, lines, TooltipFlag.NORMAL);
                lines.forEach(c -> System.out.println("tooltip: " + c.getString()));
                System.out.println("glint: " + player.m_21205_().m_41720_().m_5812_(player.m_21205_()));
            }
            case "level" -> {
                // Sets the value on the server copy and, if present, the client copy; the hud
                // action reads the client copy.
                for (Player p : copies()) p.f_36078_ = Integer.parseInt(a[1]);
            }
            case "tp" -> {
                for (Player p : copies()) {
                    p.x = Double.parseDouble(a[1]);
                    p.y = Double.parseDouble(a[2]);
                    p.z = Double.parseDouble(a[3]);
                    // The name is upper-cased in Locale.ROOT, so north becomes NORTH; a word that
                    // is no Direction constant throws IllegalArgumentException.
                    p.facing = Direction.valueOf(a[4].toUpperCase(Locale.ROOT));
                }
            }
            // An unknown tab id prints an empty list instead of null.
            case "tab" -> System.out.println(CreativeModeTabs.ENTRIES.getOrDefault(new ResourceLocation(a[1]), List.of()));
            case "key" -> {
                // Only the first character is pressed, upper-cased, to match the key codes printed
                // at startup; the tick that follows gives the client its turn to react to the
                // press.
                mc.pressKey(Character.toUpperCase(a[1].charAt(0)));
                mc.tick();
            }
            // click, render and close all act on mc.f_91080_; when it is null they throw
            // NullPointerException, which run's caller reports as an error line.
            case "click" -> mc.f_91080_.click(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
            // The mouse position is 0,0 unless both coordinates are given; a single coordinate is
            // ignored.
            case "render" -> mc.f_91080_.m_88315_(new GuiGraphics(), a.length > 2 ? Integer.parseInt(a[1]) : 0, a.length > 2 ? Integer.parseInt(a[2]) : 0, 0);
            case "close" -> mc.f_91080_.m_7379_();
            case "hud" -> {
                // post returns true when a listener cancels the event, and only when nobody
                // cancels does the host print its own experience bar, using the client player's
                // level.
                if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(new GuiGraphics(), VanillaGuiOverlay.EXPERIENCE_BAR))) {
                    System.out.println("[draw] vanilla experience bar, level " + mc.f_91074_.f_36078_);
                }
            }
            // Both return a new player object; keeping it in the field makes later lines act on
            // the live player.
            case "die" -> player = server.respawn(player);
            case "relog" -> player = server.relog(player);
            case "status" -> {
                // Printing the server and client copies side by side shows whether the client has
                // caught up.
                System.out.println("server: " + describe(player));
                System.out.println("client: " + describe(mc.f_91074_));
                System.out.println("max health " + player.m_21051_(Attributes.f_22276_).getValue() + ", speed " + player.m_21051_(Attributes.f_22279_).getValue()
                        + ", hand " + player.m_21205_());
            }
            default -> {
                // A line that matches no action and has no leading slash prints the usage and
                // nothing else.
                if (!line.startsWith("/")) {
                    System.out.println(USAGE);
                    return;
                }
                try {
                    // The slash is stripped before dispatch, and the player is the source, so
                    // permission checks use the level set by op.
                    server.dispatcher.execute(line.substring(1), new CommandSourceStack(player));
                } catch (CommandSyntaxException e) {
                    // Unknown commands, missing permission and bad arguments all arrive here, as
                    // the command tests show, and print as a message rather than an error line.
                    System.out.println("command error: " + e.getMessage());
                }
            }
        }
    }

    /** The player as the server and, when connected, the client keep it. */
    private static List<Player> copies() {
        Player client = Minecraft.m_91087_().f_91074_;
        // With no client player, only the server copy is returned.
        return client == null ? List.of(player) : List.of(player, client);
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        // A null lookup becomes an error that names the id.
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        return item;
    }

    private static String name(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        // Builds the key item.<namespace>.<path> from the registry id, so minecraft:wheat gives
        // item.minecraft.wheat, and passes it to m_237115_.
        return Component.m_237115_("item." + id.namespace() + "." + id.path()).getString();
    }

    private static BlockPos pos(String[] a) {
        // Takes x, y and z from a[1], a[2] and a[3]; setblock, place, break and use all share it.
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    /** A block id with optional [prop=value,...]. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState state(String text) {
        // Everything before the first [ is the block id, and the whole text is the id when there
        // are no brackets.
        String id = text.contains("[") ? text.substring(0, text.indexOf('[')) : text;
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        if (block == null) throw new IllegalArgumentException("unknown block " + id);
        // Properties are applied on top of the state m_49966_ gives for the block.
        BlockState state = block.m_49966_();
        if (text.contains("[")) {
            // Takes the text after [ up to one character before the end, so the text must end with
            // ]; minecraft:wheat[age=7] yields the single pair age=7.
            for (String pair : text.substring(text.indexOf('[') + 1, text.length() - 1).split(",")) {
                String[] kv = pair.split("=");
                Property property = findProperty(state, kv[0]);
                // A value is parsed as Boolean when the property's first value is a Boolean and as
                // Integer otherwise, so age=7 gives 7 and berries=true gives true. Each pair
                // builds on the state left by the previous one.
                state = state.m_61124_(property, property.values().get(0) instanceof Boolean ? Boolean.valueOf(kv[1]) : Integer.valueOf(kv[1]));
            }
        }
        return state;
    }

    private static Property<?> findProperty(BlockState state, String name) {
        // Matches by exact property name; if none matches, it throws with the state and the name
        // in the message.
        return state.properties().stream().filter(p -> p.name().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(state + " has no property " + name));
    }

    private static String describe(Player p) {
        StringBuilder out = new StringBuilder();
        // ifPresent runs only when the capability is attached; otherwise the builder stays empty
        // and the fallback text is returned.
        p.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent((PlayerAttributes d) -> out.append(String.format(
                "pontos %d, forca %d, resistencia %d, conhecimento %d, destreza %d, progresso %d, ganhos %d, xp mining %d farming %d hunting %d logging %d digging %d fishing %d raiding %d building %d",
                d.getPontos(), d.getForca(), d.getResistencia(), d.getConhecimento(), d.getDestreza(), d.getXpProgresso(), d.getTotalGanhos(),
                d.getXpMiningGanha(), d.getXpFarmingGanha(), d.getXpHuntingGanha(), d.getXpLoggingGanha(), d.getXpDiggingGanha(),
                d.getXpFishingGanha(), d.getXpRaidingGanha(), d.getXpBuildingGanha())));
        return out.length() == 0 ? "no attribute data" : out.toString();
    }
}
