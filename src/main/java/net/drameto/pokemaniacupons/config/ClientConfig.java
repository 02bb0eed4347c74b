/*
 * Holds the client's display texts and sound ids as public static fields with built-in defaults,
 * which are read fresh whenever the screen draws or a response arrives. load fills some of them
 * from a flat key = value file, and syncFromServer overwrites all nine with server values, so
 * whichever ran last wins. translateColors turns the & prefixes in these texts into § when they
 * are displayed.
 */
package net.drameto.pokemaniacupons.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ClientConfig {
    /**
     * This map is static and never cleared, so keys from an earlier load stay unless a later file
     * sets them again.
     */
    private static final Map<String, String> config = new HashMap<>();

    // Configurações client-side
    public static String TITLE = "&7Digite o codigo";
    public static String CONFIRM = "&fConfirmar";
    public static String INVALID = "&cCodigo invalido!";
    public static String SOUND_INVALID = "entity.player.attack.knockback";
    public static String SUCCESS = "&aRecompensa reivindicada!";
    public static String SOUND_SUCCESS = "entity.player.levelup";
    public static String SUBTITLE = "&5Conheca nosso discord! e ganhe recompensas!";
    public static String REWARD_THEN = "&cVoce ja resgatou essa recompensa!";
    public static String REWARD_THEN_TIME = "&cVoce ja resgatou essa recompensa! espere %time%";

    /**
     * Carrega o arquivo config.toml local (fallback se servidor não enviar)
     */
    public static void load(Path configPath) {
        File configFile = configPath.resolve("pokemaniacupons").resolve("config.toml").toFile();
        // A missing file leaves every field at its default, and no file is created.
        if (!configFile.exists()) {
            // Se não existe, usar defaults
            return;
        }

        try (BufferedReader reader = new BufferedReader(new FileReader(configFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();

                // Ignorar comentários, seções e linhas vazias
                if (line.isEmpty() || line.startsWith("#") || line.startsWith("[")) {
                    continue;
                }

                // Parsear linha chave = valor
                if (line.contains("=")) {
                    // The limit of 2 keeps any later = signs in the value: title = "a=b" gives the
                    // key title and the value a=b once the quotes are removed.
                    String[] parts = line.split("=", 2);
                    String key = parts[0].trim();
                    String value = parts[1].trim();

                    // Remover aspas se existirem
                    if (value.startsWith("\"") && value.endsWith("\"")) {
                        value = value.substring(1, value.length() - 1);
                    }

                    config.put(key, value);
                }
            }

            // Atualizar campos estáticos com os valores do config
            TITLE = config.getOrDefault("title", TITLE);
            CONFIRM = config.getOrDefault("confirm", CONFIRM);
            INVALID = config.getOrDefault("invalid", INVALID);
            SOUND_INVALID = config.getOrDefault("soundInvalid", SOUND_INVALID);
            SUCCESS = config.getOrDefault("sucess", SUCCESS);
            SOUND_SUCCESS = config.getOrDefault("soundSucess", SOUND_SUCCESS);
            SUBTITLE = config.getOrDefault("subtitle", SUBTITLE);

        } catch (IOException e) {
            // On a read error the field updates above are skipped, so all fields keep their
            // previous values.
            System.err.println("Erro ao ler config.toml: " + e.getMessage());
        }
    }

    /**
     * Traduz códigos de cor de Minecraft (& para §)
     */
    public static String translateColors(String text) {
        // This replaces every &, not just colour codes: "A&B" becomes "A§B".
        return text.replace("&", "§");
    }

    /**
     * Atualiza as configurações com dados recebidos do servidor
     */
    public static void syncFromServer(String title, String confirm, String invalid, String soundInvalid,
                                      String success, String soundSuccess, String subtitle,
                                      String rewardThen, String rewardThenTime) {
        TITLE = title;
        CONFIRM = confirm;
        INVALID = invalid;
        SOUND_INVALID = soundInvalid;
        SUCCESS = success;
        SOUND_SUCCESS = soundSuccess;
        SUBTITLE = subtitle;
        REWARD_THEN = rewardThen;
        REWARD_THEN_TIME = rewardThenTime;
    }
}
