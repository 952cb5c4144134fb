// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_26 persistentStates = new class_26();

    public class_3218(MinecraftServer server) { super(server); }
    public class_26 method_17983() { return persistentStates; }
}
