// Stand-in for Minecraft's NbtElement, saved by Java serialization.
package net.minecraft;

import java.io.Serializable;

public interface class_2520 extends Serializable {
}
