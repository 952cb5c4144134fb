// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    public final class_1661 field_7514 = new class_1661(this);

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(null, world);
        uuid = gameProfile.id();
    }

    public class_1661 method_31548() { return field_7514; }

    public void method_16078() {
        if (!method_5682().method_3767().method_8355(class_1928.field_19389)) {
            // Prints stacks that Minecraft would drop into the world.
            field_7514.print("dropped ", true);
        }
    }
}
