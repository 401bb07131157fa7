// Stand-in for the ads SDK's interstitial ad: a load with a non-empty ad unit id succeeds on the
// main thread, an empty one fails; showing only counts the show (no network, no real ads).
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class InterstitialHelper {
    fun show(activity: Activity) {
        shows++
    }

    companion object {
        @JvmStatic
        var shows = 0

        @JvmStatic
        fun load(context: Context, id: String, request: InterstitialCallback, callback: AdLoadCallback<InterstitialHelper>) {
            Handler(Looper.getMainLooper()).post {
                if (id.isEmpty()) callback.onAdFailedToLoad("Invalid ad unit id") else callback.onAdLoaded(InterstitialHelper())
            }
        }
    }
}
