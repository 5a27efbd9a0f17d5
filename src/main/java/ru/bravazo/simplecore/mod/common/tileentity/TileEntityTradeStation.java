/*
 * Player-run trading block: an owner sets a trade item, price and trade type, and other players
 * buy from it or sell to it for coins handled by the integration manager. processingPurchase is
 * the entry point: it rejects an invalid price, an unconfigured station or its own owner, then
 * repeats one buy or sell transaction per requested unit until the first failure. Each transaction
 * moves money and items in a fixed order and undoes its earlier steps when a later one fails. The
 * station keeps stats, settings and owner data, which are sent to clients in the description
 * packet and saved with the inventory. Client ticks drive rendering and status helpers.
 */
package ru.bravazo.simplecore.mod.common.tileentity;

import java.math.BigDecimal;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

import ru.bravazo.simplecore.api.tile.TileEntityCoreInventory;
import ru.bravazo.simplecore.api.tile.component.impl.PowerComponent;
import ru.bravazo.simplecore.api.util.InventoryUtils;
import ru.bravazo.simplecore.api.util.StringUtils;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.simplecore.mod.common.inventory.InventoryTradeStation;
import ru.bravazo.simplecore.mod.common.tileentity.component.impl.OwnerComponent;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationItemStack;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationRendererHelper;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationSettings;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationStats;
import ru.bravazo.simplecore.mod.common.tileentity.trade.StationStatus;
import ru.bravazo.simplecore.mod.manager.network.MessageToast;

public class TileEntityTradeStation extends TileEntityCoreInventory<InventoryTradeStation> implements ISidedInventory {

    // Owner component

    private final OwnerComponent<TileEntityTradeStation> owner = new OwnerComponent<>(this);
    /**
     * Owner record; it decides owner-only access and self-trade rejection, and it is the account
     * paid or charged in non-infinity trades.
     */
    public OwnerComponent<TileEntityTradeStation> getOwner() {
        return owner;
    }

    // Power component

    private final PowerComponent<TileEntityTradeStation> powerComponent = new PowerComponent<>(this);
    public PowerComponent<TileEntityTradeStation> getPowerComponent() {
        return powerComponent;
    }

    // Rendering helpers

    private final StationRendererHelper rendererHelper = new StationRendererHelper(this);
    public StationRendererHelper getRendererHelper() {
        return rendererHelper;
    }

    private final StationStatus status = new StationStatus(this);
    public StationStatus getStatus() {
        return status;
    }

    // Stations managers

    private final StationStats stats = new StationStats();
    public StationStats getStats() {
        return stats;
    }

    private final StationSettings settings = new StationSettings();
    public StationSettings getSettings() {
        return settings;
    }

    private final StationItemStack itemStack = new StationItemStack(this);
    public StationItemStack getItemStack() {
        return itemStack;
    }

    // Usage flag

    private boolean alreadyUsed = false;
    /**
     * Flag that is only stored and returned here; nothing in this class reads it.
     */
    public void setAlreadyUsed(boolean alreadyUsed) {
        this.alreadyUsed = alreadyUsed;
    }
    public boolean isAlreadyUsed() {
        return alreadyUsed;
    }

    // Initialization

    public TileEntityTradeStation(){
        this.setDataSendTickRate(10);
    }

    // Not override methods

    public boolean hasInventoryAccess(EntityPlayer player){
        // Access is granted if any one of these holds: the player owns the station, holds the
        // "group.headmoder" permission, or may break the block at this tile's coordinates.
        return  this.owner.isOwner(player) ||
                SimpleCore.getInstance().getIntegrationManager().hasPermission(player, "group.headmoder") ||
                SimpleCore.getInstance().getIntegrationManager().canBreakBlock(player, field_145851_c, field_145848_d, field_145849_e);
    }

    public boolean hasOwnerAccess(EntityPlayer player){
        return this.owner.isOwner(player);
    }

    public boolean isOwned(){
        return this.owner.isOwned();
    }

