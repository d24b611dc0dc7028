/*
 * Runs one small operation, picked by an operation code fixed at construction, against the object
 * passed to invoke, with argument as the stored value or bound parameter. Case 0 casts the input
 * to SettingsEditor and every other case casts it to SqlConnection, so a wrong input type raises
 * ClassCastException. The two queries build a ServerEntity or a TariffEntity from the first row
 * and return null when there is no row. Each prepared statement is closed in a finally block, and
 * any Throwable is rethrown unchanged through rethrow.
 */
package unnamed;

import com.rg.nomadvpn.model.ServerEntity;
import com.rg.nomadvpn.model.TariffEntity;

public final class ServerTariffQuery implements ConnectionConfig
{
    /**
     * Values outside 0 to 3 all fall through to the tariff lookup.
     */
    public final int operation;

    /**
     * Means a pool id, a time value or a tariff id, depending on operation.
     */
    public final long argument;

    /**
     * Parameter order is the reverse of field order: argument first, then operation.
     */
    public ServerTariffQuery(long argument, int operation)
    {
        this.operation = operation;
        this.argument = argument;
    }

    // Operation 0 stores the value, 1 loads the least loaded server of a pool,
    // 2 and 3 update settings times, any other loads a tariff
    @Override
    public final Object invoke(Object input)
    {
        try
        {
            long argument = this.argument;
            switch (this.operation)
            {
            case 0:
                ((SettingsEditor)input).putLong(SettingsKey.LONG_SETTING, argument);
                return null;
            case 1:
            {
                ServerEntity server = null;
                rl2 statement = ((SqlConnection)input).prepare("SELECT * FROM servers WHERE poolId = ? ORDER BY traffic ASC LIMIT 1");

                try
                {
                    statement.a(1, argument);
                    // Column positions are looked up by name before stepping, so the mapping does
                    // not depend on the table's column order.
                    int idColumn = EmulatorDetector.getColumnIndex(statement, "id");
                    int fileColumn = EmulatorDetector.getColumnIndex(statement, "file");
                    int countryColumn = EmulatorDetector.getColumnIndex(statement, "country");
                    int flagColumn = EmulatorDetector.getColumnIndex(statement, "flag");
                    int ipColumn = EmulatorDetector.getColumnIndex(statement, "ip");
                    int balancerColumn = EmulatorDetector.getColumnIndex(statement, "balancer");
                    int trafficColumn = EmulatorDetector.getColumnIndex(statement, "traffic");
                    int certColumn = EmulatorDetector.getColumnIndex(statement, "cert");
                    int profileColumn = EmulatorDetector.getColumnIndex(statement, "profile");
                    int remoteColumn = EmulatorDetector.getColumnIndex(statement, "remote");
                    int proxyColumn = EmulatorDetector.getColumnIndex(statement, "proxy");
                    int poolIdColumn = EmulatorDetector.getColumnIndex(statement, "poolId");
                    // Only the first row is read; with no matching row, server stays null.
                    if (statement.step())
                    {
                        ServerEntity entity = new ServerEntity();
                        entity.setId(statement.getLong(idColumn));
                        // Text columns are checked with isNull first and become null; integer
                        // columns are read directly, and balancer and traffic are narrowed to int
                        // by the cast.
                        entity.setFile(statement.isNull(fileColumn) ? null : statement.M(fileColumn));
                        entity.setCountry(statement.isNull(countryColumn) ? null : statement.M(countryColumn));
                        entity.setFlag(statement.isNull(flagColumn) ? null : statement.M(flagColumn));
                        entity.setIp(statement.isNull(ipColumn) ? null : statement.M(ipColumn));
                        entity.setBalancer((int)statement.getLong(balancerColumn));
                        entity.setTraffic((int)statement.getLong(trafficColumn));
                        entity.setCert(statement.isNull(certColumn) ? null : statement.M(certColumn));
                        entity.setProfile(statement.isNull(profileColumn) ? null : statement.M(profileColumn));
                        entity.setRemote(statement.isNull(remoteColumn) ? null : statement.M(remoteColumn));
                        entity.setProxy(statement.isNull(proxyColumn) ? null : statement.M(proxyColumn));
                        entity.setPoolId(statement.getLong(poolIdColumn));
                        server = entity;
                    }
                }
                finally
                {
                    // Runs whether or not reading throws; a failure propagates after the close.
                    statement.close();
                }

                return server;
            }
            case 2:
            {
                // The subquery targets only the settings row with the smallest id, even if several
                // rows exist; with an empty table nothing is updated.
                rl2 statement = ((SqlConnection)input).prepare("UPDATE settings SET adTime = ? WHERE id = (SELECT id FROM settings ORDER BY id LIMIT 1)");

                try
                {
                    statement.a(1, argument);
                    // The step result is ignored and the operation returns null.
                    statement.step();
                }
                finally
                {
                    statement.close();
                }

                return null;
            }
            case 3:
            {
                // Uses the same single-row targeting as operation 2, but writes the column
                // sheduleTime.
                rl2 statement = ((SqlConnection)input).prepare("UPDATE settings SET sheduleTime = ? WHERE id = (SELECT id FROM settings ORDER BY id LIMIT 1)");

                try
                {
                    statement.a(1, argument);
                    statement.step();
                }
                finally
                {
                    statement.close();
                }

                return null;
            }
            default:
            {
                TariffEntity tariff = null;
                // Matches on tariffId, not on id; if several rows share that value, only the first
                // row stepped is used.
                rl2 statement = ((SqlConnection)input).prepare("SELECT * FROM tariffs WHERE tariffId = ?");

                try
                {
                    statement.a(1, argument);
                    int idColumn = EmulatorDetector.getColumnIndex(statement, "id");
                    int tariffIdColumn = EmulatorDetector.getColumnIndex(statement, "tariffId");
                    int nameColumn = EmulatorDetector.getColumnIndex(statement, "name");
                    int durationColumn = EmulatorDetector.getColumnIndex(statement, "duration");
                    int priceColumn = EmulatorDetector.getColumnIndex(statement, "price");
                    int imageColumn = EmulatorDetector.getColumnIndex(statement, "image");
                    int activeColumn = EmulatorDetector.getColumnIndex(statement, "active");
                    if (statement.step())
                    {
                        TariffEntity entity = new TariffEntity();
                        entity.setId(statement.getLong(idColumn));
                        entity.setTariffId(statement.getLong(tariffIdColumn));
                        entity.setName(statement.isNull(nameColumn) ? null : statement.M(nameColumn));
                        entity.setDuration((int)statement.getLong(durationColumn));
                        entity.setPrice((int)statement.getLong(priceColumn));
                        entity.setImage((int)statement.getLong(imageColumn));
                        // The value is narrowed to int before the test, so 2 gives true and 0
                        // gives false.
                        entity.setActive((int)statement.getLong(activeColumn) != 0);
                        tariff = entity;
                    }
                }
                finally
                {
                    statement.close();
                }

                return tariff;
            }
            }
        }
        catch (Throwable thrown)
        {
            // rethrow never returns; the throw keyword only tells the compiler that this branch
            // ends.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from close() on without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast is erased, so the original Throwable object is thrown with its stack trace
        // intact.
        throw (T)thrown;
    }
}
