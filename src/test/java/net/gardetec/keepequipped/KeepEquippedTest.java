/*
 * Starts the launcher in a child JVM inside a per-test temporary directory, types commands on its
 * standard input and compares everything it prints. Every run ends with stop, so the stopping
 * listeners run. Files written in that directory, such as the config and world data, carry over
 * between runs within one test.
 */
package net.gardetec.keepequipped;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeepEquippedTest {
    private static final String KIT = "give 5 sword 250 30\nselect 5\ngive 2 bow 384 0\ngive 36 boots 65 60\n"
            + "give 40 shield 336 0\ngive 20 dirt\n";

    @TempDir
    Path dir;

    // Starts the server with the mod, as the README's start command does.
    private String run(String commands) throws Exception {
        // Uses this JVM's java.home and class path, so the game and mod classes load through the
        // launcher's Mixin-aware class loader, and error output is merged into what is compared.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "loader.Launcher")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // Appending stop makes the server exit, so readAllBytes reaches the end of the stream.
        p.getOutputStream().write((commands + "stop\n").getBytes());
        p.getOutputStream().close();
        return new String(p.getInputStream().readAllBytes());
    }

    @Test
    void configIsWrittenWithDefaultsAndItsValuesChangeWhatDeathKeepsAndRespawnWears() throws Exception {
        run("");
        Path config = dir.resolve("config/keepequipped.toml");
        assertTrue(Files.readString(config).matches("# .+\nDegradeEquipmentOnDeath = true\n# .+\n"
                + "DegradePercentage = 0.1\n# .+\nKeepHotbarItemsOnDeath = false\n"));
        // Only DegradePercentage is set, so the other two keys keep their defaults.
        Files.writeString(config, "DegradePercentage = 0.25");
        // Damage grows by a quarter of max damage, rounded down and capped at max damage: sword
        // 30+62.5 gives 92, boots 60+16.25 gives 65, shield 0+84 gives 84. The selected sword
        // comes back in slot 0.
        assertEquals("dropped 2 bow 384 0\ndropped 20 dirt 0 0\n0 sword 250 92\n36 boots 65 65\n40 shield 336 84\n",
                run(KIT + "kill\nrespawn\n"));
        Files.writeString(config, "DegradeEquipmentOnDeath = false\nKeepHotbarItemsOnDeath = true\n");
        // With degrading off, damage is unchanged. Keeping hotbar items holds the bow and the
        // sword in their own slots, while the dirt in slot 20 still drops.
        assertEquals("dropped 20 dirt 0 0\n2 bow 384 0\n5 sword 250 30\n36 boots 65 60\n40 shield 336 0\n",
                run(KIT + "kill\nrespawn\n"));
    }

    @Test
    void keepInventoryAndSpectatorLeaveTheModOut() throws Exception {
        assertEquals("0 sword 250 30\ndropped 0 sword 250 30\n", run("give 0 sword 250 30\ngamerule keepInventory true\n"
                + "kill\nrespawn\ngamerule keepInventory false\ngamemode spectator\nkill\nrespawn\n"));
    }

    // Also: stored slots and empty stacks come back as written, and only once.
    @Test
    void storedItemsSurviveARestart() throws Exception {
        // Kill prints no dropped lines because the sword in selected slot 0 and the vest in armour
        // slot 38 are kept, and stop then saves them.
        assertEquals("", run("respawn\ngive 0 sword 250 30\ngive 38 vest 80 0\nkill\n"));
        // Default 10%: sword 30+25 gives 55, vest 0+8 gives 8. The second respawn prints nothing.
        assertEquals("0 sword 250 55\n38 vest 80 8\n", run("respawn\nrespawn\n"));
    }
}