    public void processingPurchase(EntityPlayerMP player, int quantity){

        // compareTo returns 1 only for a positive price, so zero or negative prices are rejected:
        // a price of 0 gives 0, which is below 1.
        if (settings.getPrice().compareTo(BigDecimal.ZERO) < 1){
            MessageToast message = new MessageToast(
                EnumChatFormatting.BLACK + "Торговля недоступна",
                EnumChatFormatting.BLACK + "цена меньше 1 монеты",
                SimpleToast.Type.SUCCESS,
                SimpleToast.Icon.INFO,
                2_000
            );
            SimpleCore.getInstance().getNetworkManager().sendTo(message, player);
            return;
        }

        ItemStack itemStackTrade = inventory.getItemStackTrade();
        // An unowned station, a missing trade item, or a trade stack of size zero or less counts
        // as not set up.
        if (!owner.isOwned() || itemStackTrade == null || itemStackTrade.field_77994_a <= 0){
            MessageToast message = new MessageToast(
                EnumChatFormatting.BLACK + "Станция еще не",
                EnumChatFormatting.BLACK + "настроена владельцем",
                SimpleToast.Type.SUCCESS,
                SimpleToast.Icon.INFO,
                2_000
            );
            SimpleCore.getInstance().getNetworkManager().sendTo(message, player);
            return;
        }

        // The owner cannot trade with their own station.
        if (owner.isOwner(player)){
            MessageToast message = new MessageToast(
                EnumChatFormatting.BLACK + "Торговля недоступна",
                EnumChatFormatting.BLACK + "с самим собой.",
                SimpleToast.Type.SUCCESS,
                SimpleToast.Icon.INFO,
                2_000
            );
            SimpleCore.getInstance().getNetworkManager().sendTo(message, player);
            return;
        }

        // Each pass is one unit of the trade. The loop stops at the first failed transaction, and
        // units already completed stay committed: a request for 5 that fails on the third leaves 2
        // done.
        int completeTransactions = 0;
        for (int i = 0; i < quantity; i++) {
            if (settings.getTradeType() == StationSettings.TradeType.BUY){
                if (buyTransaction(player, itemStackTrade)) completeTransactions++;
                else break;
            }
            else {
                if (sellTransaction(player, itemStackTrade)) completeTransactions++;
                else break;
            }
        }

        // When nothing succeeded, only the failure toast sent by the transaction remains, with no
        // summary and no sound.
        if (completeTransactions > 0){
            sendFinalToast(completeTransactions, player);
            playSound();
        }

    }

    /**
     * Money is taken before goods are moved, so every later failure path refunds the price to keep
     * the buyer whole.
     */
    private boolean buyTransaction(EntityPlayerMP player, @Nonnull ItemStack itemStackTrade){
        if (!SimpleCore.getInstance().getIntegrationManager().decrMoney(player, settings.getPrice())){
            MessageToast message = new MessageToast(
                EnumChatFormatting.BLACK + "У тебя недостаточно",
                EnumChatFormatting.BLACK + "монет для покупки.",
                SimpleToast.Type.SUCCESS,
                SimpleToast.Icon.INFO,
                2_000
            );
            SimpleCore.getInstance().getNetworkManager().sendTo(message, player);
            return false;
        }

        // An infinity station hands out a copy of the trade stack and never runs out. Otherwise
        // the goods come out of the inventory at slot index func_70302_i_() - 1.
        ItemStack itemStackPurchased = settings.isInfinity() ? itemStackTrade.func_77946_l() : inventory.extractItem(itemStackTrade, inventory.func_70302_i_() - 1, false);
        if (itemStackPurchased == null){
            MessageToast message = new MessageToast(
                EnumChatFormatting.BLACK + "В станции закончились",
                EnumChatFormatting.BLACK + "ресурсы для продажи.",
                SimpleToast.Type.SUCCESS,
                SimpleToast.Icon.INFO,
                2_000
            );
            SimpleCore.getInstance().getNetworkManager().sendTo(message, player);
            // Transaction declined, refund the buyer
            SimpleCore.getInstance().getIntegrationManager().addMoney(player, settings.getPrice());
            return false;
        }

        if (!player.field_71071_by.func_70441_a(itemStackPurchased)){
            // Goods that did not fit are put back into the station before the refund; an infinity
            // station's copy was never taken from it.
            if (!settings.isInfinity()) inventory.addItem(itemStackPurchased, inventory.func_70302_i_() - 1);
            MessageToast message = new MessageToast(
                EnumChatFormatting.BLACK + "У тебя недостаточно",
                EnumChatFormatting.BLACK + "места в инвентаре.",
                SimpleToast.Type.SUCCESS,
                SimpleToast.Icon.INFO,
                2_000
            );
            SimpleCore.getInstance().getNetworkManager().sendTo(message, player);
            // Transaction declined, refund the buyer
            SimpleCore.getInstance().getIntegrationManager().addMoney(player, settings.getPrice());
            return false;
        }

        // The owner receives the price times the configured tax multiplier: a price of 100 with a
        // multiplier of 0.9 pays 90. An infinity station pays no owner but still records the
        // trade.
        BigDecimal profit = settings.getPrice().multiply(SimpleCore.getInstance().getConfig().getTaxMultiplier());
        if (!settings.isInfinity()) SimpleCore.getInstance().getIntegrationManager().addMoney(owner.getUuid(), profit);

        stats.setTransactions(stats.getTransactions() + 1);
        stats.setLastTransaction(System.currentTimeMillis());
        // Buy turnover grows by the taxed amount, while sales add the full price.
        stats.setTurnover(stats.getTurnover().add(profit));

        return true;
    }

