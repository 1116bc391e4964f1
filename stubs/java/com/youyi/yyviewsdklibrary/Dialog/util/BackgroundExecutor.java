package com.youyi.yyviewsdklibrary.Dialog.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the maker's view SDK (not served by any registry): runs work on background threads. */
public class BackgroundExecutor {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "BackgroundExecutor");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
