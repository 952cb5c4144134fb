/*
 * Runs at the end of copyFrom on the new player and restores what PlayerEntityMixin stored for the
 * old player's UUID. It takes the three groups out of TempInventoryStorage, which also deletes
 * them. When the config allows it, it adds damage to each stack that method_7963 marks, then
 * writes each list back slot by slot into the matching inventory list.
 */
package net.gardetec.keepequipped.mixin;

import com.google.common.collect.ImmutableList;
import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;

import net.gardetec.keepequipped.KeepEquipped;
import net.gardetec.keepequipped.TempInventoryStorage;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class PlayerRespawnMixin extends class_1657 {


    public PlayerRespawnMixin(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(world, pos, yaw, gameProfile);
    }

    @Inject(method = "copyFrom", at = @At("TAIL"))
    private void restoreSavedItems(class_3222 oldPlayer, boolean alive, CallbackInfo info) {
        UUID oldPlayerID = oldPlayer.method_5667();
        MinecraftServer server = oldPlayer.method_5682();
        // These conditions are checked on oldPlayer and match the ones used when saving, so a
        // group is only looked up when it could have been stored.
        if (server == null || server.method_3767().method_8355(class_1928.field_19389) || oldPlayer.method_7325()) {
            return;
        }
        TempInventoryStorage tempStorage = TempInventoryStorage.getStorage(server);

        // Each lookup removes its entry, so copyFrom running again for the same UUID finds nothing
        // saved.
        class_2371<class_1799> savedMain = tempStorage.getInventoryById(oldPlayerID, "main");
        class_2371<class_1799> savedArmor = tempStorage.getInventoryById(oldPlayerID, "armor");
        class_2371<class_1799> savedOffHand = tempStorage.getInventoryById(oldPlayerID, "offhand");

        List<class_2371<class_1799>> combinedItemList = ImmutableList.of(
                savedMain,
                savedArmor,
                savedOffHand
        );
        if(KeepEquipped.config.isDegradeEquipmentOnDeath()){
            combinedItemList.forEach(itemList -> itemList.forEach(itemStack -> {
                if (itemStack.method_7963()) {
                    int currentDamage = itemStack.method_7919();
                    int maxDurability = itemStack.method_7936();
                    // The int cast truncates: with max durability 59 and 0.1, the product 5.9
                    // becomes 5.
                    int durabilityReduction = (int) (maxDurability * KeepEquipped.config.getDegradePercentage());
                    // This caps the damage at max durability: with damage 240, reduction 25 and
                    // max 250, the new damage is 250, not 265.
                    int newDamage = Math.min(currentDamage + durabilityReduction, maxDurability);
                    itemStack.method_7974(newDamage);
                }
            }));
        }
        // All nine saved main entries are written to indices 0 to 8, so when only the selected
        // item was kept it lands in slot 0 and slots 1 to 8 receive field_8037.
        IntStream.range(0, savedMain.size()).forEach(i -> this.method_31548().field_7547.set(i, savedMain.get(i)));
        IntStream.range(0, savedArmor.size()).forEach(i -> this.method_31548().field_7548.set(i, savedArmor.get(i)));
        IntStream.range(0, savedOffHand.size()).forEach(i -> this.method_31548().field_7544.set(i, savedOffHand.get(i)));
        
    }
}
