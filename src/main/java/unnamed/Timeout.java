/*
 * Holds an optional absolute deadline on the System.nanoTime clock and a separate timeout length
 * in nanoseconds. Setters return the same object so calls can be chained, and throwIfReached
 * checks for interruption and for the deadline.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
    /**
     * Shared instance of the NoTimeout subclass.
     */
    public static final NoTimeout NONE = new NoTimeout();
    public boolean hasDeadline;
    public long timeoutNanos;
    public long deadlineNanos;

    public Timeout deadline(long nanos) {
        this.hasDeadline = true;
        this.deadlineNanos = nanos;
        return this;
    }

    public long deadlineNanosValue() {
        if (this.hasDeadline) {
            return this.deadlineNanos;
        }
        // Asking for the deadline when none is set is a state failure. The 0 after it is returned
        // only if failState returns.
        StateChecks.failState("No deadline");
        return 0;
    }

    public boolean hasDeadline() {
        return this.hasDeadline;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        // The deadline is checked by subtracting the current nanoTime, which stays correct across
        // counter wraparound. A deadline reached exactly also counts as reached.
        if (this.hasDeadline && this.deadlineNanos - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    /**
     * Clearing only drops the flag. The old deadline value is kept but ignored.
     */
    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0;
        return this;
    }

    public Timeout timeout(long millis) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Negative lengths are rejected. For example, 1500 ms is stored as 1,500,000,000 ns.
        if (millis < 0) {
            ArgumentChecks.failArgument("timeout < 0: ", millis);
            return null;
        }
        this.timeoutNanos = timeUnit.toNanos(millis);
        return this;
    }
}
