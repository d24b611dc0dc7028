/*
 * Abstract handler node attached to a JobCore: it reports itself active with no handler list of
 * its own, and dispose unlinks it from its job. Subclasses decide whether to resume and how to
 * handle failures.
 */
package unnamed;

public abstract class JobBackedCoroutine extends ListNode implements DisposableNode, IncompleteState {

    public JobCore job;

    @Override
    public final HandlerList getList() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void dispose() {
        getJob().removeNode(this);
    }

    public JobHandle getParent() {
        return getJob();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' +
                DebugStrings.hexAddress(this) + "[job@" +
                DebugStrings.hexAddress(getJob()) + "]";
    }

    /**
     * job is assigned after construction; reading it while still null reports the uninitialized
     * job, and the throw after that call stops the method from going on with null.
     */
    public final JobCore getJob() {
        JobCore sjob = this.job;
        if (sjob == null) {
            LateinitErrors.throwUninitialized("job");
            throw null;
        }
        return sjob;
    }

    public abstract boolean canResume();

    public abstract void onFailure(Throwable throwable);
}
