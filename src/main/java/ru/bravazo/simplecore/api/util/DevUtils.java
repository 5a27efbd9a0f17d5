/*
 * Reports dev mode when any system property name begins with the GradleStart prefix.
 */
package ru.bravazo.simplecore.api.util;

public class DevUtils {

    public static boolean isDevMode() {
        return System.getProperties().stringPropertyNames().stream().anyMatch(key -> key.startsWith("net.minecraftforge.gradle.GradleStart"));
    }
}
