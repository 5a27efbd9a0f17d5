/*
 * End-to-end tests that start a console Host with a server and clients and drive it with text
 * commands such as login, key presses, chat commands, ticks and clicks. Each test writes
 * config/Example.json before starting the Host and then checks the printed lines. Together they
 * cover registration on both sides, the command, tab completion and the key binding, and ore
 * generation with its ore-dictionary entries. They also cover config delivery at login and on
 * reload, and the generator's fuel, power and screen. Some checks use reflection through the
 * server's class loader to read the world's block map and the registries.
 */
package ru.bravazo.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import host.Host;

import org.junit.jupiter.api.Test;

/**
 * The API's jobs through the example mod, loaded by the console beside SimpleCore.
 */
class ExampleModTest {

    /**
     * A relative path, which resolves to ExampleConfig's user.dir-based file when the tests run in
     * the working directory.
     */
    private static final Path CONFIG = Paths.get("config/Example.json");
    /**
     * The load summary the Host prints for the mod; the tests expect the same line from the server
     * at start and from a client at login.
     */
    private static final String LOADED = "loaded example: blocks [copper_ore, generator]; items [copper_ore, generator, ingot_copper]; "
        + "tile entities [tile_entity_generator]; messages 1; gui handler true";

    /** The example's config file: the copper ore with this rarity and dimension list, height 20-30, size 3-5, 1-2 per chunk. */
    private static void config(int rarity, String listType, int dimension) throws Exception {
        config(rarity, listType, dimension, 3, 5, 1, 2);
    }

