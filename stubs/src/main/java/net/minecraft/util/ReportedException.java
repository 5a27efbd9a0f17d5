// Host stand-in: Minecraft 1.7.10 exception carrying a crash report (see HOST.md).
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException {
    private final CrashReport field_71576_a;

    public ReportedException(CrashReport report) {
        this.field_71576_a = report;
    }

    public CrashReport func_71575_a() {
        return field_71576_a;
    }

    @Override
    public Throwable getCause() {
        return field_71576_a.func_71505_b();
    }

    @Override
    public String getMessage() {
        return field_71576_a.func_71501_a();
    }
}
