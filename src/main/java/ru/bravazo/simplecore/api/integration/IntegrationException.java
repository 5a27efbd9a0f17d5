package ru.bravazo.simplecore.api.integration;

/**
 * Unchecked, so integrations can fail from constructors and registration without declaring it.
 */
public class IntegrationException extends RuntimeException {

    public IntegrationException(String message, Throwable cause) {
        super(message, cause);
    }
}
