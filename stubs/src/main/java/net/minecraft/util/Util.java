// Stand-in for Minecraft's Util: only the I/O thread pool.
package net.minecraft.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Util {
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool(task -> {
        var thread = new Thread(task, "IO-Worker");
        thread.setDaemon(true);
        return thread;
    });

    private Util() {
    }

    public static ExecutorService ioPool() {
        return IO_POOL;
    }
}
