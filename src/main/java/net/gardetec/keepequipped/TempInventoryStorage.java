/*
 * Keeps item lists for each player and slot group in one map keyed as "name_uuid", and converts
 * that map to and from NBT under STORAGE_KEY. addInventory stores an entry and getInventoryById
 * takes one back out, and each calls method_80 after changing the map. method_75 writes the NBT
 * and readNbt rebuilds the map from it. getStorage hands readNbt, the constructor and STORAGE_ID
 * to method_17924, and both mixins reach the map only through it.
 */
package net.gardetec.keepequipped;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.server.MinecraftServer;

public class TempInventoryStorage extends class_18 {

    /**
     * Keys are built as inventoryName + "_" + UUID, for example "armor_" followed by the UUID
     * text, so a second addInventory for the same group and player overwrites the first.
     */
    private final Map<String, class_2371<class_1799>> tempInventoryMap = new HashMap<>();
    private static final String STORAGE_KEY = "keep_equipped_inventory_data";
    private static final String STORAGE_ID = "temp_inventory_storage";


    public class_2371<class_1799> getInventoryById(UUID playerID, String inventoryName) {
        class_2371<class_1799> inventory = tempInventoryMap.get(inventoryName + "_" + playerID);
        if (inventory != null) {
            // Removing the entry on read means a saved group can be restored only once; a later
            // call for the same key gets the class_2371.method_10211 list instead.
            tempInventoryMap.remove(inventoryName + "_" + playerID);
            method_80();
        }
        return (inventory != null) ? inventory : class_2371.method_10211();
    }

    public void addInventory(UUID playerID, String inventoryName, class_2371<class_1799> inventory) {
        tempInventoryMap.put(inventoryName + "_" + playerID, inventory);
        method_80();
    }

    // Write method to serialize map into NBT
    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2487 inventoriesNbt = new class_2487();

        for (Map.Entry<String, class_2371<class_1799>> entry : tempInventoryMap.entrySet()) {
            class_2499 itemList = new class_2499();
            for (class_1799 stack : entry.getValue()) {
                class_2487 stackNbt = new class_2487();
                stack.method_7953(stackNbt);
                itemList.add(stackNbt);
            }
            // Each map key is used unchanged as the compound key, so readNbt rebuilds the same
            // "name_uuid" strings that getInventoryById looks up.
            inventoriesNbt.method_10566(entry.getKey(), itemList);
        }

        // Add the inventories map to the root NBT compound
        nbt.method_10566(STORAGE_KEY, inventoriesNbt);
        return nbt;
    }

    // Read method to deserialize map from NBT
    public static TempInventoryStorage readNbt(class_2487 nbt) {
        TempInventoryStorage storage = new TempInventoryStorage();
        class_2487 inventoriesNbt = nbt.method_10562(STORAGE_KEY);

        for (String key : inventoriesNbt.method_10541()) {
            class_2499 itemList = inventoriesNbt.method_10554(key, 10); // 10 is the NBT type for a compound
            // The list is sized to the stored entry count, for example 4 for an armor group, so
            // the restore loops copy exactly as many slots as were saved.
            class_2371<class_1799> inventory = class_2371.method_10213(itemList.size(), class_1799.field_8037);

            for (int i = 0; i < itemList.size(); i++) {
                class_2487 stackNbt = itemList.method_10602(i);
                inventory.set(i, class_1799.method_7915(stackNbt));
            }

            storage.tempInventoryMap.put(key, inventory);
        }

        return storage;
    }

    public static TempInventoryStorage getStorage(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(
                TempInventoryStorage::readNbt,
                TempInventoryStorage::new,
                STORAGE_ID
        );
    }

    public static void saveStorage(MinecraftServer server) {
        // method_80 is called on the storage before method_125 is called on the same manager.
        getStorage(server).method_80();
        server.method_30002().method_17983().method_125();
    }

}
