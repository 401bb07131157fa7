/*
 * Narrows Fragment's view callbacks to two abstract ones and mirrors the argument bundle into a
 * plain field.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the app's screens: a subclass builds its view in onCreateView(inflater, group) and wires
 * it in onViewCreated(view), which Fragment's own callbacks call.
 */
abstract class BaseFragment : Fragment() {

    /** The inflater a screen caches for its dialogs. */
    @JvmField
    var layoutInflater: LayoutInflater? = null

    /** The same bundle as getArguments(). */
    @JvmField
    var arguments: Bundle? = null

    /**
     * The field tracks only bundles passed through setArguments; it stays null until then.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        arguments = args
    }

    abstract fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): View

    abstract fun onViewCreated(view: View)

    /**
     * savedInstanceState is dropped here, so subclasses build their views without it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so that Fragment's own setup comes before the subclass wiring.
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }
}
