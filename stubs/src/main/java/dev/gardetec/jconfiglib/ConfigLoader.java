// Stand-in for the maker's config library: reads "Name = value" lines, rewrites them under their comments.
package dev.gardetec.jconfiglib;

import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.Properties;

public final class ConfigLoader {
    public static <T> T load(Path file, T config) {
        try {
            Properties values = new Properties();
            values.load(new StringReader(Files.exists(file) ? Files.readString(file) : ""));
            StringBuilder out = new StringBuilder();
            for (Field f : config.getClass().getDeclaredFields()) {
                ConfigField meta = f.getAnnotation(ConfigField.class);
                if (meta != null) {
                    f.setAccessible(true);
                    String v = values.getProperty(f.getName(), "" + f.get(config)).trim();
                    f.set(config, f.getType() == boolean.class ? Boolean.valueOf(v) : Double.valueOf(v));
                    out.append("# " + meta.comment() + "\n" + f.getName() + " = " + f.get(config) + "\n");
                }
            }
            Files.createDirectories(file.getParent());
            Files.writeString(file, out);
            return config;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
