// Stand-in for Minecraft's Screen (class_437): size, text renderer, background, focus and the default input answers.
package net.minecraft;

public abstract class class_437 {
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private class_310 client;

    /** The host's init of a screen for a client and window size. */
    public final void method_25423(class_310 client, int width, int height) {
        this.client = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = new class_327();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T> T method_25429(T child) {
        return child;
    }

    protected void method_48265(class_342 child) {
        child.focused = true;
    }

    /** Draws the background first, as the host's render does. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
    }

    /** Dims and blurs what lies behind the screen; the host blurs only once per frame. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        if (context.lines.contains("background dimmed and blurred")) {
            throw new IllegalStateException("Can only blur once per frame");
        }
        context.lines.add("background dimmed and blurred");
    }

    public boolean method_25422() {
        return true;
    }

    public void method_25419() {
        client.method_1507(null);
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return false;
    }

    public boolean method_25400(char chr, int modifiers) {
        return false;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}
