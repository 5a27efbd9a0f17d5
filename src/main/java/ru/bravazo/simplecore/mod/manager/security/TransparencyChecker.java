/*
 * Guards against a see-through replacement of the stone block texture. canCheckNow throttles
 * checks to one every five seconds. check loads the current stone texture through the client
 * resource manager and counts pixels whose ARGB value is exactly zero. When more than half of the
 * pixels are such pixels, it asks the SecurityManager to stop the game. If the texture cannot be
 * loaded, nothing happens.
 */
package ru.bravazo.simplecore.mod.manager.security;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.SimpleResource;
import net.minecraft.util.ResourceLocation;

public class TransparencyChecker {
    private final ru.bravazo.simplecore.mod.manager.SecurityManager securityManager;
    private final ResourceLocation stoneTextureLocation = new ResourceLocation(
            "minecraft", "textures/blocks/stone.png"
    );
    private long timeToNextTickCheck = 0;

    public TransparencyChecker(ru.bravazo.simplecore.mod.manager.SecurityManager securityManager) {
        this.securityManager = securityManager;
    }

    public boolean canCheckNow() {
        // A true result also claims the slot, pushing the next allowed time 5000 ms ahead, so
        // callers are expected to run check right after it.
        if (timeToNextTickCheck > System.currentTimeMillis()) return false;
        timeToNextTickCheck = System.currentTimeMillis() + 5000;
        return true;
    }

    public void check() {
        BufferedImage texture = getTextureForCheck();

        if (texture != null) {
            int width = texture.getWidth();
            int height = texture.getHeight();
            int transparentPoints = 0;

            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    if (texture.getRGB(i, j) == 0) {
                        transparentPoints++;
                    }
                }
            }

            // For a 16x16 texture, 129 zero pixels give 129/256 ≈ 0.504 and stop the game, while
            // 128 give exactly 0.5 and pass.
            if (((float) transparentPoints / (width * height)) > 0.5) {
                securityManager.stopMinecraft("Founded transparent texture!");
            }
        }
    }

    private BufferedImage getTextureForCheck() {
        try {
            IResource resource = Minecraft.func_71410_x().func_110442_L().func_110536_a(stoneTextureLocation);
            // Only SimpleResource results are read; any other kind is treated as unavailable.
            if (!(resource instanceof SimpleResource)) return null;
            // try-with-resources closes the stream even when ImageIO fails. ImageIO.read can also
            // return null for an unreadable format, and check then does nothing.
            try (InputStream stream = resource.func_110527_b()) {
                return ImageIO.read(stream);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
