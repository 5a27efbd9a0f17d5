// Host stand-in: the console's engine. Boots the server side, one client side per logged-in player, each in its own
// SideLoader, routes the bytes between them and collects what each prints (see HOST.md).
package host;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public class Host implements AutoCloseable {
    private static final List<String> CLIENT_VERBS = Arrays.asList("button", "type", "key", "keydown", "keyup", "screen", "render", "click", "close", "look", "item");

    private final Consumer<String> sink;
    private final List<String> printed = new ArrayList<>();
    // Concurrent: the mods' own threads (TickableThread) send messages too.
    private final Deque<Runnable> pending = new java.util.concurrent.ConcurrentLinkedDeque<>();
    private final Map<String, BiFunction<String, Object, Object>> clients = new LinkedHashMap<>();
    private final BiFunction<String, Object, Object> server;

    public Host(Consumer<String> sink) {
        this.sink = sink;
        BiConsumer<String, byte[]> toClient = (name, bytes) -> pending.add(() -> {
            if (clients.containsKey(name)) client(name, "receive", bytes);
        });
        server = boot("host.Server", toClient);
        pump();
    }

    @SuppressWarnings("unchecked")
    private BiFunction<String, Object, Object> boot(String entry, Object link) {
        try {
            Class<?> type = Class.forName(entry, true, new SideLoader());
            return (BiFunction<String, Object, Object>) type.getConstructor(Consumer.class, Object.class)
                    .newInstance((Consumer<String>) this::print, link);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot boot " + entry, e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e);
        }
    }

    private synchronized void print(String line) {
        printed.add(line);
        sink.accept(line);
    }

    private void pump() {
        for (int i = 0; !pending.isEmpty() && i < 100000; i++) pending.poll().run();
    }

    /** Runs one console line and returns what was printed while it ran; false from {@link #running()} after quit. */
    public synchronized List<String> run(String line) {
        int from = printed.size();
        String[] words = line.replaceAll("^\\s+", "").split("\\s+", 3);
        try {
            act(words);
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (cause.getCause() != null && !(cause.getClass().getName().endsWith("ReportedException"))) cause = cause.getCause();
            print("error: " + cause);
        }
        pump();
        return new ArrayList<>(printed.subList(from, printed.size()));
    }

    private boolean quit;

    public boolean running() {
        return !quit;
    }

    private void act(String[] words) {
        switch (words[0]) {
            case "":
                return;
            case "login":
                if (clients.containsKey(words[1])) throw new IllegalArgumentException(words[1] + " is logged in already");
                String name = words[1];
                clients.put(name, boot("host.Client", new Object[]{name, (Consumer<byte[]>) bytes -> pending.add(() -> server.apply("receive", new Object[]{name, bytes}))}));
                server.apply("login", name);
                return;
            case "logout":
                server.apply("logout", words[1]);
                pump();
                BiFunction<String, Object, Object> client = clients.remove(words[1]);
                if (client != null) client.apply("quit", null);
                return;
            case "tick":
                int count = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < count; i++) {
                    server.apply("tick", null);
                    pump();
                    for (String each : new ArrayList<>(clients.keySet())) client(each, "tick", null);
                    pump();
                }
                return;
            case "money":
            case "perm":
            case "region":
                server.apply(words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            case "quit":
                close();
                return;
            default:
                if (words.length < 2 || !clients.containsKey(words[0])) throw new IllegalArgumentException("unknown action: " + String.join(" ", words));
                String[] rest = new String[]{words[0], words[1], words.length > 2 ? words[2] : ""};
                if (CLIENT_VERBS.contains(words[1])) client(words[0], "act", rest);
                else server.apply("act", rest);
        }
    }

    /** Runs a verb on NAME's client; a client that left the server or crashed is dropped. */
    private void client(String name, String verb, Object arg) {
        if ("stopped".equals(clients.get(name).apply(verb, arg))) clients.remove(name);
    }

    /** The class loader of the server side, where its mods live. */
    public ClassLoader serverLoader() {
        return server.getClass().getClassLoader();
    }

    /** The class loader of NAME's client side. */
    public ClassLoader clientLoader(String name) {
        return clients.get(name).getClass().getClassLoader();
    }

    /** Lines printed so far. */
    public synchronized List<String> printed() {
        return new ArrayList<>(printed);
    }

    @Override
    public synchronized void close() {
        if (quit) return;
        quit = true;
        for (String name : new ArrayList<>(clients.keySet())) act(new String[]{"logout", name});
        server.apply("quit", null);
    }
}
