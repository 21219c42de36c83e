/*
 * Checks the rates DAO on a Room database file named rates in Robolectric's app context. The first
 * test covers storing, lookups that ignore case, lookups by id, null on a miss, rows surviving a
 * close and reopen, and both ways of emptying the table. The second test first plants a table of
 * another shape in that file.
 */
package com.elrilia.ndscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RateDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private AppDatabase open() {
        return Room.databaseBuilder(context, AppDatabase.class, "rates").allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    @Test
    public void storesFindsAndDeletesRates() {
        List<Rate> rates = Arrays.asList(new Rate(1, "RU", 20.0f, "standard"), new Rate(2, "de", 19.0f, "standard"), new Rate(3, "FR", 5.5f, "reduced"));
        AppDatabase db = open();
        db.getRateDao().insertAll(rates);
        // "ru" finds the row stored as "RU", and "DE" finds the one stored as "de", both through
        // COLLATE NOCASE.
        assertEquals(rates.get(0), db.getRateDao().findByCode("ru"));
        assertEquals(rates.get(1), db.getRateDao().findByCode("DE"));
        assertEquals(rates.get(2), db.getRateDao().findById(3));
        assertNull(db.getRateDao().findByCode("JP"));
        assertNull(db.getRateDao().findById(9));
        db.close();

        // A later open checks the stored schema and finds the same rows.
        db = open();
        assertEquals(rates, db.getRateDao().getAll());
        db.getRateDao().deleteAll();
        assertEquals(Collections.emptyList(), db.getRateDao().getAll());
        db.getRateDao().insertAll(rates);
        // clearAllTables must empty the table as deleteAll does, so the rows are put back first.
        db.clearAllTables();
        assertEquals(Collections.emptyList(), db.getRateDao().getAll());
    }

    @Test
    public void existingTableOfAnotherShapeIsRejected() {
        // Writes the file before Room first opens it, with a rates table that lacks the rate and
        // type columns.
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("rates"), null);
        file.execSQL("CREATE TABLE rates (id INTEGER PRIMARY KEY, code TEXT)");
        file.close();
        // build() alone does not fail. Room's schema check throws on first use, and its message
        // names the table together with the entity class.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> open().getRateDao().getAll());
        assertTrue(e.getMessage(), e.getMessage().contains("rates(com.elrilia.ndscalculator.Rate)"));
    }
}
