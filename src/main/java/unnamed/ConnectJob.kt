/*
 * Hands a connection request to the manager's backend, passing forceNew both directly and inside a
 * ConnectAttempt.
 */
package unnamed

class ConnectJob(
    private val context: ConnectionConfig,
    private val connection: ConnectionRequest,
    private val retryOnFailure: Boolean,
    private val forceNew: Boolean,
) {
    /**
     * The attempt's retry flag is set only when retryOnFailure holds and the request is not both
     * connected and authorized.
     */
    suspend fun run(): Any? {
        return (connection.connectionManager.backend as ConnectionBackend)
            .connect(
                forceNew,
                ConnectAttempt(
                    null,
                    context,
                    connection,
                    (!connection.isConnected() || !connection.isAuthorized()) && retryOnFailure,
                    forceNew,
                ),
            )
    }
}
