/*
 * Room access to the account table: read the row, insert one, and delete every row on logout.
 */
package com.rg.nomadvpn.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.rg.nomadvpn.model.AccountEntity;

@Dao
public interface AccountDao {

    /**
     * Returns null when the table is empty, and the first row when it holds several.
     */
    @Query("SELECT * FROM account")
    AccountEntity getAccount();

    @Insert
    void insert(AccountEntity accountEntity);

    @Query("DELETE FROM account")
    void logout();
}
