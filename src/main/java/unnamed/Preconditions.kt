package unnamed

object Preconditions {

    @JvmStatic
    fun h(value: Any?, message: String) {
        if (value == null) throw NullPointerException(message)
    }
}
