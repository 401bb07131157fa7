// Stand-in for the ads SDK's background rewarded-ad load task.
package unnamed

import android.content.Context

class RewardedLoadTask(
    private val context: Context,
    private val id: String,
    private val request: InterstitialCallback,
    private val callback: AdLoadCallback<RewardedLoader>,
    private val format: Int,
    private val preload: Boolean,
) : Runnable {
    override fun run() {
        RewardedLoader(context, id).loadAd(request.requestData, callback)
    }
}
