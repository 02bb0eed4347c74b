// The example host: plays Fabric Loader, the game server and the player through the stand-ins in stubs/, so
// the mod can be started and tried here. It is not the mod's code and never goes into the mod's jar.

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.drameto.pokemaniacupons.network.ModNetworking;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_7923;

/**
 * Runs the mod's entrypoints in one process: with --datagen it only runs data generation,
 * otherwise it starts the client, answers as the game server, and types each remaining argument as
 * a code into the menu.
 */
public class ExampleHost {
    /**
     * The click on confirm is derived from this window size, so both must match the screen's
     * centred layout.
     */
    private static final int WIDTH = 480;
    private static final int HEIGHT = 300;
    /** The game server's codes: each answers a result and the hours left; any other code answers 1. */
    private static final Map<String, long[]> ANSWERS = Map.of(
            "WELCOME", new long[] {0, 0},
            "CLAIMED", new long[] {2, 0},
            "COOLDOWN", new long[] {3, 5},
            "ODD", new long[] {7, 0});

    /**
     * Result of the last server answer, or -1 while the current code has not reached the server;
     * the server lambda writes it during the click, because send calls that lambda directly.
     */
    private static long lastAnswer;

    public static void main(String[] args) throws Exception {
        // A mutable copy, so the flags can be removed and whatever is left is read as codes.
        List<String> codes = new ArrayList<>(List.of(args));
        if (codes.remove("--datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator();
            FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).get(0).onInitializeDataGenerator(generator);
            System.out.println("datagen: " + generator.getPacks().size() + " pack(s) created, none with a provider: 0 files written");
            return;
        }
        boolean sync = codes.remove("--sync");
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).get(0).onInitializeClient();

        class_310 client = new class_310(WIDTH, HEIGHT);
        class_1657 player = new class_1657();
        client.field_1724 = player;
        // The server answers each payload at once. Both payloads cross through their registered
        // codecs, so a payload type with no registered codec fails with IllegalStateException.
        ClientPlayNetworking.setServer(payload -> {
            String code = ((ModNetworking.ValidateCodePayload) payload).code();
            long[] answer = ANSWERS.getOrDefault(code, new long[] {1, 0});
            System.out.println("server received \"" + code + "\", answers " + answer[0] + " (" + answer[1] + "h left)");
            lastAnswer = answer[0];
            ClientPlayNetworking.receiveFromServer(client, new ModNetworking.CodeValidationResponsePayload((int) answer[0], answer[1]));
        });
        if (sync) {
            ClientPlayNetworking.receiveFromServer(client, new ModNetworking.ConfigSyncPayload(
                    "&6Enter your code", "&fRedeem", "&cNo such code.", "block.note_block.bass", "&aReward claimed!",
                    "block.note_block.bell", "&9Codes come with our events.", "&cYou already claimed this reward.",
                    "&cAlready claimed, wait %time%."));
            // Runs the work that the sync receiver queued on the client, so the synced texts apply
            // before the first menu opens.
            client.runTasks();
        }

        for (String code : codes) {
            // The menu is opened again whenever none is shown, for example at the start or after a
            // success has closed it.
            if (client.field_1755 == null) {
                openMenu(client);
            }
            System.out.println("player types \"" + code + "\" and clicks confirm");
            // 32 backspaces (GLFW key 259) empty whatever the previous code left, since the field
            // keeps at most 32 characters.
            for (int i = 0; i < 32; i++) {
                client.field_1755.method_25404(259, 0, 0);
            }
            for (char chr : code.toCharArray()) {
                client.field_1755.method_25400(chr, 0);
            }
            // An empty field sends nothing, so the -1 stays and marks that no answer came.
            lastAnswer = -1;
            // This is the centre of confirm. The 230x184 panel is centred at (480-230)/2 = 125 and
            // (300-184)/2 = 58, so 125+65+50 = 240 and 58+121+10 = 189, the middle of the 100x20
            // button at 190,179.
            client.field_1755.method_25402((WIDTH - 230) / 2 + 65 + 50, (HEIGHT - 184) / 2 + 121 + 10, 0);
            client.runTasks();
            if (lastAnswer == -1) {
                System.out.println("nothing reached the server");
            }
            printFrame(client);
            System.out.println("sounds played: " + player.sounds);
            player.sounds.clear();
            // Result 0 is a success, and the menu then closes itself after two seconds. Waiting
            // 2100 ms and running the queued tasks makes that close visible.
            if (lastAnswer == 0) {
                Thread.sleep(2100);
                client.runTasks();
                System.out.println("two seconds later the menu is " + (client.field_1755 == null ? "closed" : "open"));
            }
        }
        if (client.field_1755 == null) {
            openMenu(client);
        }
        // GLFW key 256 is Escape.
        client.field_1755.method_25404(256, 0, 0);
        System.out.println("after ESC the menu is " + (client.field_1755 == null ? "closed" : "open"));
    }

    /** The server opens the code menu: the client makes it from its registered type and shows its screen. */
    private static void openMenu(class_310 client) {
        class_3929.open(class_7923.field_41187.get(class_2960.method_60655("pokemaniacupons", "code_input")),
                client, 1, new class_1661(), class_2561.method_43470("Code"));
        System.out.println("server opens the code menu");
    }

    /**
     * Draws the shown screen, with the mouse at 0,0, into a recording context and prints one line
     * for each draw call.
     */
    private static void printFrame(class_310 client) {
        class_332 frame = new class_332();
        client.field_1755.method_25394(frame, 0, 0, 0);
        frame.lines.forEach(line -> System.out.println("  " + line));
    }
}
