/*
 * Block base class that remembers the name given at construction and reports it through
 * getRegistrationName for registration code.
 */
package ru.bravazo.simplecore.api.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;

public class BlockCore extends Block implements IHasRegistrationName {

    private final String registrationName;

    public BlockCore(IMod mod, Material material, String name) {
        super(material);
        this.registrationName = name;
        this.func_149663_c(this.registrationName);
        // For mod id "mymod" and name "ore" this passes "mymod:ore"; func_149663_c got the bare
        // name.
        this.func_149658_d(mod.getModId() + ":" + this.registrationName);
    }

    @Override
    public String getRegistrationName() {
        return registrationName;
    }
}
