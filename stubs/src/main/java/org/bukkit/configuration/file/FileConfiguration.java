// Stand-in for the server API's configuration: the top-level keys of one YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(File file) {
        try (Reader reader = new FileReader(file)) {
            values = new Yaml().load(reader);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /**
     * Whole keys only: a dotted path finds nothing, unlike the server API's nested sections.
     */
    public String getString(String path) { return Objects.toString(values.get(path), null); }
    public int getInt(String path) { return values.get(path) instanceof Number number ? number.intValue() : 0; }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
}
