package unnamed;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ApplicationDao {

    @Query("SELECT packageName FROM apps WHERE status = :status")
    List<String> getPackageNames(boolean status);

    @Query("UPDATE apps SET status = :status WHERE packageName IN (:packageNames)")
    void updateStatus(boolean status, List<String> packageNames);

    @Query("UPDATE apps SET status = :status WHERE packageName = :packageName")
    void updateStatus(boolean status, String packageName);

    @Query("DELETE FROM apps WHERE type = :type AND packageName NOT IN (:packageNames)")
    void deleteAppsNotIn(int type, List<String> packageNames);
}
