package net.drameto.pokemaniacupons.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_465;
import net.drameto.pokemaniacupons.config.ClientConfig;
import net.drameto.pokemaniacupons.network.ModNetworking;

/**
 * The confirm button is a textured image, not a widget, so its drawing and click detection are
 * done by hand in this class.
 */
@Environment(EnvType.CLIENT)
public class CodeInputScreen extends class_465<CodeInputScreenHandler> {
    private static final class_2960 TEXTURE =
            class_2960.method_60655("pokemaniacupons", "textures/gui/code_input.png");
    private static final class_2960 CONFIRM_BUTTON_TEXTURE =
            class_2960.method_60655("pokemaniacupons", "textures/gui/confirm.png");

    /**
     * The background draw assumes code_input.png is exactly 230x184.
     */
    private static final int BACKGROUND_WIDTH = 230;
    private static final int BACKGROUND_HEIGHT = 184;
    private static final int TEXT_FIELD_WIDTH = 120;
    private static final int TEXT_FIELD_HEIGHT = 16;
    private static final int TEXT_FIELD_X = 55;
    private static final int TEXT_FIELD_Y = 70;
    private static final int BUTTON_WIDTH = 100;
    private static final int BUTTON_HEIGHT = 20;
    private static final int BUTTON_X = 65;
    private static final int BUTTON_Y = 121;
    private static final int ERROR_MESSAGE_Y = 91; // Acima do botão confirmar
    private static final int SUBTITLE_Y = 166; // Perto da borda inferior (184 - 18)

    private class_342 codeTextField;

    private int confirmButtonX;
    private int confirmButtonY;
    /**
     * Null means no status line is drawn.
     */
    private String statusMessage = null;
    private boolean isSuccess = false;

    public CodeInputScreen(CodeInputScreenHandler handler, class_1661 playerInventory, class_2561 title) {
        super(handler, playerInventory, title);
        // These are set in the constructor so the centering during init uses the panel size.
        this.field_2792 = BACKGROUND_WIDTH;
        this.field_2779 = BACKGROUND_HEIGHT;
    }

    @Override
    protected void method_25426() {
        // The panel is centered in the window. For example, a 480x300 window gives guiX
        // (480-230)/2 = 125 and guiY (300-184)/2 = 58.
        super.method_25426();

        // Calcular posição centralizada da GUI
        int guiX = (this.field_22789 - this.field_2792) / 2;
        int guiY = (this.field_22790 - this.field_2779) / 2;

        // Inicializar campo de texto
        codeTextField = new class_342(
                this.field_22793,
                guiX + TEXT_FIELD_X,
                guiY + TEXT_FIELD_Y,
                TEXT_FIELD_WIDTH,
                TEXT_FIELD_HEIGHT,
                class_2561.method_43470("")
        );
        codeTextField.method_1880(32); // Máximo 32 caracteres
        codeTextField.method_1858(true);
        codeTextField.method_1868(0xFFFFFF); // Cor branca
        codeTextField.method_1856(false); // Remover fundo da textbox

        // Definir placeholder no campo
        codeTextField.method_47404(class_2561.method_43470(ClientConfig.translateColors(ClientConfig.TITLE)));

        // The field is also drawn explicitly in method_25394.
        this.method_25429(codeTextField);
        this.method_48265(codeTextField);

        // Posição customizada do botão confirmar
        this.confirmButtonX = guiX + BUTTON_X;
        // These are absolute screen coordinates. They are recomputed on every init, so the button
        // follows window resizes.
        this.confirmButtonY = guiY + BUTTON_Y;
    }

    /**
     * Chamado quando o botão confirmar é clicado
     */
    private void onConfirmButtonClick() {
        String code = codeTextField.method_1882(); // Obter texto
        // Empty input sends nothing and keeps the previous status. The status is cleared only when
        // a request actually goes out.
        if (code == null || code.isEmpty()) {
            return;
        }

        // Limpar mensagem anterior
        statusMessage = null;
        isSuccess = false;

        // Enviar payload de validação para servidor
        ClientPlayNetworking.send(new ModNetworking.ValidateCodePayload(code));
    }

    /**
     * Define mensagem de status para exibição na GUI
     */
    public void setStatusMessage(String message, boolean success) {
        // Called from the response receiver on the client thread.
        this.statusMessage = message;
        this.isSuccess = success;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Renderizar fundo customizado
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        int guiX = (this.field_22789 - this.field_2792) / 2;
        int guiY = (this.field_22790 - this.field_2779) / 2;

        // The drawn region equals the texture size, so the image is drawn 1:1 with no scaling or
        // tiling.
        context.method_25290(
                TEXTURE,
                guiX, guiY,
                0.0F, 0.0F,
                this.field_2792, this.field_2779,
                BACKGROUND_WIDTH, BACKGROUND_HEIGHT
        );
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Drawing order: the handled-screen render draws the dim background once, then its layers;
        // the field, button and texts go on top.
        super.method_25394(context, mouseX, mouseY, delta);

        // Renderizar campo de texto
        codeTextField.method_25394(context, mouseX, mouseY, delta);

        // Renderizar botão confirmar customizado com textura
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F); // Reset da cor

