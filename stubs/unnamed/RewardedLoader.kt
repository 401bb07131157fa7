// Stand-in for the ads SDK's rewarded ad: a load with a non-empty ad unit id succeeds on the main
// thread, an empty one fails; a shown ad reports a reward of 1 (no network, no real ads).
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class RewardedLoader(private val context: Context, private val id: String) {
    fun loadAd(requestData: Any, callback: AdLoadCallback<RewardedLoader>) {
        Handler(Looper.getMainLooper()).post {
            if (id.isEmpty()) callback.onAdFailedToLoad("Invalid ad unit id") else callback.onAdLoaded(this)
        }
    }

    /**
     * The activity is ignored here, whereas a real rewarded ad shows itself full-screen in it.
     */
    fun show(activity: Activity, rewardListener: RewardListener) {
        rewardListener.onUserEarnedReward(1)
    }
}
