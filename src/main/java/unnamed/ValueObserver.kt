/*
 * Lets a plain Kotlin function act as a LiveData Observer of any value type.
 */
package unnamed

import androidx.lifecycle.Observer

/** An Observer that hands each value to [fn]; [kind] tells the callers apart. */
open class ValueObserver(private val fn: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) = fn(value)
}
