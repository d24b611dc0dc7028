/*
 * Runs one fixed SQL statement on the connection passed to invoke, chosen by mode, with argument
 * as the only value the caller supplies. Modes 0 and 2 read at most one row by sortId into a DNS
 * or pool entity. Mode 1 reads every matching pool row into a list. Any other mode updates a
 * column of the first settings row. Each branch prepares its statement, binds its values, resolves
 * column indexes by name, steps through the rows, and closes the statement in a finally block, so
 * the statement is released on return and on exceptions alike.
 */
package unnamed;

import com.rg.nomadvpn.model.DnsEntity;
import com.rg.nomadvpn.model.PoolEntity;

import java.util.ArrayList;

/**
 * The fields are final, so one instance can be invoked any number of times, on different
 * connections, with the same query.
 */
public final class DatabaseQuery implements ConnectionConfig {
    public final int mode;
    public final int argument;

    /**
     * The parameter order is argument then mode, the reverse of the field order, so new
     * DatabaseQuery(5, 2) looks up the pool whose sortId is 5.
     */
    public DatabaseQuery(int argument, int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    /**
     * obj is cast to the connection type without a check, so any other type fails with
     * ClassCastException. The result is a DNS entity or null for mode 0, a list for mode 1, a pool
     * entity or null for mode 2, and null for the updates.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                DnsEntity dnsEntity;
                DbStatement statement = ((DbConnection) obj).prepare("SELECT * FROM dns WHERE sortId = ?");
                try {
                    statement.bindLong(1, this.argument);
                    // Column positions are resolved by name once, before any row is stepped,
                    // because SELECT * returns columns in the table's own order; each row read
                    // then uses only these positions.
                    int idIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "id");
                    int sortIdIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "sortId");
                    int imageIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "image");
                    int nameIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "name");
                    int pingIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "ping");
                    int dnsOneIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "dnsOne");
                    int dnsTwoIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "dnsTwo");
                    // Only the first result row is read, so extra rows with the same sortId are
                    // ignored; when no row matches, the result is null.
                    if (statement.step()) {
                        dnsEntity = new DnsEntity();
                        dnsEntity.setId(statement.getLong(idIndex));
                        // Integer columns come back as long and are narrowed to int, which keeps
                        // only the low 32 bits, so a stored 4294967297 becomes 1.
                        dnsEntity.setSortId((int) statement.getLong(sortIdIndex));
                        // Text columns are tested with isNull first, so a SQL NULL becomes a Java
                        // null field.
                        dnsEntity.setImage(statement.isNull(imageIndex) ? null : statement.getText(imageIndex));
                        dnsEntity.setName(statement.isNull(nameIndex) ? null : statement.getText(nameIndex));
                        dnsEntity.setPing((int) statement.getLong(pingIndex));
                        dnsEntity.setDnsOne(statement.isNull(dnsOneIndex) ? null : statement.getText(dnsOneIndex));
                        dnsEntity.setDnsTwo(statement.isNull(dnsTwoIndex) ? null : statement.getText(dnsTwoIndex));
                    } else {
                        dnsEntity = null;
                    }
                    return dnsEntity;
                } finally {
                    // This runs on both the normal and the exception path, so the statement is
                    // closed either way.
                    statement.close();
                }
            }
            case 1: {
                // Rows must match both the bound protocol and a fixed flag text, and ORDER BY
                // sortId returns them in ascending sortId order.
                DbStatement statement = ((DbConnection) obj).prepare("SELECT * FROM pools WHERE protocol = ? AND flag = ? ORDER BY sortId");
                try {
                    statement.bindLong(1, this.argument);
                    // The flag filter is a constant, so only argument changes between calls in
                    // this mode.
                    statement.bindText(2, "russia_flag");
                    int idIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "id");
                    int countryIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "country");
                    int cityIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "city");
                    int flagIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "flag");
                    int bandwidthIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "bandwidth");
                    int sortIdIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "sortId");
                    int pingIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "ping");
                    int loadIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "load");
                    int protocolIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "protocol");
                    int typeIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "type");
                    int pingTypeIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "pingType");
                    int visibleIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "visible");
                    // An empty result gives an empty list, not null.
                    ArrayList pools = new ArrayList();
                    // Every matching row is mapped, unlike modes 0 and 2, which read only the
                    // first row.
                    while (statement.step()) {
                        PoolEntity poolEntity = new PoolEntity();
                        poolEntity.setId(statement.getLong(idIndex));
                        poolEntity.setCountry(statement.isNull(countryIndex) ? null : statement.getText(countryIndex));
                        poolEntity.setCity(statement.isNull(cityIndex) ? null : statement.getText(cityIndex));
                        poolEntity.setFlag(statement.isNull(flagIndex) ? null : statement.getText(flagIndex));
                        poolEntity.setBandwidth((int) statement.getLong(bandwidthIndex));
                        poolEntity.setSortId((int) statement.getLong(sortIdIndex));
                        poolEntity.setPing((int) statement.getLong(pingIndex));
                        poolEntity.setLoad((int) statement.getLong(loadIndex));
                        poolEntity.setProtocol((int) statement.getLong(protocolIndex));
                        poolEntity.setType((int) statement.getLong(typeIndex));
                        poolEntity.setPingType((int) statement.getLong(pingTypeIndex));
                        poolEntity.setVisible((int) statement.getLong(visibleIndex));
                        pools.add(poolEntity);
                    }
                    return pools;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                PoolEntity poolEntity;
                DbStatement statement = ((DbConnection) obj).prepare("SELECT * FROM pools WHERE sortId = ?");
                try {
                    statement.bindLong(1, this.argument);
                    int idIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "id");
                    int countryIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "country");
                    int cityIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "city");
                    int flagIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "flag");
                    int bandwidthIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "bandwidth");
                    int sortIdIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "sortId");
                    int pingIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "ping");
                    int loadIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "load");
                    int protocolIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "protocol");
                    int typeIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "type");
                    int pingTypeIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "pingType");
                    int visibleIndex = EmulatorDetector.getColumnIndexOrThrow(statement, "visible");
                    // This uses the same single-row rule as mode 0: it returns the first pool with
                    // this sortId, or null when there is none.
                    if (statement.step()) {
                        poolEntity = new PoolEntity();
                        poolEntity.setId(statement.getLong(idIndex));
                        poolEntity.setCountry(statement.isNull(countryIndex) ? null : statement.getText(countryIndex));
                        poolEntity.setCity(statement.isNull(cityIndex) ? null : statement.getText(cityIndex));
                        poolEntity.setFlag(statement.isNull(flagIndex) ? null : statement.getText(flagIndex));
                        poolEntity.setBandwidth((int) statement.getLong(bandwidthIndex));
                        poolEntity.setSortId((int) statement.getLong(sortIdIndex));
                        poolEntity.setPing((int) statement.getLong(pingIndex));
                        poolEntity.setLoad((int) statement.getLong(loadIndex));
                        poolEntity.setProtocol((int) statement.getLong(protocolIndex));
                        poolEntity.setType((int) statement.getLong(typeIndex));
                        poolEntity.setPingType((int) statement.getLong(pingTypeIndex));
                        poolEntity.setVisible((int) statement.getLong(visibleIndex));
                    } else {
                        poolEntity = null;
                    }
                    return poolEntity;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                // The subquery picks the settings row with the lowest id, so only that row
                // changes. On an empty settings table the subquery yields no id and the update
                // touches nothing.
                DbStatement statement = ((DbConnection) obj).prepare("UPDATE settings SET dns = ? WHERE id = (SELECT id FROM settings ORDER BY id LIMIT 1)");
                try {
                    statement.bindLong(1, this.argument);
                    // A single step executes the UPDATE, and since there are no rows to read, null
                    // is returned.
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            // Every mode outside 0 to 3, such as 4 or -1, lands here and writes argument into the
            // pool column of that same first settings row.
            default: {
                DbStatement statement = ((DbConnection) obj).prepare("UPDATE settings SET pool = ? WHERE id = (SELECT id FROM settings ORDER BY id LIMIT 1)");
                try {
                    statement.bindLong(1, this.argument);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
