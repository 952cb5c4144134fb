// Stand-in for Minecraft's ItemStack: an item, its max damage (0: undamageable) and damage.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799("air", 0, 0);
    private final String id;
    private final int maxDamage;
    private int damage;

    public class_1799(String id, int maxDamage, int damage) {
        this.id = id;
        this.maxDamage = maxDamage;
        this.damage = damage;
    }

    public boolean method_7963() { return maxDamage > 0; }
    public int method_7919() { return damage; }
    public int method_7936() { return maxDamage; }
    public void method_7974(int damage) { this.damage = damage; }

    /**
     * Saves the stack as one text entry; Minecraft writes separate item id and count entries.
     */
    public class_2487 method_7953(class_2487 nbt) {
        nbt.put("item", toString());
        return nbt;
    }

    public static class_1799 method_7915(class_2487 nbt) {
        String[] f = ((String) nbt.get("item")).split(" ");
        return f[0].equals("air") ? field_8037 : new class_1799(f[0], Integer.parseInt(f[1]), Integer.parseInt(f[2]));
    }

    @Override
    public String toString() { return id + " " + maxDamage + " " + damage; }
}
