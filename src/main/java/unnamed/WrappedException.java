/*
 * Checked wrapper for a cause; its message defaults to the cause's toString().
 */
package unnamed;

public final class WrappedException extends Exception {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
