/*
 * Bare ModComponent tied to the SimpleCore instance, with no state or behaviour beyond its
 * constructor.
 */
package ru.bravazo.simplecore.mod.manager;

import ru.bravazo.simplecore.api.ModComponent;
import ru.bravazo.simplecore.mod.SimpleCore;

public class EntityManager extends ModComponent<SimpleCore> {

    public EntityManager(SimpleCore modInstance) {
        super(modInstance);
    }
}
