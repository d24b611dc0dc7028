/*
 * Minimal connection type: reports whether it is open and prepares statements from SQL text; as an
 * AutoCloseable it can be used in try-with-resources.
 */
package unnamed;

public interface SqlConnection extends AutoCloseable
{
    boolean isOpen();

    /**
     * ServerTariffQuery closes every statement it gets from this method itself.
     */
    rl2 prepare(String sql);
}
