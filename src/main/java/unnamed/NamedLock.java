package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {
    public static final SyncToken GLOBAL_LOCK = new SyncToken(23); // for access to LOCK_MAP
    public static final LinkedHashMap<String, ReentrantLock> LOCK_MAP = new LinkedHashMap<>();

    public final ReentrantLock lock;

    public final LockTracer debugTracer;

    /**
     * Create a new {@link NamedLock} instance. If another lock was previously created with the same
     * name, the new lock will share the underlying lock state with the previous one.
     *
     * @param name name of the lock
     * @param debug whether a tracer is created for the name
     */
    public NamedLock(String name, boolean debug) {
        synchronized (GLOBAL_LOCK) {
            ReentrantLock instance = LOCK_MAP.get(name);
            if (instance == null) {
                instance = new ReentrantLock();
                LOCK_MAP.put(name, instance);
            }
            lock = instance;
        }
        debugTracer = debug ? new LockTracer(name) : null;
    }
}
