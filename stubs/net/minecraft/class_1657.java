// Stand-in for Minecraft's PlayerEntity (class_1657), the client's player: keeps the sounds it plays, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    /** Stand-in only: the sounds played so far. */
    public final List<class_3414> sounds = new ArrayList<>();

    public void method_5783(class_3414 sound, float volume, float pitch) {
        sounds.add(sound);
    }
}
