// Host stand-in: FML 1.7.10 lifecycle event base (see HOST.md).
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public class FMLEvent {
    public Side getSide() {
        return FMLCommonHandler.instance().getSide();
    }
}
