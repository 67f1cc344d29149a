package net.jalnodex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.Console;

/**
 * Starts the plug-in in the stand-in server as the console does, runs console lines and returns
 * what they printed, colour codes stripped. A run that reports an error fails.
 */
class Session {

    static String run(File dir, String... lines) {
        List<String> out = new ArrayList<>();
        Console console = new Console(dir, out::add);
        console.start();
        for (String line : lines) console.run(line);
        String printed = String.join("\n", out).replaceAll("§.", "");
        assertEquals(0, console.getServer().errors(), printed);
        return printed;
    }

    static File data(File dir, String name) {
        return new File(dir, "plugins/StatsCore/" + name);
    }

    static String read(File dir, String name) throws IOException {
        return new String(Files.readAllBytes(data(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    static void write(File dir, String name, String text) throws IOException {
        data(dir, name).getParentFile().mkdirs();
        Files.write(data(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
