// Host stand-in: FML 1.7.10 lifecycle event (see HOST.md).
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends FMLEvent {
}
