/*
 * Checks the data the app writes at start and the Room DAO queries. Row counts are read with raw
 * SQL through the open helper's writable database, so they do not depend on the DAOs under test.
 * The tests cover the seeded counts, a second App.onCreate adding nothing, pool lookup by protocol
 * in sort order, settings updates touching only the first row, and app status updates touching
 * only the listed packages.
 */
package com.rg.nomadvpn.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.rg.nomadvpn.App;
import com.rg.nomadvpn.Reset;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.SettingEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Both fields are set when JUnit builds the test instance, after the app has started, so each
     * test works on the database as start-up left it.
     */
    private final MyApplicationDatabase database = MyApplicationDatabase.getInstance();
    private final SupportSQLiteDatabase sql = database.getOpenHelper().getWritableDatabase();

    @After
    public void tearDown() throws Exception {
        Reset.statics();
    }

    /**
     * Expects a query with one row and one column; the first column of the first row is the count.
     */
    private long count(String query) {
        try (Cursor cursor = sql.query(query)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    private void assertSeeded() {
        assertEquals(1, count("SELECT COUNT(*) FROM settings"));
        assertEquals(5, count("SELECT COUNT(*) FROM dns"));
        assertEquals(34, count("SELECT COUNT(*) FROM pools"));
        // Every pool must have at least one server row.
        assertEquals(0, count("SELECT COUNT(*) FROM pools p WHERE NOT EXISTS (SELECT 1 FROM servers s WHERE s.poolId = p.id)"));
        // the auto pool gets rows of its own for the servers it shares with seven pools
        assertEquals(60, count("SELECT COUNT(*) FROM servers s JOIN pools p ON s.poolId = p.id WHERE p.flag = 'auto_flag'"));
    }

    @Test
    public void firstStartSeedsAndSecondStartAddsNothing() {
        assertSeeded();
        // The server count is taken before the second start so it can be compared after.
        long servers = count("SELECT COUNT(*) FROM servers");
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        assertSeeded();
        assertEquals(servers, count("SELECT COUNT(*) FROM servers"));
    }

    @Test
    public void poolsByProtocolAreTheVisibleOnesInSortOrder() {
        // A pool with protocol 1 and sortId 99; fields not set keep their defaults.
        PoolEntity other = new PoolEntity();
        other.setProtocol(1);
        other.setSortId(99);
        database.poolDao().insertPool(other);

        List<PoolEntity> pools = database.poolDao().getAllActiveTypes(0);
        // The inserted protocol-1 pool must not appear among the protocol-0 pools.
        assertEquals(32, pools.size());
        for (int i = 0; i < pools.size(); i++) {
            assertEquals(0, pools.get(i).getProtocol());
            assertEquals(1, pools.get(i).getVisible());
            // Each sortId must be strictly greater than the one before, so two equal sortIds fail
            // the test.
            assertTrue(i == 0 || pools.get(i - 1).getSortId() < pools.get(i).getSortId());
        }
        assertEquals("auto_flag", pools.get(0).getFlag());
        // Only one pool is returned for protocol 1.
        assertEquals(1, database.poolDao().getAllActiveTypes(1).size());
    }

    @Test
    public void settingsUpdatesChangeOnlyTheFirstRow() {
        // A second settings row with pool 7 and dns left at its default 0; the last check proves
        // neither update touched it.
        SettingEntity second = new SettingEntity();
        second.setPool(7);
        database.settingDao().insert(second);

        database.settingDao().updatePool(12);
        database.settingDao().updateDns(3);

        SettingEntity settings = database.settingDao().getSettings();
        assertEquals(12, settings.getPool());
        assertEquals(3, settings.getDns());
        // Exactly one row still holds pool 7 and dns 0, the second row.
        assertEquals(1, count("SELECT COUNT(*) FROM settings WHERE pool = 7 AND dns = 0"));
    }

    @Test
    public void appsStatusUpdateTouchesOnlyTheListedPackages() {
        // Three apps all start with status 0, so any change after the update comes from
        // updateStatus.
        sql.execSQL("INSERT INTO apps (packageName, appName, type, status) VALUES ('a', 'A', 0, 0), ('b', 'B', 0, 0), ('c', 'C', 0, 0)");

        // true is stored as 1, which the following counts check.
        database.applicationDao().updateStatus(true, Arrays.asList("a", "c"));

        assertEquals(2, count("SELECT COUNT(*) FROM apps WHERE status = 1 AND packageName IN ('a', 'c')"));
        assertEquals(1, count("SELECT COUNT(*) FROM apps WHERE status = 0 AND packageName = 'b'"));
    }
}
