/*
 * Base config type; its JSON text is empty unless a subclass overrides toJsonString.
 */
package ru.bravazo.simplecore.api.config;

public class Config {
	public String toJsonString() {
		return "";
	}
}
