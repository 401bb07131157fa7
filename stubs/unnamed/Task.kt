// Stands in for Play Core's in-app review: the task a review request answers with.
package unnamed

class Task {
    @JvmField var exception: Exception? = null
    private var complete = false
    private val listeners = mutableListOf<(Task) -> Unit>()

    // Fails the task and runs the listeners waiting for it.
    fun setException(exception: Exception) {
        this.exception = exception
        complete = true
        listeners.forEach { it(this) }
        listeners.clear()
    }

    // Adds a completion listener; it runs at once when the task is already done.
    fun addOnCompleteListener(listener: (Task) -> Unit) {
        // Runs the listener on the calling thread, while Play Core's Task calls it on the main
        // thread.
        if (complete) listener(this) else listeners.add(listener)
    }
}
