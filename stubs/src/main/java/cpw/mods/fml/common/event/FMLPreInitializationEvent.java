// Host stand-in: FML 1.7.10 pre-init event (see HOST.md).
package cpw.mods.fml.common.event;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Only the mod log is offered here; the real FML event also gives the mod's configuration file and
 * directory.
 */
public class FMLPreInitializationEvent extends FMLEvent {
    private final String modId;

    public FMLPreInitializationEvent(String modId) {
        this.modId = modId;
    }

    public Logger getModLog() {
        return LogManager.getLogger(modId);
    }
}
