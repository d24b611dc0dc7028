package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

/**
 * A {@code Runnable} whose exclusive owner thread can be recorded.
 * Its string form is that of the wrapped task.
 */
public final class OwnableRunnable
        extends AbstractOwnableSynchronizer
        implements Runnable {

    /**
     * The wrapped task; toString passes through to it.
     */
    public final OwnedTask delegate;

    public OwnableRunnable(OwnedTask runnableEx) {
        super();
        this.delegate = runnableEx;
    }

    /**
     * Does nothing: this object only records an owner and a name, the work is elsewhere.
     */
    @Override
    public void run() {}

    /**
     * Sets the exclusive owner {@code Thread} of this synchronizer.
     */
    public static void setOwner(OwnableRunnable o, Thread owner) {
        // Static so callers can set the owner without holding a subclass.
        o.setExclusiveOwnerThread(owner);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
