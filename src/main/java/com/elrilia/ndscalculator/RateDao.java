/*
 * Data-access operations on stored rates: clear, look up by code or id, list, bulk insert.
 */
package com.elrilia.ndscalculator;

import java.util.List;

public interface RateDao {
    void deleteAll();

    Rate findByCode(String code);

    Rate findById(int id);

    List<Rate> getAll();

    void insertAll(List<Rate> rates);
}
