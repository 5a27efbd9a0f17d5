// Host stand-in: the console. Reads one action a line from standard input and prints what each side shows (see HOST.md).
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Main {
    public static void main(String[] args) throws IOException {
        Host host = new Host(System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (host.running() && (line = in.readLine()) != null) {
            host.run(line);
        }
        host.close();
        System.exit(0);
    }
}
