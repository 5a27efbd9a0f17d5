/*
 * Tests that a client stops when the stone texture in the resource directory is mostly
 * transparent. stone writes the texture with a given number of clear pixels before a player logs
 * in. The test then runs ticks and draws the resource pack screen, and compares the output with
 * the crash lines built by crash.
 */
package ru.bravazo.simplecore.mod.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import host.Host;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A stone texture more than half transparent stops the client with the security crash report, on a player tick
 * and while the resource pack screen draws; the opaque placeholder and exactly half pass.
 */
class SecurityManagerTest {

    /**
     * The texture has 256 pixels. The first `transparent` of them, row by row, are fully clear and
     * the rest opaque grey, so 128 is exactly half and 129 is one over.
     */
    private static void stone(Path pack, int transparent) throws Exception {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < 256; i++) image.setRGB(i % 16, i / 16, i < transparent ? 0 : 0xff808080);
        Path file = pack.resolve("assets/minecraft/textures/blocks/stone.png");
        Files.createDirectories(file.getParent());
        ImageIO.write(image, "png", file.toFile());
    }

    private static String[] crash(String name) {
        return new String[]{"[" + name + "] ---- Minecraft Crash Report ----", "[" + name + "] Description: Security Manager",
            "[" + name + "] java.lang.SecurityException: Founded transparent texture!", "[" + name + "] client stopped", "[server] " + name + " left"};
    }

    @Test
    void aMostlyTransparentStoneStopsTheClient(@TempDir Path pack) throws Exception {
        // The property must be set before the Host is created. The finally block clears it so
        // later tests use the default resources.
        System.setProperty("host.resources", pack.toString());
        try (Host host = new Host(line -> { })) {
            host.run("login alice");
            assertFalse(host.run("tick").toString().contains("Crash"));
            stone(pack, 128);
            // A client that logs in after the half-clear file is written still ticks without a
            // crash.
            host.run("login bob");
            assertFalse(host.run("tick").toString().contains("Crash"));

            stone(pack, 129);
            host.run("login carol");
            // The tick output is exactly carol's crash lines, so the clients that logged in
            // earlier print nothing.
            assertEquals(Arrays.asList(crash("carol")), host.run("tick"));
            // dave logs in with the same over-half texture but runs no tick. His crash can only
            // come from drawing the screen.
            host.run("login dave");
            host.run("dave key 1");
            host.run("dave button 0");
            host.run("dave button 105");
            List<String> drawn = host.run("dave screen");
            // subList drops the first line of the screen dump, before the crash lines.
            assertEquals(Arrays.asList(crash("dave")), drawn.subList(1, drawn.size()));
        } finally {
            System.clearProperty("host.resources");
        }
    }
}
