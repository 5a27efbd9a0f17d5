// Stand-in of Mojang authlib's MinecraftProfileTexture: a skin or cape texture of a profile; the host downloads none.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public enum Type { SKIN }
}