    /** The same with this vein size and count per chunk. */
    private static void config(int rarity, String listType, int dimension, int sizeMin, int sizeMax, int countMin, int countMax) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // The JSON keys follow ExampleConfig's structure: copperOre holds config (enabled and a
        // dimension list) and generating (rarity, size, height and perChunk), and height is fixed
        // at 20-30.
        Files.write(CONFIG, String.format("{\"copperOre\":{\"config\":{\"enabled\":true,\"dimensions\":{\"values\":[%d],\"type\":\"%s\"}},"
            + "\"generating\":{\"rarity\":%d,\"size\":{\"min\":%d,\"max\":%d},\"height\":{\"min\":20,\"max\":30},\"perChunk\":{\"min\":%d,\"max\":%d}}}}",
            dimension, listType, rarity, sizeMin, sizeMax, countMin, countMax).getBytes(StandardCharsets.UTF_8));
    }

    private static String oreInfo(int rarity) {
        return oreInfo(rarity + ", height 20-30, size 3-5, 1-2 per chunk");
    }

    private static String oreInfo(String settings) {
        // Regular chat messages arrive at alice prefixed with ">>>".
        return "[alice] chat: >>> Copper ore: rarity " + settings;
    }

    @Test
    void registersTheExampleOnBothSides() throws Exception {
        config(60, "BLACKLIST", -1);
        try (Host host = new Host(line -> { })) {
            assertTrue(host.printed().contains("[server] " + LOADED), host.printed().toString());
            assertTrue(host.printed().stream().anyMatch(line -> line.matches("\\[server] commands \\[.*example.*]")), host.printed().toString());
            assertTrue(host.run("login alice").contains("[alice] " + LOADED));
        }
    }

    @Test
    void commandAnswersAndKeyBindingRunsOnItsKey() throws Exception {
        config(60, "BLACKLIST", -1);
        try (Host host = new Host(line -> { })) {
            host.run("login alice");
            // "load" fails the exact match on reload, so the wrong-arguments message with the
            // usage is printed.
            assertEquals(Arrays.asList("[alice] chat: [!] Используйте команду правильно: /example reload"), host.run("alice /example load"));
            assertEquals(Arrays.asList("[alice] chat: >>> Config reloaded and sent to the players online"), host.run("alice /example reload"));
            assertEquals(Arrays.asList("[alice] tab: reload"), host.run("alice tab /example re"));
            // Key code 25 is not O's code 24, so nothing is printed.
            assertEquals(Collections.emptyList(), host.run("alice key 25"));
            assertEquals(Arrays.asList(oreInfo(60)), host.run("alice key 24"));
        }
    }

    @Test
    void newChunksHoldVeinsOutsideBlacklistedDimensions() throws Exception {
        // Rarity 100, with only dimension -1 blacklisted, so the world alice joins generates ore.
        config(100, "BLACKLIST", -1);
        try (Host host = new Host(line -> { })) {
            host.run("login alice");
            List<int[]> ores = ores(host);
            Set<String> chunks = new HashSet<>();
            for (int[] ore : ores) {
                // Shifting block x and z right by 4 gives their chunk coordinates.
                chunks.add((ore[0] >> 4) + "," + (ore[2] >> 4));
                // The accepted band is the configured 20-30 widened by 5 on each side, the largest
                // vein size.
                assertTrue(ore[1] >= 20 - 5 && ore[1] < 30 + 5, "height " + ore[1]);
            }
            // Nine distinct chunks around alice must each hold ore.
            assertEquals(9, chunks.size(), "every chunk around alice holds ore: " + chunks);
            ClassLoader server = host.serverLoader();
            Class<?> dictionary = server.loadClass("net.minecraftforge.oredict.OreDictionary");
            // The first stack registered under oreCopper must be the item form of the copper ore
            // block.
            Object stack = ((List<?>) dictionary.getMethod("getOres", String.class).invoke(null, "oreCopper")).get(0);
            Object item = server.loadClass("net.minecraft.item.Item").getMethod("func_150898_a", server.loadClass("net.minecraft.block.Block"))
                .invoke(null, block(host, "example:copper_ore"));
            assertEquals(item, stack.getClass().getMethod("func_77973_b").invoke(stack));
            // Exactly one stack is registered under ingotCopper.
            assertEquals(1, ((List<?>) dictionary.getMethod("getOres", String.class).invoke(null, "ingotCopper")).size());
        }
        // Blacklisting dimension 0 instead must stop generation entirely in the world alice joins.
        config(100, "BLACKLIST", 0);
        try (Host host = new Host(line -> { })) {
            host.run("login alice");
            assertEquals(0, ores(host).size());
        }
        // veins of one block; the count, 0 to 30, is drawn once a chunk, so some chunk gets 20 or more
        config(100, "BLACKLIST", -1, 1, 1, 0, 30);
        try (Host host = new Host(line -> { })) {
            host.run("login alice");
            Map<String, Integer> veins = new HashMap<>();
            for (int[] ore : ores(host)) veins.merge((ore[0] >> 4) + "," + (ore[2] >> 4), 1, Integer::sum);
            // With counts drawn per chunk rather than per vein, at least one chunk reaches 20
            // single-block veins.
            assertTrue(Collections.max(veins.values()) >= 20, "veins a chunk: " + veins);
        }
    }

    @Test
    void deliversTheConfigOnceAtLoginAndOnReload() throws Exception {
        config(77, "BLACKLIST", -1);
        try (Host host = new Host(line -> { })) {
            host.run("login alice");
            assertEquals(Arrays.asList(oreInfo(77)), host.run("alice key 24"));
            host.run("logout alice");
            host.run("login alice");
            assertEquals(Arrays.asList(oreInfo("60, height 10-48, size 4-8, 2-4 per chunk")), host.run("alice key 24"), "delivered once: the new client keeps its defaults");
            // The new file has no effect on clients until /example reload rereads it and
            // broadcasts it.
            config(88, "BLACKLIST", -1);
            host.run("alice /example reload");
            assertEquals(Arrays.asList(oreInfo(88)), host.run("alice key 24"));
        }
    }

    @Test
    void generatorTicksItsPowerAndShowsItOnItsScreen() throws Exception {
        config(60, "BLACKLIST", -1);
        try (Host host = new Host(line -> { })) {
            host.run("login alice");
            host.run("alice give generator");
            host.run("alice place 1 64 1");
            host.run("alice give ingot_copper 2");
            assertTrue(host.run("alice use 1 64 1").contains("[alice] screen: ru.bravazo.example.gui.GuiGenerator"));
            // These two clicks move the given ingots into the fuel slot, as the listing after the
            // ticks shows: one ingot burning and one waiting.
            host.run("alice click 28");
            host.run("alice click 0");
            host.run("tick 4");
            assertEquals(Arrays.asList("[alice] screen: ru.bravazo.example.gui.GuiGenerator", "[alice] slot 0: 1xexample:ingot_copper",
                "[alice] text: Generator", "[alice] text: Powered"), host.run("alice screen"));
            // The first ingot's 30 ticks end within these 40 ticks, and the second ingot burns on
            // that same tick; the next 30 ticks then use it up and leave the generator unpowered,
            // with no slot listed.
            host.run("tick 40");
            assertTrue(host.run("alice screen").contains("[alice] text: Powered"), "the second ingot burns");
            host.run("tick 30");
            assertEquals(Arrays.asList("[alice] screen: ru.bravazo.example.gui.GuiGenerator", "[alice] text: Generator", "[alice] text: Unpowered"),
                host.run("alice screen"));
        }
    }

    @Test
    void brokenGeneratorDropsItsFuel() throws Exception {
        config(60, "BLACKLIST", -1);
        try (Host host = new Host(line -> { })) {
            host.run("login alice");
            host.run("alice give generator");
            host.run("alice place 1 64 1");
            host.run("alice give ingot_copper 5");
            host.run("alice use 1 64 1");
            host.run("alice click 28");
            host.run("alice click 0");
            // No tick runs after the ingots are placed, so none of the five has burned, and all of
            // them drop ahead of the generator.
            host.run("alice close");
            assertEquals(Arrays.asList("[server] drop: 5xexample:ingot_copper at 1 64 1", "[server] drop: 1xexample:generator at 1 64 1"),
                host.run("alice break 1 64 1"));
        }
    }

    private static Object block(Host host, String name) throws Exception {
        // The block is looked up in GameRegistry's blocks map through the server's class loader,
        // so it is the same object the server world stores.
        return ((Map<?, ?>) host.serverLoader().loadClass("cpw.mods.fml.common.registry.GameRegistry").getField("blocks").get(null)).get(name);
    }

    /** The positions of the copper ore blocks in the server world. */
    private static List<int[]> ores(Host host) throws Exception {
        Class<?> type = host.serverLoader().loadClass("net.minecraft.server.MinecraftServer");
        Object server = type.getMethod("func_71276_C").invoke(null);
        Object world = type.getField("world").get(server);
        Object ore = block(host, "example:copper_ore");
        List<int[]> found = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) world.getClass().getField("blocks").get(world)).entrySet()) {
            long key = (Long) entry.getKey();
            // Unpacks each long key: x is the top 26 bits, y the low 12 bits, and z the 26 bits
            // between them, sign-extended by shifting left 26 and then arithmetically right 38.
            if (entry.getValue() == ore) found.add(new int[]{(int) (key >> 38), (int) (key & 0xFFF), (int) ((key << 26) >> 38)});
        }
        return found;
    }
}
