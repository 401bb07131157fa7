/*
 * Searches each direct child's subtree in order with findViewById and returns the first hit; a
 * root that is not a ViewGroup has no children, so the result is null.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

object ViewFinder {

    /** The first view with [id] below [rootView]'s children; the root itself is not matched. */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
