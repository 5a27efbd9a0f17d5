// Host stand-in: FML 1.7.10 client registry of tile entity renderers and key bindings (see HOST.md).
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    private static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> tileRenderers = new HashMap<>();
    private static final List<KeyBinding> keyBindings = new ArrayList<>();

    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileClass, TileEntitySpecialRenderer renderer) {
        tileRenderers.put(tileClass, renderer);
    }

    public static void registerKeyBinding(KeyBinding binding) {
        keyBindings.add(binding);
    }

    public static TileEntitySpecialRenderer getTileEntityRenderer(Class<? extends TileEntity> tileClass) {
        return tileRenderers.get(tileClass);
    }

    public static List<KeyBinding> getKeyBindings() {
        return keyBindings;
    }
}
