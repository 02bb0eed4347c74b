/*
 * Declares three packet identifiers under the "pokemaniacupons" namespace, with a record type for
 * each. Each record carries a codec that writes its fields to a buffer and reads them back in the
 * same order. registerCommonPackets binds one client-to-server type (a code to validate) and two
 * server-to-client types (a validation result and nine GUI texts) to their codecs. It must run
 * before any of these packets are sent or received. Each record's method_56479 returns its
 * matching identifier.
 */
package net.drameto.pokemaniacupons.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ModNetworking {

    // Pakiet wysyłany z klienta do serwera z kodem do walidacji (C2S)
    public static final class_8710.class_9154<ValidateCodePayload> VALIDATE_CODE_ID =
            new class_8710.class_9154<>(class_2960.method_60655("pokemaniacupons", "validate_code"));

    // Pakiet wysyłany z serwera do klienta informujący o wyniku walidacji (S2C)
    public static final class_8710.class_9154<CodeValidationResponsePayload> CODE_VALIDATION_RESPONSE_ID =
            new class_8710.class_9154<>(class_2960.method_60655("pokemaniacupons", "code_validation_response"));

    // Pakiet wysyłany z serwera do klienta z tekstami konfiguracji dla GUI (S2C)
    public static final class_8710.class_9154<ConfigSyncPayload> CONFIG_SYNC_ID =
            new class_8710.class_9154<>(class_2960.method_60655("pokemaniacupons", "config_sync"));

    /**
     * The direction of each registration matters: the code request is registered only for
     * client-to-server, and both replies only for server-to-client.
     */
    public static void registerCommonPackets() {
        PayloadTypeRegistry.playC2S().register(VALIDATE_CODE_ID, ValidateCodePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CODE_VALIDATION_RESPONSE_ID, CodeValidationResponsePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CONFIG_SYNC_ID, ConfigSyncPayload.CODEC);
    }

    /**
     * Single-string payload: the encoder writes code, and the decoder reads one string back into a
     * new record.
     */
    public record ValidateCodePayload(String code) implements class_8710 {
        public static final class_9139<class_9129, ValidateCodePayload> CODEC = class_9139.method_56438(
                (value, buf) -> buf.method_10814(value.code),
                buf -> new ValidateCodePayload(buf.method_19772())
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return VALIDATE_CODE_ID;
        }
    }

    public record CodeValidationResponsePayload(int resultOrdinal, long remainingHours) implements class_8710 {
        /**
         * Encodes as a four-byte int followed by an eight-byte long, and the decoder reads them in
         * that same order. Swapping only the two writes would make the reader take the wrong bytes
         * for both values.
         */
        public static final class_9139<class_9129, CodeValidationResponsePayload> CODEC = class_9139.method_56438(
                (value, buf) -> {
                    buf.method_53002(value.resultOrdinal);
                    buf.method_52974(value.remainingHours);
                },
                buf -> new CodeValidationResponsePayload(buf.readInt(), buf.readLong())
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return CODE_VALIDATION_RESPONSE_ID;
        }
    }

    // Zawiera wszystkie 9 tekstów używanych przez interfejs
    public record ConfigSyncPayload(
            String title, String confirm, String invalid, String soundInvalid,
            String success, String soundSuccess, String subtitle, String rewardThen, String rewardThenTime
    ) implements class_8710 {

        /**
         * The strings carry no field tags, so the nine reads must mirror the nine writes exactly.
         * Java evaluates constructor arguments left to right, so the first string read becomes
         * title and the last becomes rewardThenTime. Adding a text means changing the record, the
         * encoder and the decoder together.
         */
        public static final class_9139<class_9129, ConfigSyncPayload> CODEC = class_9139.method_56438(
                (value, buf) -> {
                    buf.method_10814(value.title);
                    buf.method_10814(value.confirm);
                    buf.method_10814(value.invalid);
                    buf.method_10814(value.soundInvalid);
                    buf.method_10814(value.success);
                    buf.method_10814(value.soundSuccess);
                    buf.method_10814(value.subtitle);
                    buf.method_10814(value.rewardThen);
                    buf.method_10814(value.rewardThenTime);
                },
                buf -> new ConfigSyncPayload(
                        buf.method_19772(), buf.method_19772(), buf.method_19772(), buf.method_19772(), buf.method_19772(),
                        buf.method_19772(), buf.method_19772(), buf.method_19772(), buf.method_19772()
                )
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return CONFIG_SYNC_ID;
        }
    }
}
