/*
 * Backpack screen, 248 by 238, with no title. In func_73866_w_ a lock button is added only when
 * ItemBackpack.isOwner accepts the stack from func_70694_bm and this player; the button gets this
 * screen so it can reach the LockState built in the constructor. func_146976_a draws the
 * background and then every entry of field_146292_n over it, and func_73863_a calls func_146111_b
 * on each entry after the superclass pass.
 */
package ru.bravazo.simplecore.mod.client.gui.container;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.state.LockState;
import ru.bravazo.simplecore.api.util.ItemStackHelper;
import ru.bravazo.simplecore.mod.client.gui.widgets.button.ButtonBackpackLock;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerBackpack;
import ru.bravazo.simplecore.mod.common.item.ItemBackpack;

public class GuiContainerBackpack extends AbstractGuiContainerForItem<ContainerBackpack> {

    public GuiContainerBackpack(ContainerBackpack containerBackpack) {
        super(containerBackpack, 248, 238);
        // Read once from the held backpack; the lock button toggles this copy.
        this.lockState = new LockState(ItemStackHelper.getPreparedTagCompound(getInventoryStack()));
    }

    /**
     * Exposed through getLockState so the lock button can read and toggle it.
     */
    private final LockState lockState;

    public LockState getLockState() {
        return lockState;
    }

    /**
     * Returns whatever func_70694_bm yields at call time, not the stack present when the screen
     * opened.
     */
    public ItemStack getInventoryStack() {
        return this.player.func_70694_bm();
    }

    @Override
    protected ResourceLocation createTextureLocation() {
        return new ResourceLocation("simplecore", "textures/gui/backpack_inventory.png");
    }

    @Override
    protected String createTitle() {
        return null;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (ItemBackpack.isOwner(this.player.func_70694_bm(), this.player)) {
            // Placed at offset (209, 155) from field_147003_i and field_147009_r. Non-owners get
            // no lock button at all.
            this.field_146292_n.add(new ButtonBackpackLock(this, this.field_147003_i + 209, this.field_147009_r + 155));
        }
    }

    @Override
    protected void func_146284_a(@Nonnull GuiButton button) {
        // Only the button with id 0 acts: the lock button toggles the lock and sends the message with
        // the stack from func_70694_bm at click time.
        if (button.field_146127_k == 0) {
            ((ButtonBackpackLock) button).actionPerformed();
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        for (Object object : this.field_146292_n) {
            GuiButton button = (GuiButton) object;
            button.func_146111_b(mouseX, mouseY);
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(this.textureLocation);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
        // Buttons are drawn after the background texture so they appear over it.
        for (Object object : this.field_146292_n) {
            GuiButton button = (GuiButton) object;
            button.func_146112_a(this.field_146297_k, mouseX, mouseY);
        }
    }

}
