// Stands in for Play Core's in-app review: the source completing a request's task.
package unnamed

/**
 * No setResult or setException here, unlike Play Core's TaskCompletionSource.
 */
class TaskCompletionSource {
    @JvmField val task = Task()
}
