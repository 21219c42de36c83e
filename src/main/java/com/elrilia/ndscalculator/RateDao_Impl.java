/*
 * Implements RateDao for the rates table over Room. Writes use two objects built once in the
 * constructor, an insertion adapter for whole lists and a shared DELETE statement, and each write
 * runs in its own transaction. Every read builds a RoomSQLiteQuery and hands it to the private
 * query helper, which maps cursor rows to Rate objects. The single-row lookups keep the first
 * element, or null. No method may run inside a suspending Room transaction.
 */
package com.elrilia.ndscalculator;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class RateDao_Impl implements RateDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Rate> __insertionAdapterOfRate;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRate = new EntityInsertionAdapter<Rate>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a duplicate id throw. insertAll then never reaches
                // setTransactionSuccessful, so rows of that list inserted earlier are rolled back
                // as well.
                return "INSERT OR ABORT INTO `rates` (`id`,`code`,`rate`,`type`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Rate value) {
                // Indexes start at 1 and follow the placeholder order in createQuery, so the two
                // must change together.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getCode());
                stmt.bindDouble(3, value.getRate());
                stmt.bindString(4, value.getType());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM rates";
            }
        };
    }

    @Override
    public void insertAll(List<Rate> rates) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRate.insert(rates);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The compiled DELETE is borrowed here and given back in finally, after the transaction
        // ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Rate findByCode(String code) {
        // COLLATE NOCASE lets "ru" find a row stored as "RU", and LIMIT 1 keeps the list to at
        // most one element for first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rates WHERE code = ? COLLATE NOCASE LIMIT 1", 1);
        _statement.bindString(1, code);
        return first(query(_statement));
    }

    @Override
    public Rate findById(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rates WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        return first(query(_statement));
    }

    @Override
    public List<Rate> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM rates", 0));
    }

    private static Rate first(List<Rate> rates) {
        return rates.isEmpty() ? null : rates.get(0);
    }

    private List<Rate> query(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter. A
            // table lacking one of these columns makes this throw before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final List<Rate> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The rate is bound with bindDouble on insert but read with getFloat, so a stored
                // 5.5 comes back as the float 5.5f that Rate takes.
                _result.add(new Rate(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfCode),
                        _cursor.getFloat(_cursorIndexOfRate), _cursor.getString(_cursorIndexOfType)));
            }
            return _result;
        } finally {
            _cursor.close();
            // The query goes back to Room only after the cursor is closed, also when reading
            // fails.
            _statement.release();
        }
    }
}
