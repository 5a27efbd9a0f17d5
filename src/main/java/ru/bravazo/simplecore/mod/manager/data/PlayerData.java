/*
 * Holds a snapshot of a player's UUID, name, permission group and money balance, taken from a live
 * server player or restored from an NBT compound. The player constructor asks SimpleCore's
 * integration manager for the balance and lets PlayerGroup fetch the group. The player's own
 * fields sit directly in the given compound, and PlayerGroup nests its part beside them. Equality
 * and hashing use only the UUID.
 */
package ru.bravazo.simplecore.mod.manager.data;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.nbt.INBTSerializable;
import ru.bravazo.simplecore.mod.SimpleCore;

/**
 * Класс с информацией об игроке.
 */
@ToString
@NoArgsConstructor
public class PlayerData implements INBTSerializable {
    /**
     * UUID игрока.
     */
    @Getter
    private UUID uuid;
    /**
     * Имя игрока.
     */
    @Getter
    private String name;
    /**
     * Группа игрока.
     */
    @Getter
    private PlayerGroup group;
    /**
     * Количество денег на балансе.
     */
    @Getter
    private BigDecimal balance;

    public PlayerData(EntityPlayerMP playerMP) {
        this.uuid = playerMP.func_110124_au();
        this.name = playerMP.func_70005_c_();
        this.group = new PlayerGroup(playerMP);
        this.balance = SimpleCore.getInstance().getIntegrationManager().getMoney(playerMP);
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_186854_a("uuid", this.uuid);
        nbt.func_74778_a("name", this.name);
        // Balance is stored as a double, so it survives a round trip only to double precision; on
        // read, BigDecimal.valueOf rebuilds it from the double's shortest decimal form, so 10.5
        // comes back as 10.5.
        nbt.func_74780_a("balance", this.balance.doubleValue());
        this.group.writeToNBT(nbt);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        this.uuid = nbt.func_186857_a("uuid");
        this.name = nbt.func_74779_i("name");
        this.balance = BigDecimal.valueOf(nbt.func_74769_h("balance"));
        // A fresh no-arg group is needed because the player constructor requires a live player,
        // and readFromNBT fills its null fields.
        this.group = new PlayerGroup();
        this.group.readFromNBT(nbt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid);
    }

    @Override
    public boolean equals(Object obj) {
        // Two snapshots with the same UUID are equal even when name, group or balance differ,
        // matching hashCode.
        return obj instanceof PlayerData && uuid.equals(((PlayerData) obj).uuid);
    }
}
