/*
 * Ore block whose registration name and ore dictionary name are both derived from one base name.
 * The constructor appends "_ore", derives the dictionary name, then configures the block through
 * chained setters.
 */
package ru.bravazo.simplecore.api.ore.block;

import net.minecraft.block.Block;

import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.ore.IOreDictEntry;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;
import ru.bravazo.simplecore.api.util.StringUtils;

public class BlockOre extends net.minecraft.block.BlockOre
        implements IHasRegistrationName, IOreDictEntry {

    private final String registrationName;
    private final String oreDictionaryName;


    public BlockOre(IMod mod, String name, float hardness, float resistance) {
        // For example, "iron" becomes "iron_ore".
        registrationName = name + "_ore";
        // Must follow the registrationName assignment, because createOreDictionaryName reads it.
        oreDictionaryName = createOreDictionaryName();
        this.func_149663_c(registrationName)
                .func_149658_d(mod.getModId() + ":" + registrationName)
                .func_149672_a(Block.field_149769_e)
                .func_149711_c(hardness)
                .func_149752_b(resistance);
    }


    @Override
    public String createOreDictionaryName() {
        // Every "_ore" is removed, then "ore_" is prefixed: "iron_ore" gives "ore_iron". A name
        // "gold_ore" becomes "gold_ore_ore" and then also "ore_gold".
        return
                StringUtils.snakeToCamel(
                        "ore_" +
                                registrationName.replace("_ore", "")
                );
    }

    @Override
    public String getRegistrationName() {
        return registrationName;
    }

    @Override
    public String getOreDictionaryName() {
        return oreDictionaryName;
    }
}
