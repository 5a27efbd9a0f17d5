// Stand-in of Mojang authlib's MinecraftProfileTexture: a skin or cape texture of a profile, by URL.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public enum Type { SKIN }

    private final String url;

    public MinecraftProfileTexture(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
