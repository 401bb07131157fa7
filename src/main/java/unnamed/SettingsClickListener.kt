/*
 * A single click listener for every settings-screen action, with kind choosing it: 0 refresh, 1
 * more-apps link, 2 rate, 3 privacy link, 4 share the app's store page through a chooser.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.MainActivity
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.settings.SettingsFragment

class SettingsClickListener(private val fragment: SettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Read at click time, so links follow the latest loaded settings; primary must hold a
        // MutableLiveData or the cast throws, and before any load the links passed are null.
        val settings = (fragment.settingsManager.primary as MutableLiveData<*>).value as Settings?
        when (kind) {
            0 -> fragment.refreshSettings()
            1 -> fragment.openLink(settings?.moreApps)
            2 -> MainActivity.rateApp(fragment.requireActivity() as MainActivity)
            3 -> fragment.openLink(settings?.privacyPolicy)
            4 -> fragment.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
                        Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + fragment.requireContext().packageName
                    ),
                    null
                )
            )
        }
    }
}
