/*
 * Event handler base that only forwards the mod instance to ModComponent and adds nothing else.
 */
package ru.bravazo.simplecore.api.event;

import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.ModComponent;

public class AbstractEventHandler<M extends IMod> extends ModComponent<M> {
    public AbstractEventHandler(M modInstance) {
        super(modInstance);
    }
}
