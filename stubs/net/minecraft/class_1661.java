// Stand-in for Minecraft's PlayerInventory (class_1661): nothing of it is called.
package net.minecraft;

public class class_1661 {
}
