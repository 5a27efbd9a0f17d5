// Stand-in of the cutter's ru.justagod.cutter.invoke.Invoke: runs the given code only on the side it names.
package ru.justagod.cutter.invoke;

import java.util.function.Supplier;

import cpw.mods.fml.common.FMLCommonHandler;

public final class Invoke {
    private Invoke() {
    }

    public static void server(Runnable code) {
        if (FMLCommonHandler.instance().getSide().isServer()) code.run();
    }

    public static void client(Runnable code) {
        if (FMLCommonHandler.instance().getSide().isClient()) code.run();
    }

    public static <T> T serverValue(Supplier<T> code) {
        return FMLCommonHandler.instance().getSide().isServer() ? code.get() : null;
    }
}
