// Stand-in for Minecraft's LivingEntity (with the Entity members the mod calls).
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1309 {
    private final class_1937 world;
    protected UUID uuid;
    public boolean spectator;

    public class_1309(class_1299<? extends class_1309> entityType, class_1937 world) { this.world = world; }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public UUID method_5667() { return uuid; }
    public boolean method_7325() { return spectator; }
}
