package ru.bravazo.simplecore.api.nbt.location;

import lombok.Data;

/**
 * A block column position. Made from a chunk, it is the chunk's first block, or its middle block
 * when centered.
 */
@Data
public class BlockPos {
    private final int posX;
    private final int posZ;

    public BlockPos(ChunkPos chunkPos, boolean centered) {
        int offset = centered ? 8 : 0;
        this.posX = (chunkPos.getPosX() << 4) + offset;
        this.posZ = (chunkPos.getPosZ() << 4) + offset;
    }
}