    /**
     * Steps run in this order: station space check, taking the item from the player, then charging
     * the owner. If the owner cannot pay, the item goes back to the player, so nothing is lost.
     */
    private boolean sellTransaction(EntityPlayerMP player, @Nonnull ItemStack itemStackTrade){

        // Infinity stations skip the storage check.
        if (!settings.isInfinity() && !inventory.canAddItem(itemStackTrade, inventory.func_70302_i_() - 1)){
            MessageToast message = new MessageToast(
                EnumChatFormatting.BLACK + "В станции закончилось",
                EnumChatFormatting.BLACK + "место для хранения.",
                SimpleToast.Type.SUCCESS,
                SimpleToast.Icon.INFO,
                2_000
            );
            SimpleCore.getInstance().getNetworkManager().sendTo(message, player);
            return false;
        }

        ItemStack itemStackExtracted = InventoryUtils.extractItemFromPlayer(player, itemStackTrade, false);
        if (itemStackExtracted == null){
            MessageToast message = new MessageToast(
                EnumChatFormatting.BLACK + "У тебя в инвентаре нет",
                EnumChatFormatting.BLACK + "предмета для продажи.",
                SimpleToast.Type.SUCCESS,
                SimpleToast.Icon.INFO,
                2_000
            );
            SimpleCore.getInstance().getNetworkManager().sendTo(message, player);
            return false;
        }

        // Infinity stations pay the seller without charging the owner.
        if (!settings.isInfinity() && !SimpleCore.getInstance().getIntegrationManager().decrMoney(owner.getUuid(), settings.getPrice())){
            InventoryUtils.addItemToPlayer(player, itemStackExtracted);
            MessageToast message = new MessageToast(
                EnumChatFormatting.BLACK + "В станции закончились",
                EnumChatFormatting.BLACK + "монеты для скупки.",
                SimpleToast.Type.SUCCESS,
                SimpleToast.Icon.INFO,
                2_000
            );
            SimpleCore.getInstance().getNetworkManager().sendTo(message, player);
            return false;
        }

        stats.setTransactions(stats.getTransactions() + 1);
        stats.setLastTransaction(System.currentTimeMillis());
        stats.setTurnover(stats.getTurnover().add(settings.getPrice()));

        // The seller gets the taxed price, and the owner was charged the full price above: at 100
        // and 0.9, the owner pays 100 and the seller gets 90.
        BigDecimal profit = settings.getPrice().multiply(SimpleCore.getInstance().getConfig().getTaxMultiplier());
        inventory.addItem(itemStackExtracted, inventory.func_70302_i_() - 1);
        SimpleCore.getInstance().getIntegrationManager().addMoney(player, profit);

        return true;
    }

