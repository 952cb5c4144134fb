// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, GameProfile gameProfile) { super(world, null, 0, gameProfile); }

    public void method_14203(class_3222 oldPlayer, boolean alive) {
        // Minecraft also copies it when the old player was spectating.
        if (alive || method_5682().method_3767().method_8355(class_1928.field_19389)) {
            for (int slot = 0; slot < 41; slot++) {
                field_7514.method_5447(slot, oldPlayer.field_7514.method_5438(slot));
            }
        }
    }
}
