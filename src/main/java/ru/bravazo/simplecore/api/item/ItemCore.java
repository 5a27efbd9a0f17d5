/*
 * Item that keeps the name it was built with and passes that name to func_77655_b. It also passes
 * the mod id joined to the name with a colon to func_111206_d, so mod id abc and name pipe give
 * abc:pipe.
 */
package ru.bravazo.simplecore.api.item;

import net.minecraft.item.Item;

import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;

/**
 * Базовый предмет
 */
public class ItemCore extends Item implements IHasRegistrationName {

    protected final String registrationName;

    public ItemCore(IMod mod, String registrationName) {
        super();
        this.registrationName = registrationName;
        func_77655_b(this.registrationName);
        func_111206_d(mod.getModId() + ":" + this.registrationName);
    }

    @Override
    public String getRegistrationName() {
        return registrationName;
    }
}
