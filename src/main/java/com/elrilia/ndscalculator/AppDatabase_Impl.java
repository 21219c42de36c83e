package com.elrilia.ndscalculator;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile RateDao rateDao;

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        return new androidx.room.InvalidationTracker(this, new HashMap(0), new HashMap(0), "rates");
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // The 2 is the schema version; raise it whenever the table layout changes.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Column types and NOT NULL flags here must match the expected columns built in g,
                // or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `rates` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `rate` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to the helper below; change both
                // together with the schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f100f99ef827c906c1edde8303be9b74')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Drops all stored rates; registered callbacks run only after the table is gone.
                db.execSQL("DROP TABLE IF EXISTS `rates`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                HashMap columns = new HashMap(4);
                // The fourth argument is 1 only for id, the sole primary-key column.
                columns.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                columns.put("code", new androidx.room.util.TableInfo.Column("code", "TEXT", true, 0, (String) null, 1));
                columns.put("rate", new androidx.room.util.TableInfo.Column("rate", "REAL", true, 0, (String) null, 1));
                columns.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, (String) null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                androidx.room.util.TableInfo expectedInfo = new androidx.room.util.TableInfo("rates", columns, foreignKeys, indices);
                androidx.room.util.TableInfo existingInfo = androidx.room.util.TableInfo.read(db, "rates");
                // Any difference from the expected columns, keys or indices is reported as invalid
                // with both descriptions.
                if (!expectedInfo.equals(existingInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "rates(com.elrilia.ndscalculator.Rate).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "f100f99ef827c906c1edde8303be9b74", "854b45dcca6f3b8502b106c7cc053e85");
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelperCallback);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `rates`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public RateDao getRateDao() {
        RateDao rateDao2;
        // Double-checked locking: the volatile read skips the lock once set, and the re-check
        // inside ensures one RateDao_Impl.
        if (this.rateDao != null) {
            return this.rateDao;
        }
        synchronized (this) {
            if (this.rateDao == null) {
                this.rateDao = new RateDao_Impl(this);
            }
            rateDao2 = this.rateDao;
        }
        return rateDao2;
    }
}
