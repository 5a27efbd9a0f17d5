package ru.bravazo.simplecore.api.inventory.container;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.network.Packet;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForTileEntity;
import ru.bravazo.simplecore.api.tile.TileEntityCore;

/**
 * Контейнер для TileEntity
 * Можно настраивать передачу значений, обмен значениями между сторонами
 * Требует для работы InventoryCoreForTileEntity
 *
 * @see InventoryCoreForTileEntity
 */
public class ContainerCoreForTileEntity<T extends TileEntityCore, I extends InventoryCoreForTileEntity<T>> extends ContainerCore {

    protected final I inventory;
    protected final EntityPlayer player;

    /**
     * Конструктор контейнера
     *
     * @param inventory        инвентарь TileEntity {@link #getInventoryTileEntity()}
     * @param player           играок
     */
    public ContainerCoreForTileEntity(I inventory, EntityPlayer player) {
        // bindInventory runs before bindPlayerInventory so the player slots come last, as
        // ContainerCore's transfer expects. Both run inside this constructor, so subclass
        // overrides execute before subclass fields are initialised.
        super();
        this.inventory = inventory;
        this.player = player;
        bindInventory();
        bindPlayerInventory();
    }

    /**
     * Переопределить для создания к контейнеру слотов ТЕ
     *
     * @see Slot
     */
    protected void bindInventory() {
    }

    /**
     * Переопределить для создания к контейнеру слотов инвентаря игрока
     *
     * @see Slot
     */
    protected void bindPlayerInventory() {
    }

    /**
     * Same layout as ContainerCoreForItem: indices 9..35 in three rows, then hotbar 0..8, 58 px
     * below posY.
     */
    protected void bindPlayerInventory(int posX, int posY) {
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                super.func_75146_a(new Slot(player.field_71071_by, j + i * 9 + 9, posX + j * 18, posY + i * 18));
            }
        }

        for (int i = 0; i < 9; ++i) {
            super.func_75146_a(new Slot(player.field_71071_by, i, posX + i * 18, posY + 58));
        }
    }

    public T getTileEntity() {
        return inventory.getTileEntity();
    }

    public I getInventoryTileEntity() {
        return inventory;
    }

    public InventoryPlayer getInventoryPlayer() {
        return player.field_71071_by;
    }

    /**
     * Генерирует пакет для обновления данных на клиенте пользователя
     *
     * @return Null обновление данных НЕ ТРЕБУЕТСЯ
     */
    @Nullable
    protected Packet getContainerUpdatePacket() {
        if (super.field_75149_d.isEmpty()) { // если нет наблюдателей
            return null;
        }

        //если не прошло время ожидания
        if (!getTileEntity().canTick(getTileEntity().getContainerDataSendTickRate())) {
            return null;
        }

        // May still be null if the tile entity builds no packet; sendPacketToCraters accepts null.
        return getTileEntity().func_145844_m();
    }

    /**
     * Отправляет пакет всем наблюдателям-игрокам
     *
     * @param packet пакет для отправки
     */
    protected void sendPacketToCraters(@Nullable Packet packet) {
        if (packet == null) {
            return;
        }

        // Only EntityPlayerMP listeners get the packet; other listener types are skipped.
        for (Object crafter : super.field_75149_d) {
            if (crafter instanceof EntityPlayerMP) {
                ((EntityPlayerMP) crafter).field_71135_a.func_147359_a(packet);
            }
        }
    }

    @Override
    public void func_75142_b() {
        // Super runs first, then the tile entity packet follows on every call that passes the
        // tick-rate check.
        super.func_75142_b();
        sendPacketToCraters(getContainerUpdatePacket());
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return this.inventory.func_70300_a(player);
    }

}
