/*
 * A fun interface, so a no-argument Kotlin lambda converts to it.
 */
package unnamed

// What to do once a rewarded ad has paid its reward.
fun interface PendingAction {
    fun run()
}
