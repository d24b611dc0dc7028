package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;

import com.rg.nomadvpn.model.AccountEntity;

@Dao
public interface AccountDao {

    @Insert
    void insert(AccountEntity accountEntity);
}
