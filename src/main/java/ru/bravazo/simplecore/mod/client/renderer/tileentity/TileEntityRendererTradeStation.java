package ru.bravazo.simplecore.mod.client.renderer.tileentity;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

import ru.bravazo.simplecore.api.renderer.tileentity.AbstractTileEntityRenderer;
import ru.bravazo.simplecore.mod.common.tileentity.TileEntityTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationRendererHelper;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationStatus;

public class TileEntityRendererTradeStation extends AbstractTileEntityRenderer<TileEntityTradeStation> {

    @Override
    public void renderTileEntity(@Nonnull TileEntityTradeStation tileEntity, double posX, double posY, double posZ, float partialTicks, int destroyStage, float alpha) {
        // Rotation follows the block metadata: 2 gives 180°, 4 gives 90° and 5 gives -90°. Any
        // other value leaves it at 0.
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

        // The item is drawn only when the settings allow it and the station holds a stack. The
        // helper supplies the offsets and the scale.
        if (tileEntity.getSettings().isRenderEnabled() && !tileEntity.getItemStack().isEmpty()) {
            StationRendererHelper.ItemRenderProperties properties = rendererHelper.getItemRenderProperties();

            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(properties.translateX(posX), properties.translateY(posY), properties.translateZ(posZ));
            // The item turns opposite to the text. With metadata 4 the item turns by -270° and the
            // text by -90°.
            GlStateManager.func_179114_b(-rotation - 180.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager.func_179152_a(properties.getScale(), properties.getScale(), properties.getScale());
            // Lighting is off only for the item draw and is switched back on before the matrix
            // pop.
            GlStateManager.func_179140_f();
            Minecraft.func_71410_x().func_175599_af().func_181564_a(rendererHelper.getStack(), ItemCameraTransforms.TransformType.FIXED);
            GlStateManager.func_179145_e();
            GlStateManager.func_179121_F();
        }

        if (!tileEntity.getStatus().getLines().isEmpty()) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b((float) posX + 0.5F, (float) posY + 0.5F, (float) posZ + 0.5F);
            GlStateManager.func_179114_b(-rotation, 0.0F, 1.0F, 0.0F);
            GlStateManager.func_179109_b(0.0F, -0.3125F, 0.5F);
            float scale = 0.5666667F;
            // rotation is reused here as the text scale: 0.016666668 × 0.5666667 ≈ 0.00944.
            rotation = 0.016666668F * scale;
            GlStateManager.func_179109_b(0.0F, 1.22F * scale, 0.07F * rotation);
            // The negative Y scale turns the text upright, because font coordinates grow downward.
            GlStateManager.func_179152_a(rotation, -rotation, rotation);
            GlStateManager.func_187432_a(0.0F, 0.0F, -1.0F * rotation);
            // Depth writes are off while the lines are drawn and are restored right after the
            // loop.
            GlStateManager.func_179132_a(false);

            for (StationStatus.Line line : tileEntity.getStatus().getLines()) {
                // Each line starts 40 font units left of centre and is drawn in white. Its height
                // comes from the line itself.
                this.func_147498_b().func_78276_b(line.getText(), -40, line.getLinePosY(), 16777215);
            }

            GlStateManager.func_179132_a(true);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.func_179121_F();
        }
    }
}
