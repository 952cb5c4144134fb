/*
 * Runs once at mod start-up: it reads config/keepequipped.toml into the public static config
 * field, which other code can then read, and registers TempInventoryStorage.saveStorage to be
 * called when the server stops.
 */
package net.gardetec.keepequipped;

import dev.gardetec.jconfiglib.ConfigLoader;
import java.nio.file.Path;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.gardetec.keepequipped.config.ModConfig;

public class KeepEquipped implements ModInitializer {

    public static ModConfig config;

    @Override
    public void onInitialize() {
        config = ConfigLoader.load(Path.of("config", "keepequipped.toml"), new ModConfig());
        ServerLifecycleEvents.SERVER_STOPPING.register(TempInventoryStorage::saveStorage);
    }
}
