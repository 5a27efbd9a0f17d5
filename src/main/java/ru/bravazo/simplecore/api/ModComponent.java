/*
 * Base component that stores the owning mod and the logger fetched from it once in the
 * constructor, exposed through protected fields and getters.
 */
package ru.bravazo.simplecore.api;

import org.apache.logging.log4j.Logger;

public class ModComponent<M extends IMod> implements IModComponent<M> {

  protected M modInstance;
  protected Logger logger;

  @Override
  public M getModInstance() {
    return modInstance;
  }

  @Override
  public Logger getLogger() {
    return logger;
  }

  public ModComponent(M modInstance) {
    this.modInstance = modInstance;
    this.logger = modInstance.getLogger();
  }
}
