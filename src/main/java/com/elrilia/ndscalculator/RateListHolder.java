/*
 * Process-wide static slot for a rate list; it holds null until setRates is called.
 */
package com.elrilia.ndscalculator;

import java.util.List;

public final class RateListHolder {
    private static List<Rate> rates;

    public static final List<Rate> getRates() {
        return rates;
    }

    public static final void setRates(List<Rate> list) {
        rates = list;
    }
}
