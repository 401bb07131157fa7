package unnamed

import android.view.View
import java.util.WeakHashMap

/** Per-view values, held weakly; `tags` is the same map. */
object ViewTagStore {

    @JvmField
    val map = WeakHashMap<View, Any>()

    @JvmField
    val tags = map
}
