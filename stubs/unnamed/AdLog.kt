// Stand-in for the ads SDK's logger and main-thread check.
package unnamed

import android.os.Looper
import android.util.Log

object AdLog {
    @JvmStatic
    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called from the main thread." }
    }

    @JvmStatic
    fun info(msg: String) {
        Log.i("Ads", msg)
    }
}
