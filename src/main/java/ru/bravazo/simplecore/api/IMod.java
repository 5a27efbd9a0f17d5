/*
 * Contract a mod exposes to shared code: its name, id, GUI and network managers, and logger.
 */
package ru.bravazo.simplecore.api;

import org.apache.logging.log4j.Logger;

import ru.bravazo.simplecore.api.gui.GuiManager;
import ru.bravazo.simplecore.api.network.NetworkManager;

public interface IMod {

  String getName();

  String getModId();

  GuiManager getGuiManager();

  NetworkManager getNetworkManager();

  Logger getLogger();

}
