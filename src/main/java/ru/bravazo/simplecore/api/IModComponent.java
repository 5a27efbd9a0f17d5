/*
 * Lets a component reach its owning mod and that mod's logger.
 */
package ru.bravazo.simplecore.api;

import org.apache.logging.log4j.Logger;

public interface IModComponent<M extends IMod> {

  Logger getLogger();
  M getModInstance();

}
