// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Set;

public class class_2487 extends HashMap<String, Object> implements class_2520 {
    public class_2520 method_10566(String key, class_2520 element) { return (class_2520) put(key, element); }
    public class_2487 method_10562(String key) { return get(key) instanceof class_2487 c ? c : new class_2487(); }
    public Set<String> method_10541() { return keySet(); }
    /**
     * Ignores the type; Minecraft gives an empty list on a mismatch.
     */
    public class_2499 method_10554(String key, int type) { return get(key) instanceof class_2499 l ? l : new class_2499(); }
}
