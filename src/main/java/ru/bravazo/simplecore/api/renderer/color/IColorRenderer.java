/*
 * Empty marker supertype shared by the block and item color renderer interfaces.
 */
package ru.bravazo.simplecore.api.renderer.color;

public interface IColorRenderer {

}