        context.method_25290(
                CONFIRM_BUTTON_TEXTURE,
                this.confirmButtonX, this.confirmButtonY,
                0.0F, 0.0F,
                BUTTON_WIDTH, BUTTON_HEIGHT,
                BUTTON_WIDTH, BUTTON_HEIGHT
        );

        // Renderizar texto do botão confirmar centralizado
        class_2561 confirmText = class_2561.method_43470(ClientConfig.translateColors(ClientConfig.CONFIRM));
        int textWidth = this.field_22793.method_27525(confirmText);
        // Centering uses integer math. For example, a 60-pixel label in the 100-wide button starts
        // 20 pixels in, and odd leftovers round down.
        int textX = this.confirmButtonX + (BUTTON_WIDTH - textWidth) / 2;
        int textY = this.confirmButtonY + (BUTTON_HEIGHT - this.field_22793.field_2000) / 2;

        context.method_51439(this.field_22793, confirmText, textX, textY, 0xFFFFFF, true);

        // Renderizar mensagem de status acima do botão (se houver)
        if (statusMessage != null) {
            int guiX = (this.field_22789 - this.field_2792) / 2;
            int guiY = (this.field_22790 - this.field_2779) / 2;

            class_2561 statusText = class_2561.method_43470(statusMessage);
            int statusTextWidth = this.field_22793.method_27525(statusText);
            // Text is centered across the full panel width. Text wider than 230 gets a negative
            // offset and extends past both edges.
            int statusX = guiX + (BACKGROUND_WIDTH - statusTextWidth) / 2;
            int statusY = guiY + ERROR_MESSAGE_Y;

            int color = isSuccess ? 0x55FF55 : 0xFF5555; // Verde para sucesso, vermelho para erro
            context.method_51439(this.field_22793, statusText, statusX, statusY, color, true);
        }

        // Renderizar subtítulo na parte inferior centralizado e cinza
        int guiX = (this.field_22789 - this.field_2792) / 2;
        int guiY = (this.field_22790 - this.field_2779) / 2;

        class_2561 subtitleText = class_2561.method_43470(ClientConfig.translateColors(ClientConfig.SUBTITLE));
        int subtitleTextWidth = this.field_22793.method_27525(subtitleText);
        int subtitleX = guiX + (BACKGROUND_WIDTH - subtitleTextWidth) / 2;
        int subtitleY = guiY + SUBTITLE_Y;

        // Cor cinza claro (0xAAAAAA)
        context.method_51439(this.field_22793, subtitleText, subtitleX, subtitleY, 0xAAAAAA, false);

        // Tooltips are drawn last so they appear above everything else.
        this.method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Renderizar título customizado
        class_2561 customTitle = class_2561.method_43470(ClientConfig.translateColors(ClientConfig.TITLE));
        // Coordinates here are relative to the panel, so no guiX offset is added. For example, a
        // 100-wide title starts at (230-100)/2 = 65.
        int titleX = (this.field_2792 - this.field_22793.method_27525(customTitle)) / 2;
        int titleY = 10;

        context.method_51439(this.field_22793, customTitle, titleX, titleY, 0x404040, false);
    }

    @Override
    public boolean method_25422() {
        // Returns true so ESC can close the screen.
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Se o campo de texto está focado, ele recebe as teclas primeiro
        if (codeTextField.method_25370()) {
            // While the field is focused, keys it does not consume are dropped except ESC (key
            // code 256). This keeps other bound keys, such as the inventory key, from closing the
            // screen while typing.
            if (codeTextField.method_25404(keyCode, scanCode, modifiers)) {
                return true;
            }
            // Apenas ESC segue para a tela (fecha a GUI); outras teclas são ignoradas
            if (keyCode == 256) { // ESC key
                return super.method_25404(keyCode, scanCode, modifiers);
            }
            return false;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Characters are offered to the field first, whatever the focus; the field decides whether
        // to take them.
        if (codeTextField.method_25400(chr, modifiers)) {
            return true;
        }
        return super.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Verificar clique no botão confirmar
        if (button == 0 && mouseX >= this.confirmButtonX && mouseX <= this.confirmButtonX + BUTTON_WIDTH &&
            mouseY >= this.confirmButtonY && mouseY <= this.confirmButtonY + BUTTON_HEIGHT) {
            // The bounds are inclusive on both ends, so the clickable area is 101x21 pixels.
            onConfirmButtonClick();
            return true;
        }

        // Verificar clique no campo de texto
        if (codeTextField.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }
}
