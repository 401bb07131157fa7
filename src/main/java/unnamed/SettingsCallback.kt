/*
 * Shows MainActivity's interstitial when the first non-null settings value arrives; a null value
 * leaves shown false, so a later non-null one still triggers it.
 */
package unnamed

import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.MainActivity

class SettingsCallback(private val kind: Int, private val activity: MainActivity) : (Any?) -> Unit {
    private var shown = false

    override fun invoke(settings: Any?) {
        // The interstitial is shown once, on the first settings to arrive; later refreshes show none.
        if (settings != null && !shown) {
            shown = true
            activity.showInterstitialAd()
        }
    }
}
