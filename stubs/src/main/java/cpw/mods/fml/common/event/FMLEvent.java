// Host stand-in: FML 1.7.10 lifecycle event base (see HOST.md).
package cpw.mods.fml.common.event;

public class FMLEvent {
}