    /**
     * Marks the station powered and reports the total of the successful units.
     */
    private void sendFinalToast(int completeTransactions, EntityPlayerMP player){
        powerComponent.setPowered(true);
        MessageToast message;
        if (settings.getTradeType() == StationSettings.TradeType.BUY){
            // For buys the total is price times count: 3 units at 10 show 30.
            BigDecimal cost = settings.getPrice().multiply(BigDecimal.valueOf(completeTransactions));
            message = new MessageToast(
                EnumChatFormatting.BLACK + "Спасибо за покупку в",
                EnumChatFormatting.DARK_GRAY + cost.toString() + StringUtils.dependName(cost, " монета", " монеты", " монет"),
                SimpleToast.Type.SUCCESS,
                SimpleToast.Icon.INFO,
                5_000
            );
        }
        else {
            // For sales the tax multiplier is applied as well, matching what the seller received:
            // 3 units at 10 with 0.9 show 27.
            BigDecimal cost = settings.getPrice().multiply(BigDecimal.valueOf(completeTransactions)).multiply(SimpleCore.getInstance().getConfig().getTaxMultiplier());
            message = new MessageToast(
                EnumChatFormatting.BLACK + "Спасибо за продажу в",
                EnumChatFormatting.DARK_GRAY + cost.toString() + StringUtils.dependName(cost, " монета", " монеты", " монет"),
                SimpleToast.Type.SUCCESS,
                SimpleToast.Icon.INFO,
                5_000
            );
        }
        SimpleCore.getInstance().getNetworkManager().sendTo(message, player);
    }

    private void playSound(){
        float pitch = 1F;
        String sound = settings.getTradeType() == StationSettings.TradeType.BUY ? "simplecore:purchase_buy" : "simplecore:purchase_sell";
        // About one use in a hundred (a draw of exactly 1 out of 0–99) plays the special sound at
        // pitch 1. Otherwise the pitch varies between 0.8 and 1.0.
        if (field_145850_b.field_73012_v.nextInt(100) == 1) sound = "simplecore:purchase_anime";
        else pitch = 0.8F + (field_145850_b.field_73012_v.nextFloat() * 0.2F);
        // The sound plays at the block's centre with volume 0.7.
        field_145850_b.func_72908_a(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D, sound, 0.7F , pitch);
    }

    // Override methods

    @Override
    public InventoryTradeStation createInventory() {
        return new InventoryTradeStation(this);
    }

    @Override
    protected void processCommonTick() {
        // The item-stack helper is gated by canTick(10), while the power component runs on every
        // common tick.
        if (canTick(10)) itemStack.processCommonTick();
        powerComponent.processCommonTick();
    }

    @Override
    protected void processClientTick() {
       if (canTick(10)){
            rendererHelper.processClientTick();
            status.processClientTick();
       }
    }

    @Override
    protected void readDescriptionPacket(NBTTagCompound nbt) {
        // Description packets carry stats, owner, settings and the item-stack helper, but not the
        // inventory, which clients get only through whatever the base class sends.
        stats.readFromNBT(nbt);
        owner.readFromNBT(nbt);
        settings.readFromNBT(nbt);
        itemStack.readFromNBT(nbt);
    }

    @Override
    protected void writeDescriptionPacket(NBTTagCompound nbt) {
        stats.writeToNBT(nbt);
        owner.writeToNBT(nbt);
        settings.writeToNBT(nbt);
        itemStack.writeToNBT(nbt);
    }

    @Override
    public void func_145839_a(@Nonnull NBTTagCompound nbt) {
        // Saved data holds inventory, settings, owner and stats; the item-stack helper is not
        // saved.
        super.func_145839_a(nbt);
        this.inventory.readFromNBT(nbt);
        this.settings.readFromNBT(nbt);
        this.owner.readFromNBT(nbt);
        this.stats.readFromNBT(nbt);
    }

    @Override
    public void func_145841_b(@Nonnull NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        this.inventory.writeToNBT(nbt);
        this.settings.writeToNBT(nbt);
        this.owner.writeToNBT(nbt);
        this.stats.writeToNBT(nbt);
    }

    @Override
    public int[] func_94128_d(int side) {
        // All three sided-inventory methods forward unchanged to the inventory, so its slot rules
        // decide automated insertion and extraction.
        return inventory.func_94128_d(side);
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        return inventory.func_102007_a(slot, stack, side);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return inventory.func_102008_b(slot, stack, side);
    }

}
