// Stand-in for Minecraft's PlayerInventory: slots 0-35 main, 36-39 armour, 40 offhand.
package net.minecraft;

public class class_1661 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037),
            field_7548 = class_2371.method_10213(4, class_1799.field_8037),
            field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) { field_7546 = player; }

    private class_2371<class_1799> list(int slot) { return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544; }
    private static int index(int slot) { return slot < 36 ? slot : (slot - 36) % 4; }
    /**
     * Slots above 40 wrap into the offhand list or throw, whereas Minecraft returns the empty
     * stack for them.
     */
    public class_1799 method_5438(int slot) { return list(slot).get(index(slot)); }
    public void method_5447(int slot, class_1799 stack) { list(slot).set(index(slot), stack); }

    // Prints each slot that holds a stack, and empties it when asked.
    public void print(String prefix, boolean empty) {
        for (int slot = 0; slot < 41; slot++) {
            if (method_5438(slot) != class_1799.field_8037) {
                System.out.println(prefix + slot + " " + method_5438(slot));
                if (empty) {
                    method_5447(slot, class_1799.field_8037);
                }
            }
        }
    }
}
