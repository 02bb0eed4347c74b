// Stand-in for Minecraft's HandledScreen (class_465): the screen of a menu, drawn as a panel centred in the window.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;

    /**
     * This stub ignores its arguments, unlike Minecraft's HandledScreen, which stores handler,
     * inventory and title.
     */
    protected class_465(T handler, class_1661 inventory, class_2561 title) {
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) {
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.originX = (field_22789 - field_2792) / 2;
        context.originY = (field_22790 - field_2779) / 2;
        method_2388(context, mouseX, mouseY);
        context.originX = 0;
        context.originY = 0;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (super.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }
        // Fixed key code here; Minecraft instead matches the player's inventory key binding.
        if (keyCode == 69) {
            method_25419();
            return true;
        }
        return false;
    }
}
