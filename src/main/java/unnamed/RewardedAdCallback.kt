/*
 * Takes MainActivity's rewarded-ad load result: a loaded ad is stored and shown at once, and its
 * reward adds credits, is logged and runs the pending action once. A failed load retries on the
 * main looper until retryCount reaches maxRetries.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.MainActivity

class RewardedAdCallback(private val activity: MainActivity) : AdLoadCallback<RewardedLoader>() {
    override fun onAdLoaded(ad: RewardedLoader) {
        activity.rewardedAd = ad
        activity.retryCount = 0
        activity.progressDialog?.dismiss()
        ad.show(activity, RewardListener { amount ->
            activity.setCredits(activity.getCredits() + amount)
            activity.rewardCount++
            activity.logRewardEvent("rewarded", amount)
            activity.pendingAction?.run()
            activity.pendingAction = null
        })
    }

    override fun onAdFailedToLoad(message: String) {
        // With maxRetries of 3, failures one to three each post a reload after retryDelayMillis;
        // the fourth resets the count and gives up.
        if (activity.retryCount < activity.maxRetries) {
            activity.retryCount++
            Handler(Looper.getMainLooper()).postDelayed({ activity.loadRewardedAd() }, activity.retryDelayMillis)
        } else {
            // Given up: the next request starts a fresh round of retries.
            activity.retryCount = 0
            activity.progressDialog?.dismiss()
            Toast.makeText(activity, "No ad available", Toast.LENGTH_SHORT).show()
        }
    }
}
