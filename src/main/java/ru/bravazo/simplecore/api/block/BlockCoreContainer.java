/*
 * Abstract counterpart of the plain base block for container blocks: it stores the constructor's
 * name, returns it from getRegistrationName and passes both name forms the same way.
 */
package ru.bravazo.simplecore.api.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;

import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;

public abstract class BlockCoreContainer extends BlockContainer implements IHasRegistrationName {
    private final String registrationName;

    protected BlockCoreContainer(IMod mod, Material material, String name) {
        super(material);
        this.registrationName = name;
        this.func_149663_c(this.registrationName);
        // For mod id "mymod" and name "pipe" this passes "mymod:pipe".
        this.func_149658_d(mod.getModId() + ":" + this.registrationName);
    }

    @Override
    public String getRegistrationName() {
        return this.registrationName;
    }

}
