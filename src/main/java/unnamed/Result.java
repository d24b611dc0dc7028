/*
 * Immutable outcome holding an optional error and a cancelled flag.
 */
package unnamed;

public final class Result {
    public static Result disabled;
    public static Result enabled;
    public final boolean cancelled;
    public final Throwable error;

    static {
        // The shared enabled and disabled instances are built only when FutureBase.generateCauses
        // is false. Otherwise both stay null.
        if (FutureBase.generateCauses) {
            disabled = null;
            enabled = null;
        } else {
            disabled = new Result(null, false);
            enabled = new Result(null, true);
        }
    }

    public Result(Throwable error, boolean cancelled) {
        this.cancelled = cancelled;
        this.error = error;
    }
}
