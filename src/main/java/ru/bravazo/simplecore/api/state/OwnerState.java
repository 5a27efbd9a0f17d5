package ru.bravazo.simplecore.api.state;

import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.nbt.INBTSerializable;

@Data
@NoArgsConstructor
public class OwnerState implements INBTSerializable {

    /**
     * Both stay null until an owner is set or read from a compound with an "ownerState" entry.
     */
    private UUID uuid;
    private String name;

    public OwnerState(NBTTagCompound nbt) {
        readFromNBT(nbt);
    }

    public boolean isEmpty() {
        return uuid == null;
    }

    public void setOwner(EntityPlayer player) {
        this.uuid = player.func_110124_au();
        this.name = player.func_70005_c_();
    }

    /**
     * Without an owner every player is a non-owner.
     */
    public boolean isNonOwner(EntityPlayer player) {
        return !player.func_110124_au().equals(uuid);
    }

    @Override
    public void writeToNBT(NBTTagCompound compound) {
        // An empty state writes nothing, so the compound keeps reading as unowned.
        if (!isEmpty()) {
            final NBTTagCompound stateNBT = new NBTTagCompound();
            stateNBT.func_74778_a("uuid", uuid.toString());
            stateNBT.func_74778_a("name", name);

            compound.func_74782_a("ownerState", stateNBT);
        }
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        if (compound.func_150297_b("ownerState", 10)) {
            final NBTTagCompound nbt = compound.func_74775_l("ownerState");
            uuid = UUID.fromString(nbt.func_74779_i("uuid"));
            name = nbt.func_74779_i("name");
        }
    }
}
