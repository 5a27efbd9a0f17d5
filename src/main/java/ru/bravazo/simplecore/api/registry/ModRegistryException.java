/*
 * Unchecked exception for registry failures, with or without a cause, so callers need not declare
 * it.
 */
package ru.bravazo.simplecore.api.registry;

public class ModRegistryException extends RuntimeException {

    public ModRegistryException(String message) {
        super(message);
    }

    public ModRegistryException(String message, Throwable e) {
        super(message, e);
    }
}
