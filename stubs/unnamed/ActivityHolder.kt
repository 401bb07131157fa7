// Stands in for Play Core's in-app review: the connection to the review service.
package unnamed

import android.os.Handler
import android.os.Looper

class ActivityHolder {
    val handler = Handler(Looper.getMainLooper())
}
