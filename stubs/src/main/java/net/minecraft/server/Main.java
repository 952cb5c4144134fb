// Stand-in for Minecraft's dedicated server: one player, commands typed on stdin.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.util.Scanner;
import java.util.UUID;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class Main {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        GameProfile profile = new GameProfile(new UUID(0, 1));
        class_3222 player = new class_3222(server.method_30002(), profile);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] a = (in.nextLine().trim() + " 0 0").split("\\s+"); // numbers left out read as 0
            switch (a[0]) {
                case "give" -> player.method_31548().method_5447(Integer.parseInt(a[1]),
                        new class_1799(a[2], Integer.parseInt(a[3]), Integer.parseInt(a[4])));
                case "select" -> player.method_31548().field_7545 = Integer.parseInt(a[1]);
                case "gamerule" -> server.method_3767().put(a[1], Boolean.valueOf(a[2]));
                case "gamemode" -> player.spectator = a[1].equals("spectator");
                case "kill" -> player.method_16078();
                case "respawn" -> {
                    class_3222 old = player;
                    player = new class_3222(server.method_30002(), profile);
                    // Passes false, as after a death; Minecraft passes true when a living player
                    // comes back from the End.
                    player.method_14203(old, false);
                    player.method_31548().print("", false);
                }
                case "stop" -> {
                    ServerLifecycleEvents.SERVER_STOPPING.listeners.forEach(l -> l.onServerStopping(server));
                    return;
                }
            }
        }
    }
}
