// Host stand-in: Minecraft 1.7.10 crash report: a description and its cause (see HOST.md).
package net.minecraft.crash;

public class CrashReport {
    private final String description;
    private final Throwable cause;

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    public static CrashReport func_85055_a(Throwable cause, String description) {
        return new CrashReport(description, cause);
    }

    public String func_71501_a() {
        return description;
    }

    public Throwable func_71505_b() {
        return cause;
    }

    /** The report's text: its header, description and cause. */
    public String func_71502_e() {
        return "---- Minecraft Crash Report ----\nDescription: " + description + "\n" + cause;
    }
}
