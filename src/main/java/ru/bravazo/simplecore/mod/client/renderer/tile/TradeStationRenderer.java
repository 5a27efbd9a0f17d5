/*
 * Draws a trade station block in the world, turned to match its block metadata, in two passes: the
 * item as a floating entity, then the status text lines on one face. Each pass pushes and pops its
 * own matrix, so its transforms stay inside that pass. Item position and scale come from the
 * tile's renderer helper.
 */
package ru.bravazo.simplecore.mod.client.renderer.tile;

import javax.annotation.Nonnull;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.renderer.tileentity.AbstractTileEntityRenderer;
import ru.bravazo.simplecore.api.renderer.util.RenderItemHelper;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationRendererHelper;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationStatus;

public class TradeStationRenderer extends AbstractTileEntityRenderer<TileEntityTradeStation> {

    private final RenderItemHelper renderItem = new RenderItemHelper();

    @Override
    public void renderTileEntity(@Nonnull TileEntityTradeStation tileEntity, double posX, double posY, double posZ, float partialTicks) {
        // Metadata 2, 4 and 5 map to a yaw of 180, 90 and -90 degrees; any other value, for
        // example 3, keeps a rotation of 0.
        int metadata = tileEntity.func_145832_p();
        float rotation = 0.0F;

        if (metadata == 2) {
            rotation = 180.0F;
        }

        if (metadata == 4) {
            rotation = 90.0F;
        }

        if (metadata == 5) {
            rotation = -90.0F;
        }

        StationRendererHelper rendererHelper = tileEntity.getRendererHelper();

        // The item is drawn only when rendering is enabled in the settings and the stack is not
        // empty.
        if (tileEntity.getSettings().isRenderEnabled() && !tileEntity.getItemStack().isEmpty()) {
            StationRendererHelper.ItemRenderProperties properties = rendererHelper.getItemRenderProperties();

            GL11.glPushMatrix();
            GL11.glTranslated(properties.translateX(posX), properties.translateY(posY), properties.translateZ(posZ));
            // The item turns 180 degrees further than the text pass; for example, metadata 4 gives
            // -90 - 180 = -270.
            GL11.glRotatef(-rotation - 180.0F, 0.0F, 1.0F, 0.0F);
            GL11.glScalef(properties.getScale(), properties.getScale(), properties.getScale());
            // Lighting is off while the item entity is drawn and is turned back on right after.
            GL11.glDisable(GL11.GL_LIGHTING);
            renderItem.func_76986_a(rendererHelper.getEntityItem(), 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glPopMatrix();
        }

        if (!tileEntity.getStatus().getLines().isEmpty()) {
            GL11.glPushMatrix();
            // The pass moves to the block centre before rotating, so the face turns about the
            // middle of the block.
            GL11.glTranslatef((float) posX + 0.5F, (float) posY + 0.5F, (float) posZ + 0.5F);
            GL11.glRotatef(-rotation, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, -0.3125F, 0.5F);
            float scale = 0.5666667F;
            // Text scale: 0.016666668 × 0.5666667 ≈ 0.00944.
            float textScale = 0.016666668F * scale;
            GL11.glTranslatef(0.0F, 1.22F * scale, 0.07F * textScale);
            // The negative Y scale flips the axis, so text drawn downward in font coordinates
            // stands upright.
            GL11.glScalef(textScale, -textScale, textScale);
            GL11.glNormal3f(0.0F, 0.0F, -1.0F * textScale);
            GL11.glDepthMask(false);

            for (StationStatus.Line line : tileEntity.getStatus().getLines()) {
                // Each line starts at x = -40 in text units, takes its y from the line, and is
                // drawn in colour 16777215 (0xFFFFFF, white).
                this.func_147498_b().func_78276_b(line.getText(), -40, line.getLinePosY(), 16777215);
            }

            GL11.glDepthMask(true);
            // Depth writes are restored and the colour is reset to opaque white before the matrix
            // is popped.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glPopMatrix();
        }
    }
}
