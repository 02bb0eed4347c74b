// Stand-in for Fabric API's FabricDataGenerator: keeps the packs it creates; a pack has no providers, so it writes nothing.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

public final class FabricDataGenerator {
    private final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    /** Stand-in only: the packs created so far. */
    public List<Pack> getPacks() {
        return packs;
    }

    public static final class Pack {
    }
}
