package unnamed

/** The intro root's insets listener (23). */
class AppCallbacks(kind: Int) : InsetsListener(kind)
