/*
 * Holds one lock flag that starts false, can be flipped with toggle, and is saved as a nested
 * "lockState" compound holding a boolean "locked", so it shares a parent compound with other data.
 */
package ru.bravazo.simplecore.api.state;

import lombok.Data;
import lombok.NoArgsConstructor;

import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.nbt.INBTSerializable;

@Data
@NoArgsConstructor
public class LockState implements INBTSerializable {

    private boolean locked = false;

    public LockState(NBTTagCompound nbt) {
        readFromNBT(nbt);
    }

    public void toggle() {
        this.locked = !locked;
    }

    @Override
    public void writeToNBT(NBTTagCompound compound) {
        final NBTTagCompound stateNBT = new NBTTagCompound();
        stateNBT.func_74757_a("locked", locked);

        compound.func_74782_a("lockState", stateNBT);
    }

    @Override
    public void readFromNBT(NBTTagCompound compound) {
        // Loads only when a "lockState" entry of tag type 10 is present; otherwise the current
        // value stays, so an NBT-built instance stays unlocked.
        if (compound.func_150297_b("lockState", 10)) {
            final NBTTagCompound nbt = compound.func_74775_l("lockState");
            locked = nbt.func_74767_n("locked");
        }
    }
}
