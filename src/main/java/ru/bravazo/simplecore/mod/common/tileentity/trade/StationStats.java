/*
 * Keeps running statistics for a trade station: a transaction count, a turnover total, a
 * lastTransaction number and a view count. All four are written together under a stationStats
 * compound. Turnover is stored as a plain decimal string so it parses back to the same value.
 */
package ru.bravazo.simplecore.mod.common.tileentity.trade;

import java.math.BigDecimal;

import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.nbt.INBTWritable;

public class StationStats implements INBTWritable {
    private int transactions;

    /**
     * Setters store values exactly as given, with no range or null checks; a null turnover would
     * make writeToNBT throw NullPointerException.
     */
    public void setTransactions(int transactions) {
        this.transactions = transactions;
    }

    public void setTurnover(BigDecimal turnover) {
        this.turnover = turnover;
    }

    public void setLastTransaction(long lastTransaction) {
        this.lastTransaction = lastTransaction;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public int getTransactions() {
        return transactions;
    }


    private BigDecimal turnover = BigDecimal.ZERO;

    public BigDecimal getTurnover() {
        return turnover;
    }

    private long lastTransaction = 0;

    public long getLastTransaction() {
        return lastTransaction;
    }

    private long views = 0;

    public long getViews() {
        return views;
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        NBTTagCompound statsNBT = new NBTTagCompound();

        statsNBT.func_74768_a("transactions", transactions);
        statsNBT.func_74778_a("turnover", turnover.toPlainString());
        statsNBT.func_74772_a("lastTransaction", lastTransaction);
        statsNBT.func_74772_a("views", views);

        nbt.func_74782_a("stationStats", statsNBT);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        // Without a stationStats compound, every field keeps its current value, so the zero
        // defaults survive loading a tag that never had stats.
        if (nbt.func_74764_b("stationStats")) {
            NBTTagCompound statsNBT = nbt.func_74775_l("stationStats");

            turnover = new BigDecimal(statsNBT.func_74779_i("turnover"));
            transactions = statsNBT.func_74762_e("transactions");
            lastTransaction = statsNBT.func_74763_f("lastTransaction");
            views = statsNBT.func_74763_f("views");
        }
    }
}
