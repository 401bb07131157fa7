/*
 * Once loaded, the interstitial is kept on the activity and shown straight away.
 */
package unnamed

import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.MainActivity

class InterstitialShown(private val activity: MainActivity) : AdLoadCallback<InterstitialHelper>() {
    override fun onAdLoaded(ad: InterstitialHelper) {
        activity.interstitialAd = ad
        ad.show(activity)
    }
}
