/*
 * Client-only helper that prepares how the station's trade item is drawn. A reused EntityItem
 * carries the current trade stack, and ItemRenderProperties holds a scale and an offset from the
 * block origin. Each client tick first updates the properties from the station's settings, facing
 * and item, then loads the stack into the entity item. The shared-tick hook throws, so callers
 * must invoke only processClientTick on this component.
 */
package ru.bravazo.simplecore.mod.common.tileentity.trade;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemBlock;

import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.component.TileEntityComponentUpdatable;
import ru.bravazo.simplecore.mod.util.direction.ItemRenderDirection;

public class StationRendererHelper extends TileEntityComponentUpdatable<TileEntityTradeStation> {
    /**
     * One entity item, created without a world at the origin, is kept for the component's lifetime
     * and only has its stack replaced on each client tick.
     */
    private final EntityItem entityItem = new EntityItem(null, 0, 0, 0);
    private final ItemRenderProperties itemRenderProperties;

    public EntityItem getEntityItem() {
        return entityItem;
    }

    public ItemRenderProperties getItemRenderProperties() {
        return itemRenderProperties;
    }

    public StationRendererHelper(TileEntityTradeStation tileEntity) {
        super(tileEntity);
        entityItem.field_70290_d = 0F;
        this.itemRenderProperties = new ItemRenderProperties();
    }

    /**
     * Throws IllegalStateException on any call, which marks this component as client-side only.
     */
    @Override
    public void processCommonTick() {
        throw new IllegalStateException("This component not working at server side");
    }

    @Override
    public void processClientTick() {
        itemRenderProperties.processClientTick(this.tileEntity);
        entityItem.func_92058_a(this.tileEntity.getItemStack().getItemStack());
    }

    public static class Messages {
        private final List<String> lines = new ArrayList<>();
    }

    /**
     * Offsets start at the block centre (0.5 on each axis) and move one block along an axis chosen
     * from the render direction and the block facing.
     */
    public static class ItemRenderProperties {
        private ItemRenderDirection lastDirection;

        private float posX;
        private float posY;
        private float posZ;

        private float scale;

        public float getScale() {
            return scale;
        }

        public void processClientTick(TileEntityTradeStation tileEntity) {
            // Scale is recomputed on every tick, so it follows changes to the item even while the
            // direction stays the same.
            this.scale = calcScale(tileEntity.getItemStack());

            ItemRenderDirection renderDirection = tileEntity.getSettings().getRenderDirection();
            // Positions are recomputed only when the render direction differs from the last one
            // seen. lastDirection starts null, so the first tick computes them unless the
            // direction itself is null; before that, all offsets are 0.
            if (lastDirection == renderDirection) {
                return;
            }
            lastDirection = renderDirection;

            // Facing values 0, 1 and 2 have their own cases below, and every other value takes the
            // final else of each branch.
            int blockFacing = tileEntity.func_145832_p();

            posX = .5F;
            posY = .5F;
            posZ = .5F;

            if (renderDirection == ItemRenderDirection.UP) {
                this.posY += 1;
            } else if (renderDirection == ItemRenderDirection.DOWN) {
                this.posY -= 1;
            } else if (renderDirection == ItemRenderDirection.LEFT) {
                // Example: LEFT with facing 2 moves posX from 0.5 to 1.5 and leaves posY and posZ
                // at 0.5, while RIGHT with the same facing gives -0.5.
                if (blockFacing == 0) {
                    this.posX -= 1;
                } else if (blockFacing == 1) {
                    this.posZ -= 1;
                } else if (blockFacing == 2) {
                    this.posX += 1;
                } else {
                    this.posZ += 1;
                }
            } else if (renderDirection == ItemRenderDirection.RIGHT) {
                if (blockFacing == 0) {
                    this.posX += 1;
                } else if (blockFacing == 1) {
                    this.posZ += 1;
                } else if (blockFacing == 2) {
                    this.posX -= 1;
                } else {
                    this.posZ -= 1;
                }
            } else {
                // Any direction other than UP, DOWN, LEFT or RIGHT lands here and shifts along the
                // other horizontal axis; for example, facing 1 gives posX -0.5.
                if (blockFacing == 0) {
                    this.posZ += 1;
                } else if (blockFacing == 1) {
                    this.posX -= 1;
                } else if (blockFacing == 2) {
                    this.posZ -= 1;
                } else {
                    this.posX += 1;
                }
            }
        }

        private float calcScale(StationItemStack stack) {
            // Block items draw at full size, and everything else, including an empty slot, draws
            // at 0.8.
            return !stack.isEmpty() && stack.getItemStack().func_77973_b() instanceof ItemBlock ? 1.0F : 0.8F;
        }

        /**
         * Adds the cached offset to a caller's coordinate; for example, posX 1.5 plus 0.25 gives
         * 1.75.
         */
        public float translateX(double posX) {
            return (float) (this.posX + posX);
        }

        public float translateY(double posY) {
            return (float) (this.posY + posY);
        }

        public float translateZ(double posZ) {
            return (float) (this.posZ + posZ);
        }
    }
}
