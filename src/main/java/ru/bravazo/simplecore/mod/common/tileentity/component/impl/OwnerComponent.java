/*
 * Records which player owns a tile entity as a name and a UUID, and saves them in a nested
 * tileOwner compound. setPlayer fills both fields, but ownership depends on the UUID alone, so
 * isOwned, getPlayer and isOwner all treat a null UUID as unowned. isOwner also returns true for
 * any player who holds the group.adminhelper permission in the mod's integration manager, whether
 * or not the tile is owned.
 */
package ru.bravazo.simplecore.mod.common.tileentity.component.impl;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.nbt.INBTSerializable;
import ru.bravazo.simplecore.api.tile.TileEntityCore;
import ru.bravazo.simplecore.api.util.server.ServerHelper;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.common.tileentity.component.TileEntityComponent;

public class OwnerComponent<T extends TileEntityCore> extends TileEntityComponent<T> implements INBTSerializable {
    private String name;
    private UUID uuid;

    public String getName() {
        return name;
    }

    public UUID getUuid() {
        return uuid;
    }

    public OwnerComponent(T tileEntity) {
        super(tileEntity);
    }

    public void setPlayer(EntityPlayer player) {
        this.name = player.func_70005_c_();
        this.uuid = player.func_110124_au();
    }

    /**
     * Returns empty when the tile is unowned; otherwise the UUID lookup is left to ServerHelper.
     */
    public Optional<EntityPlayerMP> getPlayer() {
        if (isOwned()) {
            return ServerHelper.findPlayerByUUID(uuid);
        }
        return Optional.empty();
    }

    public boolean isOwned() {
        return uuid != null;
    }

    public boolean isOwner(EntityPlayer player) {
        return (isOwned() && player.func_110124_au().equals(uuid)) || SimpleCore.getInstance().getIntegrationManager().hasPermission(player, "group.adminhelper");
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        // An unowned component writes nothing, so saving an unowned tile leaves out the tileOwner
        // key entirely.
        if (isOwned()) {
            NBTTagCompound ownerNBT = new NBTTagCompound();
            ownerNBT.func_74778_a("name", name);
            ownerNBT.func_74778_a("uuid", uuid.toString());
            nbt.func_74782_a("tileOwner", ownerNBT);
        }
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        // Without a tileOwner key, the current name and UUID are kept, not cleared. A malformed
        // uuid string makes UUID.fromString throw IllegalArgumentException.
        if (nbt.func_74764_b("tileOwner")) {
            NBTTagCompound ownerNBT = nbt.func_74775_l("tileOwner");
            name = ownerNBT.func_74779_i("name");
            uuid = UUID.fromString(ownerNBT.func_74779_i("uuid"));
        }
    }
}
