// Stand-in for Minecraft's ScreenHandlerType (class_3917): makes a menu for a sync id and an inventory.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    /** The second argument stands for the host's feature set, which this stand-in does not use. */
    public class_3917(class_3918<T> factory, Object requiredFeatures) {
        this.factory = factory;
    }

    /** Stand-in only: creates the menu, as the host does when the server opens one. */
    public T create(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
