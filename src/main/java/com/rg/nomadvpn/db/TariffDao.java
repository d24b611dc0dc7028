/*
 * Reads every row of the tariffs table, in no fixed order because the query has no ORDER BY.
 */
package com.rg.nomadvpn.db;

import androidx.room.Dao;
import androidx.room.Query;

import com.rg.nomadvpn.model.TariffEntity;

import java.util.List;

@Dao
public interface TariffDao {

    @Query("SELECT * FROM tariffs")
    List<TariffEntity> getAll();
}
