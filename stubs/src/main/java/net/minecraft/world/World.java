// Host stand-in: Minecraft 1.7.10 world: blocks, metadata and tile entities kept in maps by position (see HOST.md).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class World implements IBlockAccess {
    public boolean field_72995_K;
    public Random field_73012_v = new Random();
    public WorldProvider field_73011_w = new WorldProvider();
    public List<Entity> field_72996_f = new ArrayList<>();
    public final Map<Long, Block> blocks = new HashMap<>();
    public final Map<Long, Integer> metadata = new HashMap<>();
    public final Map<Long, TileEntity> tileEntities = new HashMap<>();
    public List<TileEntity> field_147482_g = new ArrayList<>();

    public World(boolean remote) {
        this.field_72995_K = remote;
    }

    public static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    /**
     * Every x and z counts as present here; Minecraft also requires the chunk at x and z to exist.
     */
    public boolean func_72899_e(int x, int y, int z) {
        return y >= 0 && y < 256;
    }

    @Override
    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        return block != null ? block : Blocks.field_150350_a;
    }

    @Override
    public int func_72805_g(int x, int y, int z) {
        Integer meta = metadata.get(key(x, y, z));
        return meta != null ? meta : 0;
    }

    @Override
    public TileEntity func_147438_o(int x, int y, int z) {
        return tileEntities.get(key(x, y, z));
    }

    /**
     * Unlike Minecraft, this returns true and sends the flag 2 update even when block and metadata
     * are unchanged. It also ignores flag 1 neighbour notification, calls no added hook on the new
     * block and updates no light. Tile entities are made only for ITileEntityProvider blocks, not
     * through Forge's hasTileEntity.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        if (!func_72899_e(x, y, z)) return false;
        long key = key(x, y, z);
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (old != block && old != Blocks.field_150350_a) old.func_149749_a(this, x, y, z, old, oldMeta);
        if (old != block) func_147475_p(x, y, z);
        if (block == null || block == Blocks.field_150350_a) {
            blocks.remove(key);
            metadata.remove(key);
        } else {
            blocks.put(key, block);
            metadata.put(key, meta & 15);
            if (block instanceof ITileEntityProvider && func_147438_o(x, y, z) == null) {
                TileEntity tileEntity = ((ITileEntityProvider) block).func_149915_a(this, meta);
                if (tileEntity != null) func_147455_a(x, y, z, tileEntity);
            }
        }
        if ((flags & 2) != 0) host.ServerPlay.blockChanged(this, x, y, z);
        return true;
    }

    public boolean func_147468_f(int x, int y, int z) {
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    /**
     * Unlike Minecraft, this returns true even when the metadata is unchanged, where Minecraft
     * returns false, and it ignores flag 1.
     */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        long key = key(x, y, z);
        if (!blocks.containsKey(key)) return false;
        metadata.put(key, meta & 15);
        if ((flags & 2) != 0) host.ServerPlay.blockChanged(this, x, y, z);
        return true;
    }

    public void func_147455_a(int x, int y, int z, TileEntity tileEntity) {
        TileEntity old = tileEntities.remove(key(x, y, z));
        if (old != null) {
            old.func_145843_s();
            field_147482_g.remove(old);
        }
        tileEntity.func_145834_a(this);
        tileEntity.field_145851_c = x;
        tileEntity.field_145848_d = y;
        tileEntity.field_145849_e = z;
        tileEntity.func_145829_t();
        tileEntities.put(key(x, y, z), tileEntity);
        field_147482_g.add(tileEntity);
    }

    public void func_147475_p(int x, int y, int z) {
        TileEntity old = tileEntities.remove(key(x, y, z));
        if (old != null) {
            old.func_145843_s();
            field_147482_g.remove(old);
        }
    }

    public void func_147471_g(int x, int y, int z) {
        host.ServerPlay.blockChanged(this, x, y, z);
    }

    public void func_147458_c(int x1, int y1, int z1, int x2, int y2, int z2) {
        // host: no blocks are drawn, so none is redrawn
    }

    public void func_147453_f(int x, int y, int z, Block block) {
        // host: the neighbours (comparators) are not told
    }

    public void func_147460_e(int x, int y, int z, Block block) {
        // host: the neighbours are not notified
    }

    public int func_94577_B(int x, int y, int z) {
        int[][] offsets = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
        int power = 0;
        for (int side = 0; side < offsets.length; side++) {
            int nx = x + offsets[side][0], ny = y + offsets[side][1], nz = z + offsets[side][2];
            Block neighbour = func_147439_a(nx, ny, nz);
            if (neighbour != null) power = Math.max(power, neighbour.func_149709_b(this, nx, ny, nz, side));
        }
        return power;
    }

    /**
     * Any stored block above counts as cover here; Minecraft's height map skips blocks with zero
     * light opacity.
     */
    public boolean func_72937_j(int x, int y, int z) {
        for (int above = y; above < 256; above++) {
            if (blocks.containsKey(key(x, above, z))) return false;
        }
        return true;
    }

    public boolean func_72935_r() {
        // host: no day cycle, always day
        return true;
    }

    public boolean func_72896_J() {
        // host: no weather
        return false;
    }

    public boolean func_72911_I() {
        // host: no weather
        return false;
    }

    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        host.ServerPlay.spawned(this, entity);
        return true;
    }

    /**
     * This tests the entity's position point with the bounds included, whereas Minecraft tests
     * whether the entity's bounding box overlaps the box.
     */
    public List func_72872_a(Class entityClass, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (entityClass.isInstance(entity)
                    && entity.field_70165_t >= box.field_72340_a && entity.field_70165_t <= box.field_72336_d
                    && entity.field_70163_u >= box.field_72338_b && entity.field_70163_u <= box.field_72337_e
                    && entity.field_70161_v >= box.field_72339_c && entity.field_70161_v <= box.field_72334_f) {
                found.add(entity);
            }
        }
        return found;
    }

    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
        // host: no sound is played; the console prints it
        host.ServerPlay.sound(this, x, y, z, sound);
    }
}
