/*
 * Starts the mod once through its client entrypoint, after writing a config file, and records
 * every payload the menu sends in sentToServer. Each test then works on a fresh 480x300 client
 * with the code menu open. Server answers go through receiveFromServer and take effect only once
 * the client's queued tasks run, which answer() does. ClientConfig's texts are static and shared
 * across tests, and one test replaces them by sync, so expected strings are read from ClientConfig
 * at the moment of each check.
 */
package net.drameto.pokemaniacupons.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.drameto.pokemaniacupons.config.ClientConfig;
import net.drameto.pokemaniacupons.gui.CodeInputScreen;
import net.drameto.pokemaniacupons.gui.CodeInputScreenHandler;
import net.drameto.pokemaniacupons.network.ModNetworking;
import net.drameto.pokemaniacupons.registry.ModScreenHandlers;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import net.minecraft.class_8710;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the mod as the host does: started from fabric.mod.json, the menu opened by the server. */
class PokemaniacuponsClientTest {
    private static final List<class_8710> sentToServer = new ArrayList<>();
    /**
     * This is the frame drawn right after start, before any test can replace the title by a sync.
     */
    private static List<String> frameAtStart;
    private class_310 client;

    @BeforeAll
    static void startTheMod() throws Exception {
        // The file is written before the entrypoint runs, so the start reads it from the relative
        // config folder that the loader returns.
        Path configFile = Path.of("config", "pokemaniacupons", "config.toml");
        Files.createDirectories(configFile.getParent());
        Files.writeString(configFile, "title = \"&eTitle from file\"\n");
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).get(0).onInitializeClient();
        // Set after the entrypoint, so sent payloads are only recorded and never answered.
        ClientPlayNetworking.setServer(sentToServer::add);
        frameAtStart = frame(openMenu(new class_310(480, 300)));
    }

    @BeforeEach
    void openTheMenu() {
        sentToServer.clear();
        // A new client for each test, so no screen or sound carries over from another test.
        client = openMenu(new class_310(480, 300));
        client.field_1724 = new class_1657();
    }

    @Test
    void startLoadsConfigAndRegistersPayloadsAndScreen() {
        // The & code has become a § code, and the title sits 70,10 inside the centred panel at
        // 125,58.
        assertTrue(frameAtStart.contains("text \"§eTitle from file\" at 195,68 colour #404040"), frameAtStart::toString);
        assertNotNull(PayloadTypeRegistry.playC2S().codec(ModNetworking.VALIDATE_CODE_ID));
        assertNotNull(PayloadTypeRegistry.playS2C().codec(ModNetworking.CODE_VALIDATION_RESPONSE_ID));
        assertNotNull(PayloadTypeRegistry.playS2C().codec(ModNetworking.CONFIG_SYNC_ID));
    }

    @Test
    void serverSyncReplacesAllNineTexts() {
        // The nine texts in payload order are title, confirm, invalid, invalid sound, success,
        // success sound, subtitle, already claimed, and claimed with time.
        ClientPlayNetworking.receiveFromServer(client, new ModNetworking.ConfigSyncPayload("t", "c", "i", "a.b", "s",
                "c.d", "sub", "rt", "rtt %time%"));
        client.runTasks();
        assertEquals(List.of("t", "c", "i", "a.b", "s", "c.d", "sub", "rt", "rtt %time%"), List.of(ClientConfig.TITLE,
                ClientConfig.CONFIRM, ClientConfig.INVALID, ClientConfig.SOUND_INVALID, ClientConfig.SUCCESS,
                ClientConfig.SOUND_SUCCESS, ClientConfig.SUBTITLE, ClientConfig.REWARD_THEN, ClientConfig.REWARD_THEN_TIME));
    }

    @Test
    void menuDrawsPanelFieldButtonAndTexts() {
        List<String> frame = frame(client);
        String confirm = ClientConfig.translateColors(ClientConfig.CONFIRM);
        // The label is centred in the 100-pixel button at x 190, at 6 pixels per character, with §
        // codes taking no width. A 6-character label gives 190 + (100 - 36) / 2 = 222.
        int confirmX = 190 + (100 - 6 * confirm.replaceAll("§.", "").length()) / 2;
        assertEquals("background dimmed and blurred", frame.get(0), "the background is drawn once, first");
        assertEquals("texture pokemaniacupons:textures/gui/code_input.png at 125,58 size 230x184 (image 230x184)", frame.get(1));
        // Index 3 matches the empty field's placeholder drawing, grey 0x808080 with shadow, and it
        // shows the title text.
        assertEquals("text \"" + ClientConfig.translateColors(ClientConfig.TITLE) + "\" at 180,128 colour #808080 shadow", frame.get(3));
        assertEquals("texture pokemaniacupons:textures/gui/confirm.png at 190,179 size 100x20 (image 100x20)", frame.get(4));
        assertEquals("text \"" + confirm + "\" at " + confirmX + ",184 colour #FFFFFF shadow", frame.get(5));
        assertTrue(frame.get(6).startsWith("text \"" + ClientConfig.translateColors(ClientConfig.SUBTITLE) + "\""));
        // An answer adds an eighth line, the status, drawn at index 6 ahead of the subtitle.
        assertEquals(7, frame.size(), "no status line before an answer");
    }

    @Test
    void typedKeysFillTheFieldAndOnlyEscCloses() {
        // Of the 40 characters typed, 32 are kept; one backspace leaves 31, and key 69 (E) is
        // ignored by the menu.
        type("x".repeat(40));
        client.field_1755.method_25404(259, 0, 0);
        client.field_1755.method_25404(69, 0, 0);
        assertInstanceOf(CodeInputScreen.class, client.field_1755, "the inventory key leaves the menu open");
        clickConfirm(0);
        assertEquals(new ModNetworking.ValidateCodePayload("x".repeat(31)), sentToServer.get(0));
        client.field_1755.method_25404(256, 0, 0);
        assertNull(client.field_1755);
    }

    @Test
    void leftClickOnConfirmSendsTheCodeAndAnEmptyFieldSendsNothing() {
        // An empty field sends nothing even on a left click, and a right click (button 1) sends
        // nothing even when the field has text.
        clickConfirm(0);
        assertEquals(List.of(), sentToServer);
        type("SUMMER");
        clickConfirm(1);
        assertEquals(List.of(), sentToServer);
        clickConfirm(0);
        assertEquals(List.of(new ModNetworking.ValidateCodePayload("SUMMER")), sentToServer);
    }

    @Test
    void eachAnswerShowsItsTextColourAndSound() {
        String invalid = ClientConfig.translateColors(ClientConfig.INVALID);
        String hoursLeft = ClientConfig.translateColors(ClientConfig.REWARD_THEN_TIME).replace("%time%", "5h");
        // For each result the table gives the status text, colour and sound id. Result 3 fills
        // %time% with the hours followed by h, here 5h, and the unknown result 7 falls back to the
        // invalid text.
        Object[][] answers = {
                {0, ClientConfig.translateColors(ClientConfig.SUCCESS), "#55FF55", ClientConfig.SOUND_SUCCESS},
                {1, invalid, "#FF5555", ClientConfig.SOUND_INVALID},
                {2, ClientConfig.translateColors(ClientConfig.REWARD_THEN), "#FF5555", ClientConfig.SOUND_INVALID},
                {3, hoursLeft, "#FF5555", ClientConfig.SOUND_INVALID},
                {7, invalid, "#FF5555", ClientConfig.SOUND_INVALID}};
        for (Object[] answer : answers) {
            // A fresh client for each case, so only that answer's sound is recorded.
            openTheMenu();
            answer((int) answer[0], 5);
            List<String> frame = frame(client);
            // \\Q...\\E keeps § and % literal; the status is at y 149, and its x depends on the
            // width of the text.
            assertTrue(frame.get(6).matches("text \"\\Q" + answer[1] + "\\E\" at \\d+,149 colour " + answer[2] + " shadow"),
                    "answer " + answer[0] + ": " + frame);
            assertEquals(List.of(class_2960.method_60654((String) answer[3])),
                    client.field_1724.sounds.stream().map(sound -> sound.id()).toList());
        }
    }

    @Test
    void successClosesTheMenuAfterTwoSecondsUnlessAnotherScreenWasOpened() throws InterruptedException {
        // A second client that also gets a success and then opens a newer menu before two seconds
        // pass.
        class_310 reopened = openMenu(new class_310(480, 300));
        answer(0, 0);
        class_437 success = reopened.field_1755;
        ClientPlayNetworking.receiveFromServer(reopened, new ModNetworking.CodeValidationResponsePayload(0, 0));
        reopened.runTasks();
        openMenu(reopened);
        client.runTasks();
        assertInstanceOf(CodeInputScreen.class, client.field_1755, "still open before two seconds");
        // 2300 ms leaves a margin over the two-second delay, and the close only happens once the
        // queued tasks run.
        Thread.sleep(2300);
        client.runTasks();
        reopened.runTasks();
        assertNull(client.field_1755);
        // The delayed close only removes the screen that got the success, so the second client
        // keeps its newer menu.
        assertTrue(reopened.field_1755 instanceof CodeInputScreen && reopened.field_1755 != success);
    }

    @Test
    void answerErrorPathsBreakNothing() {
        client.field_1755.method_25404(256, 0, 0);
        // An answer that arrives after Escape finds no menu, so nothing is shown or played.
        answer(1, 0);
        assertNull(client.field_1755, "an answer to a closed menu is dropped");
        assertEquals(List.of(), client.field_1724.sounds);

        String soundInvalid = ClientConfig.SOUND_INVALID;
        // An id with capitals, spaces and ! fails the identifier's character check; the answer
        // must still play nothing and throw nothing.
        ClientConfig.SOUND_INVALID = "Not A Sound!";
        try {
            openTheMenu();
            answer(1, 0);
            assertEquals(List.of(), client.field_1724.sounds);
            // With no player, the status text must still show: 7 lines plus the status.
            client.field_1724 = null;
            ClientConfig.SOUND_INVALID = soundInvalid;
            answer(2, 0);
            assertEquals(8, frame(client).size(), "the text shows with no player to hear the sound");
        } finally {
            // Restored in finally, so later tests keep the real sound even when an assertion
            // fails.
            ClientConfig.SOUND_INVALID = soundInvalid;
        }
    }

    @Test
    void codeInputMenuIsRegisteredWithNoSlots() {
        ModScreenHandlers.register();
        class_3917<?> type = class_7923.field_41187.get(class_2960.method_60655("pokemaniacupons", "code_input"));
        assertSame(ModScreenHandlers.CODE_INPUT_SCREEN_HANDLER, type);
        // The type must create the mod's handler. method_7601 for slot 0 gives the empty stack,
        // and method_7597 gives true.
        CodeInputScreenHandler handler = assertInstanceOf(CodeInputScreenHandler.class, type.create(3, new class_1661()));
        assertSame(class_1799.field_8037, handler.method_7601(new class_1657(), 0));
        assertTrue(handler.method_7597(new class_1657()));
    }

    @Test
    void dataGenerationCreatesOnePackWithNoProviders() {
        FabricDataGenerator generator = new FabricDataGenerator();
        FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).get(0).onInitializeDataGenerator(generator);
        assertEquals(1, generator.getPacks().size());
    }

    private static class_310 openMenu(class_310 client) {
        // Opens the registered code menu with sync id 1 and an empty title.
        class_3929.open(ModScreenHandlers.CODE_INPUT_SCREEN_HANDLER, client, 1, new class_1661(), class_2561.method_43470(""));
        return client;
    }

    private static List<String> frame(class_310 client) {
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0);
        return context.lines;
    }

    private void type(String text) {
        text.chars().forEach(chr -> client.field_1755.method_25400((char) chr, 0));
    }

    /**
     * 240,189 is the middle of the 100x20 confirm button at 190,179.
     */
    private void clickConfirm(int button) {
        client.field_1755.method_25402(240, 189, button);
    }

    /**
     * The client's queued tasks must run before the answer shows or plays anything.
     */
    private void answer(int result, long hours) {
        ClientPlayNetworking.receiveFromServer(client, new ModNetworking.CodeValidationResponsePayload(result, hours));
        client.runTasks();
    }
}
