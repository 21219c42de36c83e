package com.elrilia.ndscalculator;

import androidx.room.j_2;
import androidx.room.l;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile RateDao rateDao;

    @Override
    protected androidx.room.g_2 e() {
        return new androidx.room.g_2(this, new HashMap(0), new HashMap(0), "rates");
    }

    @Override
    protected f.q.a.c f(androidx.room.a configuration) {
        // The 2 is the schema version; raise it whenever the table layout changes.
        l openHelperCallback = new l(configuration, new l.a(2) {
            @Override
            public void a(f.q.a.b db) {
                // Column types and NOT NULL flags here must match the expected columns built in g,
                // or validation fails.
                db.j("CREATE TABLE IF NOT EXISTS `rates` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `rate` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to the helper below; change both
                // together with the schema.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f100f99ef827c906c1edde8303be9b74')");
            }

            @Override
            public void b(f.q.a.b db) {
                // Drops all stored rates; registered callbacks run only after the table is gone.
                db.j("DROP TABLE IF EXISTS `rates`");
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        ((j_2.b) AppDatabase_Impl.this.g.get(i)).b(db);
                    }
                }
            }

            @Override
            protected void c(f.q.a.b db) {
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        ((j_2.b) AppDatabase_Impl.this.g.get(i)).a(db);
                    }
                }
            }

            @Override
            public void d(f.q.a.b db) {
                AppDatabase_Impl.this.a_4 = db;
                AppDatabase_Impl.this.m(db);
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        ((j_2.b) AppDatabase_Impl.this.g.get(i)).c(db);
                    }
                }
            }

            @Override
            public void e(f.q.a.b db) {
            }

            @Override
            public void f(f.q.a.b db) {
                androidx.room.s.c.a(db);
            }

            @Override
            protected l.b g(f.q.a.b db) {
                HashMap columns = new HashMap(4);
                // The fourth argument is 1 only for id, the sole primary-key column.
                columns.put("id", new androidx.room.s.f_2.a("id", "INTEGER", true, 1, (String) null, 1));
                columns.put("code", new androidx.room.s.f_2.a("code", "TEXT", true, 0, (String) null, 1));
                columns.put("rate", new androidx.room.s.f_2.a("rate", "REAL", true, 0, (String) null, 1));
                columns.put("type", new androidx.room.s.f_2.a("type", "TEXT", true, 0, (String) null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                androidx.room.s.f_2 expectedInfo = new androidx.room.s.f_2("rates", columns, foreignKeys, indices);
                androidx.room.s.f_2 existingInfo = androidx.room.s.f_2.a(db, "rates");
                // Any difference from the expected columns, keys or indices is reported as invalid
                // with both descriptions.
                if (!expectedInfo.equals(existingInfo)) {
                    return new l.b(false, "rates(com.elrilia.ndscalculator.Rate).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
                return new l.b(true, (String) null);
            }
        }, "f100f99ef827c906c1edde8303be9b74", "854b45dcca6f3b8502b106c7cc053e85");
        f.q.a.c.b.a builder = f.q.a.c.b.a(configuration.b);
        builder.c(configuration.c);
        builder.b(openHelperCallback);
        return configuration.a.a(builder.a());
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
