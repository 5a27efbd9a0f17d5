/*
 * Immutable color and name pair; the constructor is package-private, so code elsewhere builds
 * instances through PropertyClientBuilder.
 */
package ru.bravazo.simplecore.mod.config.property;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Getter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder(builderClassName = "PropertyClientBuilder")
public class PropertyClient {

    private String color;
    private String name;
}
