/*
 * Declares the Room database whose only data access is the rates DAO.
 */
package com.elrilia.ndscalculator;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract RateDao getRateDao();
}
