// Stands in for Play Core's in-app review: the callback of a request sent to the review service.
package unnamed

class ReviewRequestCallback(
    private val manager: ReviewManagerImpl,
    private val source: TaskCompletionSource,
    private val result: TaskCompletionSource
)
