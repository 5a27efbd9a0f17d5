/*
 * Keeps an in-memory, timestamped log of one exchange between two players and saves it to a
 * per-pair file under logs/exchange in the working directory. The constructor picks the file. It
 * reuses an existing file for either order of the two names and preloads its lines, so new entries
 * follow the earlier history. info and error add lines through message, and writeToDisk then
 * rewrites the whole file on one shared background thread.
 */
package ru.bravazo.simplecore.mod.manager.exchange;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.bravazo.simplecore.mod.SimpleCore;

public class ExchangeLogger {
    /**
     * Shared by every logger, so every entry's timestamp has the form day.month.year
     * hour:minute:second.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    /**
     * A single worker thread for all loggers, so disk writes leave the caller's thread and run one
     * after another in the order they were submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable ->
            new Thread(runnable, "ExchangeLogger - Thread"));

    private final Path path;
    /**
     * Holds the old file content plus the new entries, and writeToDisk writes this whole list, so
     * the file is replaced rather than appended to.
     */
    private final List<String> lines = new ArrayList<>();

    public ExchangeLogger(ExchangeCommon exchange) {
        this.path = this.createPath(exchange);
    }

    private Path createPath(ExchangeCommon exchange) {
        // Both name orders are tried so that one pair of players shares one file whoever started
        // the exchange; for players A and B, an existing B-A.log is reused instead of creating
        // A-B.log.
        Path[] candidates = new Path[]{
                Paths.get(System.getProperty("user.dir") + "/logs/exchange/" +
                        exchange.playerHolderSender.getPlayerName() + "-" +
                        exchange.playerHolderRecipient.getPlayerName() + ".log"),

                Paths.get(System.getProperty("user.dir") + "/logs/exchange/" +
                        exchange.playerHolderRecipient.getPlayerName() + "-" +
                        exchange.playerHolderSender.getPlayerName() + ".log")
        };
        for (Path candidate : candidates) {
            if (Files.exists(candidate)) {
                try {
                    this.lines.addAll(Files.readAllLines(candidate));
                } catch (IOException e) {
                    // The candidate is still returned after a failed read, so the next write
                    // replaces that file with only the new lines.
                    SimpleCore.getInstance().getLogger().error("Failed to read exchange log file {}:", candidate, e);
                }
                return candidate;
            }
        }
        // With no existing file, the sender-first name is used, and writeToDisk creates it.
        return candidates[0];
    }

    public void writeToDisk() {
        // Nothing is submitted when no line was logged and no old file was loaded.
        if (this.lines.isEmpty()) return;

        EXECUTOR.execute(() -> {
            try {
                // Creates logs/exchange the first time any log is written.
                if (!Files.exists(this.path.getParent())) {
                    Files.createDirectories(this.path.getParent());
                }
                Files.write(this.path, this.lines, Charset.defaultCharset());
            } catch (IOException e) {
                SimpleCore.getInstance().getLogger().error("Failed to create exchange log file {}:", this.path, e);
            }
        });
    }

    public void error(String text) {
        this.message("[ERROR]:", text);
    }

    public void info(String text) {
        this.message("[INFO]:", text);
    }

    private void message(String prefix, String text) {
        // A blank line separates sessions: an entry starting with "Starting " after earlier lines
        // gets an empty line before it, while the first line of a new file gets none.
        if (text.startsWith("Starting ") && !this.lines.isEmpty()) {
            this.lines.add("");
        }
        this.lines.add(DATE_FORMAT.format(System.currentTimeMillis()) + " " + prefix + " " + text);
    }
}
