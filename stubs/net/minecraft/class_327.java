// Stand-in for Minecraft's TextRenderer (class_327): every character is 6 pixels wide; a § code takes none.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_27525(class_2561 text) {
        return 6 * text.string().replaceAll("§.?", "").length();
    }
}
