/*
 * Describes the app's SQLite schema: seven tables (apps, pools, servers, dns, settings, account,
 * tariffs) plus room_master_table, which holds one hash string. These overrides each receive a
 * live SqlConnection, and none of them keeps it after returning. createAllTables and dropAllTables
 * build and remove the tables, and onValidateSchema compares each real table with a hand-built
 * column description. onOpen prepares the modification log table for the database's invalidation
 * tracker and sets needsSync on its observed-table state. onPostMigrate drops leftover triggers by
 * name prefix, and since createAllTables and onValidateSchema describe the same columns, any
 * column change has to be made in both.
 */
package unnamed;

import com.rg.nomadvpn.db.MyApplicationDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

public final class AppDatabaseOpenDelegate extends RoomOpenHelperDelegate {
    /**
     * Owning database instance; only onOpen uses it, to reach the invalidation tracker and that
     * tracker's trigger tracker.
     */
    public final MyApplicationDatabase_Impl database;

    public AppDatabaseOpenDelegate(MyApplicationDatabase_Impl myApplicationDatabase_Impl) {
        // The first hash string handed to the superclass is the same literal that createAllTables
        // writes into room_master_table's identity_hash column; the number and the second string
        // are passed through and not used anywhere else in this class.
        super(89, "bb758a4680f4b9babc444eccd3e5be53", "aa8150be85cf56ef57d60be18d63080d");
        this.database = myApplicationDatabase_Impl;
    }

