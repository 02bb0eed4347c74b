// Stand-in for Minecraft's MinecraftClient (class_310): the shown screen, the player, a window size and a
// queue of tasks for the client thread, which the caller runs with runTasks().
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    public class_437 field_1755;
    public class_1657 field_1724;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final int width;
    private final int height;

    /** Stand-in only: a client whose window has this size. */
    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Stand-in only: runs the queued tasks on the calling thread. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, width, height);
        }
    }
}
