/*
 * Room database implementation for a single rates table at schema version 2. createOpenHelper
 * hands SQLite open-helper callbacks to Room to create, drop and check that table against the
 * expected columns. onOpen stores the opened database and starts invalidation tracking before user
 * callbacks run. clearAllTables empties the table in one transaction off the main thread.
 * getRateDao lazily builds one RateDao_Impl that is shared by all callers.
 */
package com.elrilia.ndscalculator;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so a DAO published inside the synchronized block is seen fully built by the
     * unsynchronized fast path in getRateDao.
     */
    private volatile RateDao rateDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the rates table is tracked, so observers are told about changes to that table
        // alone.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "rates");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 passed to the delegate is the schema version that RoomOpenHelper compares with the
        // stored database version to decide on migration.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column types and NOT NULL flags here must match the expected columns built in
                // onValidateSchema, or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `rates` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `rate` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The master table holds the identity hash in a single row with id 42, and INSERT
                // OR REPLACE keeps it to that one row on re-creation.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f100f99ef827c906c1edde8303be9b74')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `rates`");
                // Registered callbacks are optional, so a null list just skips notification after
                // the table is dropped.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database must be stored before the invalidation tracker is initialised and
                // before callbacks run, since both may use it.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Runs after any migration and removes FTS sync triggers, which this schema does
                // not define.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
                // Arguments are name, SQL type, not-null, primary-key position, default value and
                // origin; only id has position 1, which makes it the single-column primary key.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                columns.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, 1));
                columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expectedInfo = new TableInfo("rates", columns, foreignKeys, indices);
                TableInfo existingInfo = TableInfo.read(db, "rates");
                // A mismatch returns a failed result that carries both schemas as text, and the
                // table is not changed here.
                if (!expectedInfo.equals(existingInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "rates(com.elrilia.ndscalculator.Rate).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f100f99ef827c906c1edde8303be9b74", "854b45dcca6f3b8502b106c7cc053e85");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelperCallback);
        // The configured factory builds the actual SQLite helper under the configured name, with
        // Room's callback attached.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete below blocks on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in finally rolls back the delete unless setTransactionSuccessful was
            // reached.
            super.beginTransaction();
            db.execSQL("DELETE FROM `rates`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public RateDao getRateDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two threads from each building one.
        if (this.rateDao != null) {
            return this.rateDao;
        }
        synchronized (this) {
            if (this.rateDao == null) {
                this.rateDao = new RateDao_Impl(this);
            }
            return this.rateDao;
        }
    }
}