    @Override
    public void createAllTables(SqlConnection connection) {
        // Each CREATE uses IF NOT EXISTS, so running this on a database that already has a table
        // leaves that table and its rows untouched. In all seven tables id is an auto-incremented
        // primary key, and the columns declared NOT NULL here are exactly the ones marked true in
        // onValidateSchema.
        SQLiteUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `appName` TEXT, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        SQLiteUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pools` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT, `city` TEXT, `flag` TEXT, `bandwidth` INTEGER NOT NULL, `sortId` INTEGER NOT NULL, `ping` INTEGER NOT NULL, `load` INTEGER NOT NULL, `protocol` INTEGER NOT NULL, `type` INTEGER NOT NULL, `pingType` INTEGER NOT NULL, `visible` INTEGER NOT NULL)");
        SQLiteUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `servers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file` TEXT, `country` TEXT, `flag` TEXT, `ip` TEXT, `balancer` INTEGER NOT NULL, `traffic` INTEGER NOT NULL, `cert` TEXT, `profile` TEXT, `remote` TEXT, `proxy` TEXT, `poolId` INTEGER NOT NULL)");
        SQLiteUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sortId` INTEGER NOT NULL, `image` TEXT, `name` TEXT, `ping` INTEGER NOT NULL, `dnsOne` TEXT, `dnsTwo` TEXT)");
        SQLiteUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `protocol` INTEGER NOT NULL, `pool` INTEGER NOT NULL, `dns` INTEGER NOT NULL, `adTime` INTEGER NOT NULL, `sheduleTime` INTEGER NOT NULL, `balancerUrl` TEXT, `remoteUrl` TEXT, `balancerDomain` TEXT, `authDomain` TEXT)");
        SQLiteUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logged` INTEGER NOT NULL, `type` TEXT, `token` TEXT, `email` TEXT, `active` INTEGER NOT NULL, `expires` TEXT)");
        SQLiteUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tariffs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariffId` INTEGER NOT NULL, `name` TEXT, `duration` INTEGER NOT NULL, `price` INTEGER NOT NULL, `image` INTEGER NOT NULL, `active` INTEGER NOT NULL)");
        SQLiteUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id means INSERT OR REPLACE keeps a single row, overwriting an earlier hash
        // instead of adding a second one.
        SQLiteUtil.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bb758a4680f4b9babc444eccd3e5be53')");
    }

    @Override
    public void dropAllTables(SqlConnection connection) {
        // Drops the same seven tables that createAllTables makes, while room_master_table is left
        // in place; IF EXISTS keeps a drop from failing when a table is already absent.
        SQLiteUtil.execSQL(connection, "DROP TABLE IF EXISTS `apps`");
        SQLiteUtil.execSQL(connection, "DROP TABLE IF EXISTS `pools`");
        SQLiteUtil.execSQL(connection, "DROP TABLE IF EXISTS `servers`");
        SQLiteUtil.execSQL(connection, "DROP TABLE IF EXISTS `dns`");
        SQLiteUtil.execSQL(connection, "DROP TABLE IF EXISTS `settings`");
        SQLiteUtil.execSQL(connection, "DROP TABLE IF EXISTS `account`");
        SQLiteUtil.execSQL(connection, "DROP TABLE IF EXISTS `tariffs`");
    }

    @Override
    public void onCreate(SqlConnection connection) {
    }

    @Override
    public void onOpen(SqlConnection connection) {
        InvalidationTracker tracker = this.database.getInvalidationTracker();
        // The trigger tracker holds the useTempTable flag and the observed-table state that is
        // changed further down.
        TriggerTracker triggerTracker = tracker.implementation;
        SQLiteStatement statement = connection.prepare("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.step();
            queryOnly = statement.readBoolean();
        } catch (Throwable e) {
            // The statement is closed on both paths: here together with the pending exception
            // before it is rethrown, and just below with null once the read has succeeded.
            SQLiteStatementUtil.closeStatement(statement, e);
            throw e;
        }
        SQLiteStatementUtil.closeStatement(statement, null);
        // The invalidation log is only set up on writable connections.
        if (!queryOnly) {
            // temp_store = MEMORY keeps temporary tables, including a TEMP log table, in memory,
            // and recursive_triggers lets triggers fire on changes that other triggers make.
            SQLiteUtil.execSQL(connection, "PRAGMA temp_store = MEMORY");
            SQLiteUtil.execSQL(connection, "PRAGMA recursive_triggers = 1");
            // The log table is dropped first because the CREATE below uses IF NOT EXISTS and would
            // otherwise reuse an existing table along with its rows.
            SQLiteUtil.execSQL(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            // With useTempTable false, the same statement runs with TEMP removed, so the log
            // becomes an ordinary table in the main database rather than a temporary one.
            if (triggerTracker.useTempTable) {
                SQLiteUtil.execSQL(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                SQLiteUtil.execSQL(connection, StringUtils.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            // needsSync is written while holding the state's ReentrantLock, and the unlock sits in
            // finally so the lock is released even if the write throws.
            ObservedTableStates states = (ObservedTableStates) triggerTracker.observedTableStates;
            ReentrantLock lock = states.lock;
            lock.lock();
            try {
                states.needsSync = true;
            } finally {
                lock.unlock();
            }
        }
        // The empty block only acquires and then releases tracker.syncLock, so onOpen returns only
        // after any thread currently holding that lock has let it go.
        synchronized (tracker.syncLock) {
        }
    }

    @Override
    public void onPreMigrate(SqlConnection connection) {
    }

    @Override
    public void onPostMigrate(SqlConnection connection) {
        // All trigger names are collected and the SELECT statement is closed before any DROP runs,
        // so sqlite_master is not changed while it is still being stepped through.
        StringCollector triggerNames = ReceiverRegistrar.newCollector();
        SQLiteStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable e) {
            SQLiteStatementUtil.closeStatement(statement, e);
            throw e;
        }
        SQLiteStatementUtil.closeStatement(statement, null);
        // Walks a copy of the collected names and drops only those starting with
        // room_fts_content_sync_, keeping every other trigger; with no triggers at all the loop
        // returns at once.
        ListIterator it = ReceiverRegistrar.copyOf(triggerNames).listIterator(0);
        while (true) {
            ListCursor listCursor = (ListCursor) it;
            if (!listCursor.hasNext()) {
                return;
            }
            String str = (String) listCursor.next();
            if (StringUtils.startsWith(str, "room_fts_content_sync_", false)) {
                // IF EXISTS keeps the drop from failing if the trigger is already gone.
                SQLiteUtil.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }

    @Override
    public ValidationResult onValidateSchema(SqlConnection connection) {
        // Tables are checked in the same order as in createAllTables: an expected TableInfo is
        // built from a column map, the actual one is read from the connection, and the first
        // mismatch returns a failure whose message gives both descriptions. Each map's initial
        // capacity equals its column count, which is 5 here.
        HashMap map = new HashMap(5);
        // In every TableColumn the first argument is 1 only for id, the PRIMARY KEY column, and
        // the boolean is true exactly for NOT NULL columns; for example, packageName and appName
        // are nullable TEXT, while type and status are INTEGER NOT NULL.
        map.put("id", new TableColumn(1, "id", "INTEGER", null, true, 1));
        map.put("packageName", new TableColumn(0, "packageName", "TEXT", null, false, 1));
        map.put("appName", new TableColumn(0, "appName", "TEXT", null, false, 1));
        map.put("type", new TableColumn(0, "type", "INTEGER", null, true, 1));
        map.put("status", new TableColumn(0, "status", "INTEGER", null, true, 1));
        TableInfo tableInfo = new TableInfo("apps", map, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead = TableInfo.read(connection, "apps");
        // equals alone decides the outcome, and after a mismatch the remaining tables are never
        // read.
        if (!tableInfo.equals(tableInfoRead)) {
            return new ValidationResult(false, "apps(com.rg.nomadvpn.model.ApplicationEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
        }
        HashMap map2 = new HashMap(12);
        map2.put("id", new TableColumn(1, "id", "INTEGER", null, true, 1));
        map2.put("country", new TableColumn(0, "country", "TEXT", null, false, 1));
        map2.put("city", new TableColumn(0, "city", "TEXT", null, false, 1));
        map2.put("flag", new TableColumn(0, "flag", "TEXT", null, false, 1));
        map2.put("bandwidth", new TableColumn(0, "bandwidth", "INTEGER", null, true, 1));
        map2.put("sortId", new TableColumn(0, "sortId", "INTEGER", null, true, 1));
        map2.put("ping", new TableColumn(0, "ping", "INTEGER", null, true, 1));
        map2.put("load", new TableColumn(0, "load", "INTEGER", null, true, 1));
        map2.put("protocol", new TableColumn(0, "protocol", "INTEGER", null, true, 1));
        map2.put("type", new TableColumn(0, "type", "INTEGER", null, true, 1));
        map2.put("pingType", new TableColumn(0, "pingType", "INTEGER", null, true, 1));
        map2.put("visible", new TableColumn(0, "visible", "INTEGER", null, true, 1));
        TableInfo tableInfo2 = new TableInfo("pools", map2, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead2 = TableInfo.read(connection, "pools");
        if (!tableInfo2.equals(tableInfoRead2)) {
            return new ValidationResult(false, "pools(com.rg.nomadvpn.model.PoolEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
        }
        HashMap map3 = new HashMap(12);
        map3.put("id", new TableColumn(1, "id", "INTEGER", null, true, 1));
        map3.put("file", new TableColumn(0, "file", "TEXT", null, false, 1));
        map3.put("country", new TableColumn(0, "country", "TEXT", null, false, 1));
        map3.put("flag", new TableColumn(0, "flag", "TEXT", null, false, 1));
        map3.put("ip", new TableColumn(0, "ip", "TEXT", null, false, 1));
        map3.put("balancer", new TableColumn(0, "balancer", "INTEGER", null, true, 1));
        map3.put("traffic", new TableColumn(0, "traffic", "INTEGER", null, true, 1));
        map3.put("cert", new TableColumn(0, "cert", "TEXT", null, false, 1));
        map3.put("profile", new TableColumn(0, "profile", "TEXT", null, false, 1));
        map3.put("remote", new TableColumn(0, "remote", "TEXT", null, false, 1));
        map3.put("proxy", new TableColumn(0, "proxy", "TEXT", null, false, 1));
        map3.put("poolId", new TableColumn(0, "poolId", "INTEGER", null, true, 1));
        TableInfo tableInfo3 = new TableInfo("servers", map3, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead3 = TableInfo.read(connection, "servers");
        if (!tableInfo3.equals(tableInfoRead3)) {
            return new ValidationResult(false, "servers(com.rg.nomadvpn.model.ServerEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
        }
        HashMap map4 = new HashMap(7);
        map4.put("id", new TableColumn(1, "id", "INTEGER", null, true, 1));
        map4.put("sortId", new TableColumn(0, "sortId", "INTEGER", null, true, 1));
        map4.put("image", new TableColumn(0, "image", "TEXT", null, false, 1));
        map4.put("name", new TableColumn(0, "name", "TEXT", null, false, 1));
        map4.put("ping", new TableColumn(0, "ping", "INTEGER", null, true, 1));
        map4.put("dnsOne", new TableColumn(0, "dnsOne", "TEXT", null, false, 1));
        map4.put("dnsTwo", new TableColumn(0, "dnsTwo", "TEXT", null, false, 1));
        TableInfo tableInfo4 = new TableInfo("dns", map4, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead4 = TableInfo.read(connection, "dns");
        if (!tableInfo4.equals(tableInfoRead4)) {
            return new ValidationResult(false, "dns(com.rg.nomadvpn.model.DnsEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4);
        }
        HashMap map5 = new HashMap(10);
        map5.put("id", new TableColumn(1, "id", "INTEGER", null, true, 1));
        map5.put("protocol", new TableColumn(0, "protocol", "INTEGER", null, true, 1));
        map5.put("pool", new TableColumn(0, "pool", "INTEGER", null, true, 1));
        map5.put("dns", new TableColumn(0, "dns", "INTEGER", null, true, 1));
        map5.put("adTime", new TableColumn(0, "adTime", "INTEGER", null, true, 1));
        map5.put("sheduleTime", new TableColumn(0, "sheduleTime", "INTEGER", null, true, 1));
        map5.put("balancerUrl", new TableColumn(0, "balancerUrl", "TEXT", null, false, 1));
        map5.put("remoteUrl", new TableColumn(0, "remoteUrl", "TEXT", null, false, 1));
        map5.put("balancerDomain", new TableColumn(0, "balancerDomain", "TEXT", null, false, 1));
        map5.put("authDomain", new TableColumn(0, "authDomain", "TEXT", null, false, 1));
        TableInfo tableInfo5 = new TableInfo("settings", map5, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead5 = TableInfo.read(connection, "settings");
        if (!tableInfo5.equals(tableInfoRead5)) {
            return new ValidationResult(false, "settings(com.rg.nomadvpn.model.SettingEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead5);
        }
        HashMap map6 = new HashMap(7);
        map6.put("id", new TableColumn(1, "id", "INTEGER", null, true, 1));
        map6.put("logged", new TableColumn(0, "logged", "INTEGER", null, true, 1));
        map6.put("type", new TableColumn(0, "type", "TEXT", null, false, 1));
        map6.put("token", new TableColumn(0, "token", "TEXT", null, false, 1));
        map6.put("email", new TableColumn(0, "email", "TEXT", null, false, 1));
        map6.put("active", new TableColumn(0, "active", "INTEGER", null, true, 1));
        map6.put("expires", new TableColumn(0, "expires", "TEXT", null, false, 1));
        TableInfo tableInfo6 = new TableInfo("account", map6, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead6 = TableInfo.read(connection, "account");
        if (!tableInfo6.equals(tableInfoRead6)) {
            return new ValidationResult(false, "account(com.rg.nomadvpn.model.AccountEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoRead6);
        }
        HashMap map7 = new HashMap(7);
        map7.put("id", new TableColumn(1, "id", "INTEGER", null, true, 1));
        map7.put("tariffId", new TableColumn(0, "tariffId", "INTEGER", null, true, 1));
        map7.put("name", new TableColumn(0, "name", "TEXT", null, false, 1));
        map7.put("duration", new TableColumn(0, "duration", "INTEGER", null, true, 1));
        map7.put("price", new TableColumn(0, "price", "INTEGER", null, true, 1));
        // image is INTEGER here but TEXT in dns, so each column map has to mirror its own CREATE
        // statement rather than a shared one.
        map7.put("image", new TableColumn(0, "image", "INTEGER", null, true, 1));
        map7.put("active", new TableColumn(0, "active", "INTEGER", null, true, 1));
        TableInfo tableInfo7 = new TableInfo("tariffs", map7, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead7 = TableInfo.read(connection, "tariffs");
        // tariffs is the last table checked, so a match here means all seven matched and
        // validation passes with no message; the test is inverted compared with the earlier tables
        // only so that the method can end.
        if (tableInfo7.equals(tableInfoRead7)) {
            return new ValidationResult(true, null);
        }
        return new ValidationResult(false, "tariffs(com.rg.nomadvpn.model.TariffEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoRead7);
    }
}
