// Stand-in for Minecraft's PersistentStateManager: states by id, kept in memory.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_26 {
    private final Map<String, class_18> states = new HashMap<>();

    public <T extends class_18> T method_17924(Function<class_2487, T> read, Supplier<T> create, String id) {
        return (T) states.computeIfAbsent(id, k -> create.get());
    }

    public void method_125() {
    }
}
