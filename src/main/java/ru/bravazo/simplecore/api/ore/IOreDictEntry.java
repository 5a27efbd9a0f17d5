/*
 * Entries that compute an ore dictionary name once and then return it.
 */
package ru.bravazo.simplecore.api.ore;

public interface IOreDictEntry {

    String createOreDictionaryName();

    String getOreDictionaryName();
}
