// Stand-in for Minecraft's HandledScreens (class_3929): the screen factory of each menu type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> providers = new HashMap<>();

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        providers.put(type, provider);
    }

    /** Stand-in only: the client's side of the server opening a menu; nothing opens for a type with no factory. */
    @SuppressWarnings("unchecked")
    public static <M extends class_1703> void open(class_3917<M> type, class_310 client, int syncId, class_1661 inventory, class_2561 title) {
        class_3930<M, ?> provider = (class_3930<M, ?>) providers.get(type);
        if (provider != null) {
            client.method_1507(provider.create(type.create(syncId, inventory), inventory, title));
        }
    }

    public interface class_3930<M extends class_1703, U extends class_465<M>> {
        U create(M handler, class_1661 inventory, class_2561 title);
    }
}
