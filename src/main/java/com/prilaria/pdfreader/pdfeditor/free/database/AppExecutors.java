package com.prilaria.pdfreader.pdfeditor.free.database;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background thread for the repository's writes, so they run in the order they are queued.
 */
public class AppExecutors {
    private static AppExecutors instance;
    /**
     * A single thread runs tasks one at a time in submission order, so a later write never
     * overtakes an earlier one.
     */
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
