/*
 * Serves as the settings screen's view holder and, when built through getInstance, as a wrapper
 * around the SettingsRepository singleton whose LiveData fill the untyped primary, secondary and
 * tertiary slots. The stored repository backs refresh() and the stored context backs isOnline().
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View

/**
 * The settings screen's view binding, and also (through getInstance) its view of SettingsRepository:
 * primary = settings, secondary = loading, tertiary = error.
 */
class SettingsBinding(
    @JvmField val swipeRefresh: View?,
    @JvmField val btnRetry: View?,
    @JvmField val secondary: Any?,
    @JvmField val cardPrivacy: View?,
    @JvmField val cardRate: View?,
    @JvmField val cardShare: View?,
    @JvmField val layoutNoInternet: View?,
    @JvmField val tertiary: Any?,
    @JvmField val root: View?
) {
    @JvmField var primary: Any? = null
    private var repository: SettingsRepository? = null
    private var context: Context? = null

    /**
     * Only this constructor sets repository and context, so isOnline() and refresh() need an
     * instance made by getInstance; on one made by the public constructor the !! throws.
     */
    private constructor(context: Context, repository: SettingsRepository) :
        this(null, null, repository.loading, null, null, null, null, repository.error, null) {
        primary = repository.settings
        this.repository = repository
        this.context = context
    }

    /**
     * True only when the active network reports the internet capability; no active network, or no
     * capabilities for it, gives false.
     */
    fun isOnline(): Boolean {
        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    companion object {
        fun getInstance(context: Context) = SettingsBinding(context, SettingsRepository.getInstance(context))

        @JvmStatic
        fun refresh(manager: SettingsBinding) {
            manager.repository!!.refresh()
        }
    }
}
