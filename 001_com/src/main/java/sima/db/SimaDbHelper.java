/*
 * Owns the SQLite database db_sima at schema version 2 as a lazily created singleton. Opening a
 * new database creates the core and error cache tables, and upgrading from version 1 adds only the
 * error tables. Before a writable database is handed out, SQLite's temporary storage is pointed at
 * a sima folder under the app cache directory. openDatabases stores writable and readable handles
 * that cachedWriteDb and cachedReadDb return; both stay null until reopenDatabases has run.
 */
package sima.db;

import logstore.InstantErrorCache;
import logstore.NonInstantErrorCache;
import logstore.InstantCache;
import logstore.NonInstantCache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.Locale;

import app.network.AppContextHolder;

public class SimaDbHelper extends SQLiteOpenHelper {

    private static volatile SimaDbHelper instance;
    private static boolean tempDirCreated;

    private volatile SQLiteDatabase writeDb;
    private volatile SQLiteDatabase readDb;

    private SimaDbHelper(Context context) {
        super(context, "db_sima", null, 2);
    }

    /**
     * Double-checked locking on the class. The context is used only by the first call, and later
     * calls ignore their argument.
     */
    public static SimaDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SimaDbHelper.class) {
                if (instance == null) {
                    instance = new SimaDbHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null if getInstance has not yet created the helper.
     */
    public static SimaDbHelper getExistingInstance() {
        return instance;
    }

    private void openDatabases() {
        writeDb = getWritableDatabase();
        readDb = getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {

        // The flag is static and is set only once the directory exists, so if the folder cannot be
        // made, every later call tries again.
        if (!tempDirCreated) {
            String tempDir = AppContextHolder.getContext().getCacheDir().getAbsolutePath()
                    + File.separator + "databases" + File.separator + "sima";

            // mkdirs returns false when the folder already exists, so the isDirectory check lets
            // an existing folder count as success.
            if (new File(tempDir).mkdirs() || new File(tempDir).isDirectory()) {
                String sql = String.format(Locale.US, "PRAGMA temp_store_directory = '%s'", tempDir);
                // Calls the superclass method directly so this override does not run again.
                super.getWritableDatabase().execSQL(sql);
                tempDirCreated = true;
            }
        }

        return super.getWritableDatabase();
    }

    public SQLiteDatabase cachedWriteDb() {
        return writeDb;
    }

    public SQLiteDatabase cachedReadDb() {
        return readDb;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A single transaction means a failure while creating any table rolls back all of them.
        db.beginTransaction();
        try {
            createCoreTables(db);
            createExtraTables(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // create tables
        if (oldVersion < 2) {
            // Databases older than version 2 get the two error tables here, and the core tables
            // are left as they are.
            createExtraTables(db);
        }
    }

    private void createCoreTables(SQLiteDatabase db) {
        InstantCache.getInstance().createTable(db);
        NonInstantCache.getInstance().createTable(db);
    }

    private void createExtraTables(SQLiteDatabase db) {
        InstantErrorCache.getInstance().createTable(db);
        NonInstantErrorCache.getInstance().createTable(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Delegates to SQLiteOpenHelper, whose default throws when asked to downgrade.
        super.onDowngrade(db, oldVersion, newVersion);
    }

    public void reopenDatabases() {
        openDatabases();
    }
}
