/*
 * Keeps one process-wide holder of the AppDatabase, built from the application object on the first
 * getInstance call; callers reach the DAOs through getDatabase.
 */
package com.welbelor.jdxs.database.base;

import com.welbelor.jdxs.module.TSApplication;

public class DataRepository {

    private static DataRepository sInstance;

    private final AppDatabase mDatabase;

    private DataRepository(final AppDatabase database) {
        mDatabase = database;
    }

    public static DataRepository getInstance() {
        if (sInstance == null) {
            synchronized (DataRepository.class) {
                if (sInstance == null) {
                    AppDatabase database = AppDatabase.getInstance(TSApplication.getInstance());
                    sInstance = new DataRepository(database);
                }
            }
        }
        return sInstance;
    }

    public AppDatabase getDatabase() {
        return mDatabase;
    }

}
