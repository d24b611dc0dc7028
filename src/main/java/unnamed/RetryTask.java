/*
 * Restarts a fetch attempt. Under a lock on the shared state, it starts a fetch and a token
 * request, then schedules a RetryContinuation on the state's executor once both finish.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledExecutorService;

public final class RetryTask implements Runnable {
    public final long delayMillis;
    public final InvalidationTrackerConfig state;

    public final int attempt;

    public RetryTask(InvalidationTrackerConfig invalidationTrackerConfig, int attemptNumber, long delayMillis) {
        this.state = invalidationTrackerConfig;
        this.attempt = attemptNumber;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        InvalidationTrackerConfig state = this.state;
        int attempt = this.attempt;
        long delayMillis = this.delayMillis;
        synchronized (state) {
            // The argument works out to 4 minus attempt, so attempt 1 passes 3 and attempt 3
            // passes 1; the continuation receives attempt - 1.
            PendingTask backoff = ((FetchHandler) state.fetchHandler).fetch(3 - (attempt - 1));
            Task tokenTask = ((TokenProvider) state.tokenProvider).getToken();
            TaskUtils.whenAllComplete(backoff, tokenTask).continueWithTask((ScheduledExecutorService) state.executor, new RetryContinuation(state, backoff, tokenTask, delayMillis, attempt - 1));
        }
    }
}
