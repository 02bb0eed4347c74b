/*
 * Checks that ClientConfig.load reads pokemaniacupons/config.toml under the given folder. Comment
 * and section lines are skipped, a value is split at its first =, and one pair of outer quotes is
 * removed. Keys count only as spelled: sucess and soundSucess set the success texts, while success
 * sets nothing. A missing file changes nothing.
 */
package net.drameto.pokemaniacupons.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientConfigTest {
    @TempDir
    Path configDir;

    @Test
    void configTomlSkipsCommentsAndSectionsAndStripsOnePairOfQuotes() throws Exception {
        Files.createDirectories(configDir.resolve("pokemaniacupons"));
        Files.writeString(configDir.resolve("pokemaniacupons/config.toml"), String.join("\n",
                "# title = \"from a comment\"",
                "[texts]",
                "",
                "title = \"&eQuoted\"",
                "confirm = a=b",
                "invalid = \"\"Twice\"\"",
                "sucess = Won",
                "soundSucess = ui.button.click",
                "success = not a key"));
        ClientConfig.load(configDir);
        assertEquals(List.of("&eQuoted", "a=b", "\"Twice\"", "Won", "ui.button.click"), List.of(ClientConfig.TITLE,
                ClientConfig.CONFIRM, ClientConfig.INVALID, ClientConfig.SUCCESS, ClientConfig.SOUND_SUCCESS));
        assertEquals("§eQuoted", ClientConfig.translateColors(ClientConfig.TITLE));
    }

    @Test
    void noConfigFileKeepsTheTexts() {
        List<String> before = List.of(ClientConfig.TITLE, ClientConfig.CONFIRM, ClientConfig.SUCCESS);
        // The temporary folder is empty here, so there is no config file.
        ClientConfig.load(configDir);
        assertEquals(before, List.of(ClientConfig.TITLE, ClientConfig.CONFIRM, ClientConfig.SUCCESS));
    }
}
