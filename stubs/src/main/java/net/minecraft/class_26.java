// Stand-in for Minecraft's PersistentStateManager: each state in world/data/ID.dat.
package net.minecraft;

import java.io.*;
import java.util.*;
import java.util.function.*;

public class class_26 {
    private final Map<String, class_18> states = new HashMap<>();

    public <T extends class_18> T method_17924(Function<class_2487, T> read, Supplier<T> create, String id) {
        return (T) states.computeIfAbsent(id, k -> {
            // Reads a Java-serialized object from a fixed world/data path, whereas Minecraft reads
            // compressed NBT from the world's own folder.
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("world/data/" + id + ".dat"))) {
                return read.apply((class_2487) in.readObject());
            } catch (FileNotFoundException e) {
                return create.get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void method_125() {
        new File("world/data").mkdirs();
        states.forEach((id, state) -> {
            if (state.dirty) {
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("world/data/" + id + ".dat"))) {
                    out.writeObject(state.method_75(new class_2487()));
                    state.dirty = false;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        });
    }
}
