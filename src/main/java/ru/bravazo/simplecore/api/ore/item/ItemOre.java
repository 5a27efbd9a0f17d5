/*
 * Item whose ore dictionary name is derived from the registration name set up by ItemCore.
 */
package ru.bravazo.simplecore.api.ore.item;

import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.item.ItemCore;
import ru.bravazo.simplecore.api.ore.IOreDictEntry;
import ru.bravazo.simplecore.api.util.StringUtils;

public class ItemOre extends ItemCore
        implements IOreDictEntry {

    private final String oreDictionaryName;


    public ItemOre(IMod mod, String name) {
        super(mod, name);
        // Runs after super(mod, name), so it reads the registrationName left by that constructor.
        oreDictionaryName = createOreDictionaryName();
    }


    @Override
    public String createOreDictionaryName() {
        // Unlike BlockOre, no "ore_" prefix is added; the registration name is converted as-is.
        return StringUtils.snakeToCamel(
                this.registrationName
        );
    }

    @Override
    public String getOreDictionaryName() {
        return oreDictionaryName;
    }
}
