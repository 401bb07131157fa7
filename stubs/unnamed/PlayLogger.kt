// Stands in for Play Core's in-app review: its logger.
package unnamed

import android.util.Log
import java.util.Locale

class PlayLogger(@JvmField val tag: String) {

    fun log(format: String, vararg args: Any?) {
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format(Locale.US, format, *args))
        }
    }

    companion object {
        @JvmStatic
        fun logError(tag: String, format: String, vararg args: Any?) {
            Log.e(tag, String.format(Locale.US, format, *args))
        }
    }
}
