/*
 * Screen for an exchange storage item, 178 by 195 with no title; it draws its background and two
 * fixed labels. When the mouse is over a 14 by 14 square at offset (156, 5), func_73863_a reads
 * properties from the container's item stack and passes them to func_146283_a as lines. Those
 * lines hold the opponent, the date, both prices with two decimals and a count-dependent noun, and
 * the exchange id, which is added only when field_75098_d of player.field_71075_bZ is true. Each
 * missing property falls back to a fixed default.
 */
package ru.bravazo.simplecore.mod.client.gui.container.exchange;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.util.StringUtils;
import ru.bravazo.simplecore.mod.client.gui.container.AbstractGuiContainerForItem;
import ru.bravazo.simplecore.mod.common.inventory.container.ContainerExchangeStorage;
import ru.bravazo.simplecore.mod.common.item.ItemExchangeStorage;

public class GuiContainerExchangeStorage extends AbstractGuiContainerForItem<ContainerExchangeStorage> {

    //region Constructors

    public GuiContainerExchangeStorage(ContainerExchangeStorage containerExchangeStorage) {
        super(containerExchangeStorage, 178, 195);
    }

    //endregion


    //region Overriding Methods

    @Override
    public void func_73863_a(int mousePosX, int mousePosY, float partialTicks) {
        super.func_73863_a(mousePosX, mousePosY, partialTicks);
        // The range is inclusive at 156 and 5 and exclusive at 170 and 19, relative to
        // field_147003_i and field_147009_r.
        if (mousePosX >= this.field_147003_i + 156 && mousePosY >= this.field_147009_r + 5 && mousePosX < this.field_147003_i + 156 + 14 && mousePosY < this.field_147009_r + 5 + 14) {
            ItemStack itemStack = this.container.getInventoryForItem().getItemStack();
            // A missing Price becomes "0". A stored value that is not a decimal string makes the
            // BigDecimal constructor throw NumberFormatException.
            BigDecimal price = new BigDecimal(ItemExchangeStorage.getItemProperty(itemStack, "Price").orElse("0"));
            BigDecimal opponentPrice = new BigDecimal(ItemExchangeStorage.getItemProperty(itemStack, "OpponentPrice").orElse("0"));
            List<String> info = new ArrayList<>();
            info.add("Информация о обмене:");
            info.add("\u00A76* \u00A77Оппонент: \u00A7e" + ItemExchangeStorage.getItemProperty(itemStack, "Opponent").orElse("неизвестен"));
            info.add("\u00A76* \u00A77Дата: \u00A7e" + ItemExchangeStorage.getItemProperty(itemStack, "Date").orElse("неизвестна"));
            // The amount is printed with two decimals, while StringUtils.dependName gets
            // longValue(), which truncates; 2.75 is printed as 2.75 but picks its noun form from
            // 2.
            info.add("\u00A76* \u00A77Вы получили: \u00A7e" + String.format("%.2f", price.doubleValue()) + " " + StringUtils.dependName(price.longValue(), "монета", "монеты", "монет"));
            info.add("\u00A76* \u00A77Вы заплатили: \u00A7e" + String.format("%.2f", opponentPrice.doubleValue()) + " " + StringUtils.dependName(opponentPrice.longValue(), "монета", "монеты", "монет"));
            if (this.player.field_71075_bZ.field_75098_d)
                info.add("\u00A76* \u00A77ID: \u00A7e" + ItemExchangeStorage.getItemProperty(itemStack, "ExchangeId").orElse("неизвестен"));
            // Called after super.func_73863_a, so these lines are drawn last, over everything
            // else.
            this.func_146283_a(info, mousePosX, mousePosY);
        }
    }

    //endregion


    //region Protected Methods

    @Override
    protected ResourceLocation createTextureLocation() {
        return new ResourceLocation("simplecore", "textures/gui/exchanges/exchange_storage.png");
    }

    @Override
    protected String createTitle() {
        return null;
    }

    //endregion


    //region Drawing

    @Override
    protected void func_146979_b(int mousePosX, int mousePosY) {
        this.field_146289_q.func_78276_b("Вы получили:", 8, 9, 4210752);
        this.field_146289_q.func_78276_b("Инвентарь:", 8, 100, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mousePosX, int mousePosY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(this.textureLocation);
        // Uses a literal 178 for the width, the same value the constructor passes in for
        // field_146999_f.
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, 178, this.field_147000_g);
    }

    //endregion

}
