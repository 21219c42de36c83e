package com.elrilia.ndscalculator;

import androidx.room.j_2;

public abstract class AppDatabase extends j_2 {
    /**
     * Sole DAO accessor; AppDatabase_Impl creates it on first use.
     */
    public abstract RateDao getRateDao();
}
