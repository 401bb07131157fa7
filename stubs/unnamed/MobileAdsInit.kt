// Stand-in for the ads SDK's initialization (nothing to set up here).
package unnamed

import android.content.Context

object MobileAdsInit {
    @JvmField
    val backgroundLoadingFlag = AdFlag(false)

    @JvmStatic
    fun initialize(context: Context) {}
}
