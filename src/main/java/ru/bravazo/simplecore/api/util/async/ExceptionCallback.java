/*
 * Hook that receives any Throwable a ticked task throws, replacing the default logging.
 */
package ru.bravazo.simplecore.api.util.async;

public interface ExceptionCallback {

    void catchException(Throwable throwable);

}
