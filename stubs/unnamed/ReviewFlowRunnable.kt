// Stands in for Play Core's in-app review: the request run on the service connection's handler.
package unnamed

class ReviewFlowRunnable(
    private val connection: ActivityHolder,
    private val source: TaskCompletionSource,
    private val result: TaskCompletionSource,
    private val callback: ReviewRequestCallback
) : Runnable {

    override fun run() {
        // There is no review service to call here; no connection is ever made (see ReviewManagerImpl).
    }
}
