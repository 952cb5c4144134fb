/*
 * Holds three settings read through getters. The degrade flag and percentage control durability
 * loss in PlayerRespawnMixin, and the hotbar flag decides in PlayerEntityMixin whether the first
 * nine main slots are kept or only the selected one.
 */
package net.gardetec.keepequipped.config;

import dev.gardetec.jconfiglib.ConfigField;

public class ModConfig {

    @ConfigField(
            comment = "If false, the item's durability won't change upon death."
    )
    private boolean DegradeEquipmentOnDeath = true;

    @ConfigField(
            comment = "If DegradeEquipmentOnDeath is enabled: Saved items will degrade by 0.10, meaning 10%."
    )
    private double DegradePercentage = 0.1;

    @ConfigField(
            comment = "Keep all item in the hot bar, only the currently selected item is kept if this value is false."
    )
    private boolean KeepHotbarItemsOnDeath = false;

    public boolean isDegradeEquipmentOnDeath() {
        return DegradeEquipmentOnDeath;
    }

    public double getDegradePercentage() {
        return DegradePercentage;
    }

    public boolean isKeepHotbarItemsOnDeath() {
        return KeepHotbarItemsOnDeath;
    }
}
