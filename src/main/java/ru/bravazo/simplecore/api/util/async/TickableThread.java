/*
 * Runs a task repeatedly on its own daemon thread, sleeping a fixed delay before each run and
 * counting completed runs. start() launches the loop, and each pass sleeps rate units of rateUnit
 * in canTick() and then runs the task. Any Throwable goes to the callback, or to the mod logger
 * when there is none, and tickCounter is then incremented even if the run failed. An interrupt
 * during the sleep ends the loop, which then logs the interruption.
 */
package ru.bravazo.simplecore.api.util.async;

import java.util.concurrent.TimeUnit;

import ru.bravazo.simplecore.mod.SimpleCore;

public class TickableThread {

    private static Thread newThread(String name, Runnable runnable) {
        Thread thread = new Thread(runnable);
        // Daemon, so a loop that is still running does not keep the JVM from exiting.
        thread.setDaemon(true);
        thread.setName("TickableThread - " + name);
        return thread;
    }

    private final Thread thread;
    private final TimeUnit rateUnit;
    private final long rate;
    private final Runnable runnable;
    private final ExceptionCallback exceptionCallback;

    private int tickCounter;

    public TickableThread(String name, TimeUnit rateUnit, long rate, Runnable runnable) {
        this(name, rateUnit, rate, runnable, null);
    }

    public TickableThread(String name, TimeUnit rateUnit, long rate, Runnable runnable, ExceptionCallback exceptionCallback) {
        this.thread = newThread(name, this::run);
        this.rate = rate;
        this.rateUnit = rateUnit;
        this.runnable = runnable;
        this.exceptionCallback = exceptionCallback;
    }

    /**
     * True on every tick-th completed run; for example, with tick 20 it is true at counter 0, 20
     * and 40, and a tick of 0 throws ArithmeticException.
     */
    public boolean isTickMultiple(int tick) {
        return tickCounter % tick == 0;
    }

    public void interrupt() {
        SimpleCore.getInstance().getLogger().info("{} interrupted.", thread.getName());
        thread.interrupt();
    }

    public void start() {
        SimpleCore.getInstance().getLogger().info("{} started.", thread.getName());
        thread.start();
    }

    private void run() {
        while (canTick()) {
            try {
                runnable.run();
            } catch (Throwable t) {
                handleException(t);
            } finally {
                // In finally so that a run which threw still counts as a tick.
                tickCounter++;
            }
        }

        interrupt();
    }

    private void handleException(Throwable e) {
        if (exceptionCallback != null) {
            exceptionCallback.catchException(e);
        } else {
            SimpleCore.getInstance().getLogger().error("Catch unhandled exception in {}!", thread.getName(), e);
        }
    }

    protected boolean canTick() {
        try {
            rateUnit.sleep(rate);
            return true;
        } catch (InterruptedException e) {
            // sleep clears the interrupt flag when it throws, so the flag is set again before the
            // loop stops.
            thread.interrupt();
            return false;
        }
    }

    public int getTickCounter() {
        return tickCounter;
    }

}
