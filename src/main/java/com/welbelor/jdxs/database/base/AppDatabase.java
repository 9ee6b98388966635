/*
 * Holds one Room database per process, named by DATABASE_NAME, and hands out a DAO per store.
 * getInstance builds it on the first call from the application context and keeps it in sInstance.
 * A LiveData flag turns true once the database file exists. Either the creation callback sets it,
 * or it is set right after building when the file was already there. Version 1 files are upgraded
 * through MIGRATION_1_2, and queries may run on the main thread.
 */
package com.welbelor.jdxs.database.base;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welbelor.jdxs.database.dao.BillBindDao;
import com.welbelor.jdxs.database.dao.BillDao;
import com.welbelor.jdxs.database.dao.VelmeLioDao;
import com.welbelor.jdxs.database.dao.RenveMexDao;
import com.welbelor.jdxs.database.dao.ProductIndexDao;
import com.welbelor.jdxs.database.dao.SettingDao;
import com.welbelor.jdxs.database.dao.UserDao;

public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase sInstance;

    public static final String DATABASE_NAME = "welbelor-jdxs-db";

    public abstract ProductIndexDao productIndexDao();
    public abstract SettingDao settingDao();
    public abstract UserDao userDao();
    public abstract BillBindDao billBindDao();
    public abstract VelmeLioDao velmeLioDao();
    public abstract RenveMexDao renveMexDao();
    public abstract BillDao billDao();

    /**
     * Never set to false; it has no value at all until one of the two paths below posts true.
     */
    private final MutableLiveData<Boolean> mIsDatabaseCreated = new MutableLiveData<>();

    private static AppDatabase buildDatabase(final Context appContext) {
        return Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME)
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        // Room creates the file on first open, not inside build(), so by the time
                        // this runs sInstance is assigned and getInstance returns it instead of
                        // building a second database.
                        getInstance(appContext).setDatabaseCreated();
                    }
                })
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2)
                .build();
    }

    public static AppDatabase getInstance(final Context context) {

        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = buildDatabase(context.getApplicationContext());
                    // An existing file means onCreate will not fire, so the flag is set here; on a
                    // first run the path is absent and the creation callback sets it instead.
                    sInstance.updateDatabaseCreated(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private void updateDatabaseCreated(final Context context) {
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            setDatabaseCreated();
        }
    }

    private void setDatabaseCreated() {
        // postValue hands the value to the main thread, so it can be called from the thread that
        // opens the database; observers see true a little later, not at once.
        mIsDatabaseCreated.postValue(true);
    }

    public LiveData<Boolean> getDatabaseCreated() {
        return mIsDatabaseCreated;
    }

    /**
     * Version 1 to 2 adds the ProductIndex table with id as a non-null integer primary key and the
     * barcode column the DAO reads.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE ProductIndex" + " (id INTEGER not Null,"
                    + " p_id TEXT, name TEXT, barcode TEXT, PRIMARY KEY(id))");
        }
    };
}
