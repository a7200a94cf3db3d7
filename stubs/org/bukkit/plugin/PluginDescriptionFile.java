// Stand-in for Paper's API.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PluginDescriptionFile {
    private final Map<String, String> values = new HashMap<>();

    public PluginDescriptionFile(InputStream stream) {
        // Splits each line at its first colon, keeping quotes, where Paper parses YAML.
        new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).lines()
                .map(line -> line.split(":", 2)).filter(pair -> pair.length == 2)
                .forEach(pair -> this.values.put(pair[0].trim(), pair[1].trim()));
    }

    public String getName() {
        return this.values.get("name");
    }

    public String getMain() {
        return this.values.get("main");
    }
}
