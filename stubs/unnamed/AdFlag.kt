// Stand-in for an ads SDK feature flag: a fixed value.
package unnamed

class AdFlag(private val value: Boolean) {
    fun get(): Any = value
}
