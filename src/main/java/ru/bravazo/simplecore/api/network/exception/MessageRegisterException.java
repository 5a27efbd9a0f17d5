/*
 * Checked exception thrown when a message class cannot be instantiated during registration.
 */
package ru.bravazo.simplecore.api.network.exception;

public class MessageRegisterException extends Exception {

    public MessageRegisterException(String message, Throwable cause) {
        super(message, cause);
    }
}
