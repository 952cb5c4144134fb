// Stand-in for Minecraft's World.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private final MinecraftServer server;

    public class_1937(MinecraftServer server) { this.server = server; }
    /**
     * Any world returns its server here; Minecraft's base World returns null.
     */
    public MinecraftServer method_8503() { return server; }
}
