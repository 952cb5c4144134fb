// Stand-in for Minecraft's GameRules: boolean rules by name, off unless set.
package net.minecraft;

import java.util.HashMap;

public class class_1928 extends HashMap<String, Boolean> {
    public static final String field_19389 = "keepInventory";

    public boolean method_8355(String rule) { return getOrDefault(rule, false); }
}
