/*
 * Runs a RetryRunner and packages the result, with kind 0 producing a RetryOutcome and any other
 * kind a RetryValue.
 */
package unnamed

class RetryOperation(private val kind: Int, private val operation: RetryRunner, private val maxAttempts: Int, private val shouldRetry: Boolean) {
    suspend fun run(): Any =
        when (kind) {
            0 -> runOutcome()
            else -> runValue()
        }

    private suspend fun runOutcome(): RetryOutcome {
        val result =
            try {
                RetryRunner.execute(operation, shouldRetry)
            } catch (error: Throwable) {
                // A thrown error becomes a RetryFailure carrying the policy's next delay when
                // shouldRetry is set, otherwise maxAttempts.
                RetryFailure(error, if (shouldRetry) operation.policy.nextDelay() else maxAttempts)
            }
        return RetryOutcome(result, shouldRetry)
    }

    private suspend fun runValue(): RetryValue {
        // A null exception gives a code of 0.
        val exception = operation.runOnce()
        return RetryValue(
            exception?.hashCode() ?: 0,
            if (shouldRetry) operation.policy.nextDelay() else maxAttempts,
            exception,
        )
    }
}
