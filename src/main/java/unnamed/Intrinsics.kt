package unnamed

/** The null and equality checks the screens call. */
object Intrinsics {

    @JvmStatic
    fun f(value: Any?, name: String) = checkNotNullParameter(value, name)

    @JvmStatic
    fun checkNotNullParameter(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    @JvmStatic
    fun e(value: Any?, expression: String) = checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun checkNotNullExpressionValue(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun c(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    @JvmStatic
    fun a(first: Any?, second: Any?): Boolean = first == second

    /** Throws for the lateinit property named by [name], read before it was set. */
    @JvmStatic
    fun P(name: String) {
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
    }
}
