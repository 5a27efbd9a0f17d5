/*
 * Names five directions for placing a rendered item next to a block and steps through them in the
 * fixed cycle UP, RIGHT, FORWARD, LEFT, DOWN. getPosFromDirection moves integer block coordinates
 * one block in a direction, and the horizontal moves rotate with a facing number from 0 to 3. The
 * nested Pos does the same with float coordinates and adds a half-block on each move. It remembers
 * the last direction, so repeating that direction changes nothing. getTranslation builds a
 * localisation key from the constant's name.
 */
package ru.bravazo.simplecore.mod.util.direction;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ChunkCoordinates;

public enum ItemRenderDirection {

    UP,
    DOWN,
    LEFT,
    RIGHT,
    FORWARD;

    /**
     * DOWN, and any value not matched here, including null, wraps back to UP.
     */
    public static ItemRenderDirection getNext(ItemRenderDirection directionFrom) {
        if (directionFrom == ItemRenderDirection.UP) {
            return ItemRenderDirection.RIGHT;
        } else if (directionFrom == ItemRenderDirection.RIGHT) {
            return ItemRenderDirection.FORWARD;
        } else if (directionFrom == ItemRenderDirection.FORWARD) {
            return ItemRenderDirection.LEFT;
        } else if (directionFrom == ItemRenderDirection.LEFT) {
            return ItemRenderDirection.DOWN;
        }

        return ItemRenderDirection.UP;
    }

    /**
     * A facing outside 0–2, such as 5 or -1, takes the last branch like facing 3. LEFT and RIGHT
     * are always opposite; for example RIGHT with facing 2 turns (10, 64, 10) into (9, 64, 10).
     */
    public static ChunkCoordinates getPosFromDirection(ItemRenderDirection direction, int facing, int posX, int posY, int posZ) {
        if (direction == ItemRenderDirection.UP || direction == ItemRenderDirection.DOWN) {
            posY += direction == ItemRenderDirection.UP ? 1 : -1;
        } else if (direction == ItemRenderDirection.LEFT) {
            if (facing == 0) {
                posX--;
            } else if (facing == 1) {
                posZ--;
            } else if (facing == 2) {
                posX++;
            } else {
                posZ++;
            }
        } else if (direction == ItemRenderDirection.RIGHT) {
            if (facing == 0) {
                posX++;
            } else if (facing == 1) {
                posZ++;
            } else if (facing == 2) {
                posX--;
            } else {
                posZ--;
            }
        } else {
            // Reached by FORWARD and also by a null direction; facing 0 moves +Z and facing 1
            // moves -X.
            if (facing == 0) {
                posZ++;
            } else if (facing == 1) {
                posX--;
            } else if (facing == 2) {
                posZ--;
            } else {
                posX++;
            }
        }

        return new ChunkCoordinates(posX, posY, posZ);
    }

    /**
     * Holds a float position that update shifts one step at a time, keeping the block facing
     * fixed.
     */
    public static class Pos {
        private final int blockFacing;

        private float posX;
        private float posY;
        private float posZ;

        private ItemRenderDirection lastDirection;

        public Pos(int blockFacing, float posX, float posY, float posZ, ItemRenderDirection lastDirection) {
            this.blockFacing = blockFacing;
            this.posX = posX;
            this.posY = posY;
            this.posZ = posZ;
            this.lastDirection = lastDirection;
        }

        /**
         * The coordinates start at 0 and lastDirection starts null, so the first update with any
         * direction applies.
         */
        public Pos(int blockFacing) {
            this.blockFacing = blockFacing;
        }

        /**
         * Calling update again with the same direction leaves the position unchanged.
         */
        public void update(ItemRenderDirection direction) {
            if (this.lastDirection != direction) {
                this.lastDirection = direction;

                // The half-block is added on every applied update, not only the first. With facing
                // 0, update(UP) gives (0.5, 1.5, 0.5), and then update(RIGHT) gives (2.0, 2.0,
                // 1.0).
                this.posX += .5f;
                this.posY += .5f;
                this.posZ += .5f;

                if (direction == ItemRenderDirection.UP) {
                    this.posY += 1.f;
                } else if (direction == ItemRenderDirection.DOWN) {
                    this.posY -= 1.f;
                } else if (direction == ItemRenderDirection.LEFT) {
                    if (this.blockFacing == 0) {
                        this.posX -= 1.f;
                    } else if (this.blockFacing == 1) {
                        this.posZ -= 1.f;
                    } else if (this.blockFacing == 2) {
                        this.posX += 1.f;
                    } else {
                        this.posZ += 1.f;
                    }
                } else if (direction == ItemRenderDirection.RIGHT) {
                    if (this.blockFacing == 0) {
                        this.posX += 1.f;
                    } else if (this.blockFacing == 1) {
                        this.posZ += 1.f;
                    } else if (this.blockFacing == 2) {
                        this.posX -= 1.f;
                    } else {
                        this.posZ -= 1.f;
                    }
                } else {
                    // FORWARD or null lands here and mirrors the FORWARD offsets in
                    // getPosFromDirection.
                    if (this.blockFacing == 0) {
                        this.posZ += 1.f;
                    } else if (this.blockFacing == 1) {
                        this.posX -= 1.f;
                    } else if (this.blockFacing == 2) {
                        this.posZ -= 1.f;
                    } else {
                        this.posX += 1.f;
                    }
                }
            }
        }

        public int getBlockFacing() {
            return blockFacing;
        }

        public float getPosX() {
            return posX;
        }

        public float getPosY() {
            return posY;
        }

        public float getPosZ() {
            return posZ;
        }

        public ItemRenderDirection getLastDirection() {
            return lastDirection;
        }

    }

    public String getTranslation() {
        // The key ends in the lower-cased constant name; FORWARD gives
        // "gui.button.trade_station.item_render_direction.forward".
        return I18n.func_135052_a("gui.button.trade_station.item_render_direction." + this.toString().toLowerCase());
    }

}
