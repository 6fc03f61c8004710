// Stand-in for NeoForge's ModConfigSpec (host loader): named boolean values read from a
// "name = value" file, which is written with the defaults when missing.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class ModConfigSpec {
    private final Map<String, BooleanValue> values;

    private ModConfigSpec(Map<String, BooleanValue> values) {
        this.values = values;
    }

    public void load(Path file) throws IOException {
        if (!Files.exists(file)) {
            Files.createDirectories(file.getParent());
            StringBuilder defaults = new StringBuilder();
            values.forEach((name, value) -> defaults.append(name).append(" = ").append(value.defaultValue).append('\n'));
            Files.writeString(file, defaults);
        }
        values.values().forEach(value -> value.value = value.defaultValue);
        for (String line : Files.readAllLines(file)) {
            String[] parts = line.split("=", 2);
            BooleanValue value = parts.length == 2 ? values.get(parts[0].trim()) : null;
            // Text other than true (any case) reads as false here; NeoForge resets an invalid
            // entry to its default.
            if (value != null) value.value = Boolean.parseBoolean(parts[1].trim());
        }
    }

    public static class Builder {
        private final Map<String, BooleanValue> values = new LinkedHashMap<>();

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(defaultValue);
            values.put(path, value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class BooleanValue {
        private final boolean defaultValue;
        private boolean value;

        private BooleanValue(boolean defaultValue) {
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        /**
         * Returns the default before any load; NeoForge's get throws until the config loads.
         */
        public boolean get() {
            return value;
        }
    }
}
