// Stand-in for Minecraft's TextFieldWidget (class_342): one line of text that takes characters and backspace
// while focused, and is focused by a click inside it.
package net.minecraft;

public class class_342 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private int editableColor = 0xE0E0E0;
    private class_2561 placeholder;
    boolean focused;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1858(boolean value) {
    }

    public void method_1868(int color) {
        this.editableColor = color;
    }

    public void method_1856(boolean drawsBackground) {
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public String method_1882() {
        return text;
    }

    public boolean method_25370() {
        return focused;
    }

    public boolean method_25400(char chr, int modifiers) {
        if (!focused) {
            return false;
        }
        if (text.length() < maxLength) {
            text += chr;
        }
        return true;
    }

    /**
     * Only backspace (259) edits the text in this stub, always removing the last character;
     * Minecraft's text field also handles delete, arrows, home and end, and edits at its cursor.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!focused || keyCode != 259) {
            return false;
        }
        text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        return true;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        return focused;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (text.isEmpty() && placeholder != null) {
            context.method_51439(null, placeholder, x, y, 0x808080, true);
        } else {
            context.method_51439(null, class_2561.method_43470(text), x, y, editableColor, true);
        }
    }
}
