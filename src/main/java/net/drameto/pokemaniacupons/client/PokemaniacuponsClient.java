/*
 * Runs once when the client starts. It loads the local config, registers the payload types and
 * passes the code-input handler type with the CodeInputScreen constructor to
 * class_3929.method_17542. It then registers two receivers. The config-sync receiver overwrites
 * the ClientConfig statics that the screen reads on each draw, so server values replace file
 * values. The validation receiver turns a result ordinal into a status message and a sound on an
 * open CodeInputScreen, and after a success a helper thread closes that screen two seconds later.
 */
package net.drameto.pokemaniacupons.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3929;
import net.drameto.pokemaniacupons.config.ClientConfig;
import net.drameto.pokemaniacupons.gui.CodeInputScreen;
import net.drameto.pokemaniacupons.network.ModNetworking;
import net.drameto.pokemaniacupons.registry.ModScreenHandlers;

@Environment(EnvType.CLIENT)
public class PokemaniacuponsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Carregar configuração local (config.toml) - fallback
        ClientConfig.load(FabricLoader.getInstance().getConfigDir());

        // Registrar tipos de payload
        ModNetworking.registerCommonPackets();

        // Registrar handler screen
        class_3929.method_17542(
                ModScreenHandlers.CODE_INPUT_SCREEN_HANDLER,
                CodeInputScreen::new
        );

        // Handler para receber configuração do servidor
        ClientPlayNetworking.registerGlobalReceiver(ModNetworking.CONFIG_SYNC_ID, (configPayload, context) -> {
            // This moves the update onto the client thread, where the screen reads these fields
            // while drawing.
            context.client().execute(() -> {
                ClientConfig.syncFromServer(
                        configPayload.title(),
                        configPayload.confirm(),
                        configPayload.invalid(),
                        configPayload.soundInvalid(),
                        configPayload.success(),
                        configPayload.soundSuccess(),
                        configPayload.subtitle(),
                        configPayload.rewardThen(),
                        configPayload.rewardThenTime()
                );
            });
        });

        // Handler para receber resposta de validação de código
        ClientPlayNetworking.registerGlobalReceiver(ModNetworking.CODE_VALIDATION_RESPONSE_ID, (response, context) -> {
            context.client().execute(() -> {
                net.minecraft.class_310 client = context.client();
                net.minecraft.class_437 screen = client.field_1755;

                // Responses that arrive while field_1755 holds no CodeInputScreen are dropped with
                // no message and no sound.
                if (screen instanceof CodeInputScreen) {
                    CodeInputScreen codeScreen = (CodeInputScreen) screen;
                    // Ordinals 0 to 3 select success, invalid, already claimed, and already
                    // claimed with a wait. Any other value shows the invalid text.
                    int result = response.resultOrdinal();

                    if (result == 0) { // SUCCESS
                        // Mostrar mensagem de sucesso
                        codeScreen.setStatusMessage(ClientConfig.translateColors(ClientConfig.SUCCESS), true);
                        playSound(client, ClientConfig.SOUND_SUCCESS);
                        // Fechar GUI após 2 segundos
                        new Thread(() -> {
                            try {
                                // The wait runs on a separate thread so the client thread keeps
                                // drawing. Only the close is handed back through execute.
                                Thread.sleep(2000);
                                client.execute(() -> {
                                    // The screen closes only if the same screen object is still
                                    // shown. A screen the player closed or replaced during the two
                                    // seconds is left alone.
                                    if (client.field_1755 == screen) {
                                        codeScreen.method_25419(); // Fechar GUI
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }).start();

                    } else if (result == 1) { // INVALID
                        codeScreen.setStatusMessage(ClientConfig.translateColors(ClientConfig.INVALID), false);
                        playSound(client, ClientConfig.SOUND_INVALID);
                    } else if (result == 2) { // REWARD_THEN
                        codeScreen.setStatusMessage(ClientConfig.translateColors(ClientConfig.REWARD_THEN), false);
                        // Both already-claimed results reuse the invalid sound. Only success plays
                        // SOUND_SUCCESS.
                        playSound(client, ClientConfig.SOUND_INVALID);
                    } else if (result == 3) { // REWARD_THEN_TIME
                        long hoursRemaining = response.remainingHours();
                        // Colours are translated before the placeholder is filled. With the
                        // default text and 5 hours left, this gives "§cVoce ja resgatou essa
                        // recompensa! espere 5h".
                        String message = ClientConfig.translateColors(ClientConfig.REWARD_THEN_TIME)
                                .replace("%time%", hoursRemaining + "h");
                        codeScreen.setStatusMessage(message, false);
                        playSound(client, ClientConfig.SOUND_INVALID);
                    } else {
                        codeScreen.setStatusMessage(ClientConfig.translateColors(ClientConfig.INVALID), false);
                        playSound(client, ClientConfig.SOUND_INVALID);
                    }
                }
            });
        });
    }

    /**
     * Toca um som baseado no ID do som (formato: namespace:path)
     */
    private void playSound(net.minecraft.class_310 client, String soundId) {
        if (client.field_1724 != null) {
            // Any exception while building or playing the sound, such as one from a malformed id,
            // is caught and only printed, so a bad id still leaves the status message set.
            try {
                net.minecraft.class_3414 sound = net.minecraft.class_3414.method_47908(
                        net.minecraft.class_2960.method_60654(soundId)
                );
                client.field_1724.method_5783(sound, 1.0f, 1.0f);
            } catch (Exception e) {
                System.err.println("Erro ao tocar som: " + soundId);
            }
        }
    }
}
