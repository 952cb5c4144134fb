/*
 * Runs at the start of dropInventory, so the kept items are taken out before the rest of the
 * inventory is handled. Chosen slots are copied into new lists and then emptied or cleared. The
 * lists are stored in TempInventoryStorage under "main", "armor" and "offhand" with the UUID from
 * field_7546.method_5667, and PlayerRespawnMixin reads them back by the same names.
 */
package net.gardetec.keepequipped.mixin;

import java.util.stream.IntStream;

import net.gardetec.keepequipped.KeepEquipped;
import net.gardetec.keepequipped.TempInventoryStorage;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 {

    @Shadow
    @Final
    class_1661 field_7514;


    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }


    @Inject(method = "dropInventory", at = @At("HEAD"))
    private void saveEquipment(CallbackInfo ci) {
        MinecraftServer server = this.method_5682();
        // Nothing is saved when there is no server, when method_8355 reports
        // class_1928.field_19389 as set, or when method_7325 is true, and PlayerRespawnMixin
        // checks the same three conditions.
        if (server == null || server.method_3767().method_8355(class_1928.field_19389) || this.method_7325()) {
            return;
        }

        // Every list starts filled with class_1799.field_8037, and the sizes 9, 4 and 1 decide how
        // many slots the respawn code writes back.
        class_2371<class_1799> savedMain = class_2371.method_10213(9, class_1799.field_8037);
        class_2371<class_1799> savedArmor = class_2371.method_10213(4, class_1799.field_8037);
        class_2371<class_1799> savedOffHand = class_2371.method_10213(1, class_1799.field_8037);

        if(KeepEquipped.config.isKeepHotbarItemsOnDeath()){
            IntStream.range(0, savedMain.size()).forEach(i -> {
                        savedMain.set(i, field_7514.field_7547.get(i));
                        // The slot is set to field_8037 after copying, so the saved stack is no
                        // longer in the inventory when the rest is handled.
                        field_7514.field_7547.set(i, class_1799.field_8037);
                    }
            );
        }else{
            class_1799 mainHandItem = field_7514.field_7547.get(field_7514.field_7545);
            // Only position 0 is filled: with selected index 5, the item is stored at position 0
            // and positions 1 to 8 stay field_8037.
            savedMain.set(0, mainHandItem);
            field_7514.field_7547.set(field_7514.field_7545, class_1799.field_8037);
        }
        IntStream.range(0, savedArmor.size()).forEach(i -> savedArmor.set(i, field_7514.field_7548.get(i)));
        // Clearing comes after the copy loop has finished, so the saved list already holds the
        // stacks.
        field_7514.field_7548.clear();

        IntStream.range(0, savedOffHand.size()).forEach(i -> savedOffHand.set(i, field_7514.field_7544.get(i)));
        field_7514.field_7544.clear();

        TempInventoryStorage tempStorage = TempInventoryStorage.getStorage(server);
        tempStorage.addInventory(this.field_7514.field_7546.method_5667(), "main", savedMain);
        tempStorage.addInventory(this.field_7514.field_7546.method_5667(), "armor", savedArmor);
        tempStorage.addInventory(this.field_7514.field_7546.method_5667(), "offhand", savedOffHand);

    }
}
