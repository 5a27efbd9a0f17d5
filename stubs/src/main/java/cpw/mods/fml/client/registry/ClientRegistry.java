// Host stand-in: FML 1.7.10 client registry of tile entity renderers (see HOST.md).
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    private static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> tileRenderers = new HashMap<>();

    /**
     * Only stores the pair, whereas FML also binds the renderer to the tile entity dispatcher.
     */
    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileClass, TileEntitySpecialRenderer renderer) {
        tileRenderers.put(tileClass, renderer);
    }

    public static TileEntitySpecialRenderer getTileEntityRenderer(Class<? extends TileEntity> tileClass) {
        return tileRenderers.get(tileClass);
    }
}
