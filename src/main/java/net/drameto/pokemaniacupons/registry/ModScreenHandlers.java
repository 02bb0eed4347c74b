/*
 * Registers the code-input screen handler type under "pokemaniacupons:code_input" when this class
 * is initialized.
 */
package net.drameto.pokemaniacupons.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;
import net.drameto.pokemaniacupons.gui.CodeInputScreenHandler;

public class ModScreenHandlers {
    public static final class_3917<CodeInputScreenHandler> CODE_INPUT_SCREEN_HANDLER =
            class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("pokemaniacupons", "code_input"),
                    new class_3917<>(CodeInputScreenHandler::new, null));

    /**
     * The body is empty: calling it only loads the class, which runs the field registration above.
     */
    public static void register() {
    }
}
