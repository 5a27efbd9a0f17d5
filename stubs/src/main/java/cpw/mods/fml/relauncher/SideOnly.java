// Host stand-in: FML 1.7.10 side marker; the host loads both sides from one classpath and strips nothing (see HOST.md).
package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
    Side value();
}
