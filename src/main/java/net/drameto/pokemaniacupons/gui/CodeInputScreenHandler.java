/*
 * Menu handler built on the code-input handler type that adds no slots. method_7601 returns the
 * empty stack class_1799.field_8037 for every slot, and method_7597 returns true for any player.
 */
package net.drameto.pokemaniacupons.gui;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.drameto.pokemaniacupons.registry.ModScreenHandlers;

public class CodeInputScreenHandler extends class_1703 {

    public CodeInputScreenHandler(int syncId, class_1661 playerInventory) {
        super(ModScreenHandlers.CODE_INPUT_SCREEN_HANDLER, syncId);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037; // Empty ItemStack
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
