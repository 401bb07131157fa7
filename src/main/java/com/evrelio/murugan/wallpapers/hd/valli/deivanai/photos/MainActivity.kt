/*
 * Hosts the app's single-activity navigation along with its ad, credit and rating helpers.
 * onCreate installs a splash screen, inflates the layout and wires the toolbar and bottom
 * navigation to a NavController whose start screen depends on a first-launch flag. It then starts
 * settings loading off the main thread and observes the shared settings holder. Both ad loaders
 * read their unit ids from that holder's latest value, so rewarded loading does nothing until
 * settings have arrived. Credits are stored in their own "wallpaper_prefs" file, apart from
 * AppPreferences.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityMainBinding
import unnamed.AdLog
import unnamed.AdSlot
import unnamed.AdsConfig
import unnamed.AppPreferences
import unnamed.BackPressCallback
import unnamed.BackgroundExecutor
import unnamed.BaseActivity
import unnamed.CompletionListener
import unnamed.DestinationConfig
import unnamed.InsetsListener
import unnamed.InterstitialCallback
import unnamed.InterstitialHelper
import unnamed.InterstitialShown
import unnamed.LoadSettingsCoroutine
import unnamed.MobileAdsInit
import unnamed.NavSelectionListener
import unnamed.NavSyncListener
import unnamed.NavTopLevelListener
import unnamed.ObserverAdapter
import unnamed.PendingAction
import unnamed.RewardedAdCallback
import unnamed.RewardedAdFlags
import unnamed.RewardedLoadTask
import unnamed.RewardedLoader
import unnamed.SettingsCallback
import unnamed.SettingsRepository
import unnamed.SplashScreenApi31
import unnamed.ViewCompatInsetsListener

class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding
    lateinit var preferenceManager: AppPreferences

    lateinit var firebaseAnalytics: FirebaseAnalytics

    lateinit var interstitialAd: InterstitialHelper
    lateinit var rewardedAd: RewardedLoader
    lateinit var adSlot: AdSlot
    var pendingValue: Int? = null
    /**
     * Nullable so onDestroy can dismiss it and drop the reference when the activity goes away.
     */
    var progressDialog: ProgressDialog? = null
    var pendingAction: PendingAction? = null
    var retryCount = 0
    var rewardCount = 0
    /**
     * Fixed limits: 2 retries and a delay of 10000 ms, that is 10 seconds.
     */
    val maxRetries = 2
    val retryDelayMillis = 10000L

    override fun onCreate(savedInstanceState: Bundle?) {

        // Splash screen is installed before super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenApi31(this).install()
        } else {
            AppPreferences(11, this).install()
        }

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This instance is the one whose prefs are read for the first-launch flag here and written
        // for the rating flag in rateApp.
        preferenceManager = AppPreferences(this)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        setSupportActionBar(binding.toolbar)
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, InsetsListener(25))
        // Home, categories, favorites and settings form the top-level destination set handed to
        // the toolbar listener.
        val topLevel = DestinationConfig(
            6,
            HashSet(setOf(R.id.homeFragment, R.id.categoriesFragment, R.id.favoritesFragment, R.id.settingsFragment))
        )
        navController.addOnDestinationChangedListener(NavTopLevelListener(this, topLevel))
        binding.bottomNavigationView.setOnItemSelectedListener(CompletionListener(12, navController))
        navController.addOnDestinationChangedListener(NavSelectionListener(WeakReference(binding.bottomNavigationView), navController))
        binding.bottomNavigationView.setOnApplyWindowInsetsListener(ViewCompatInsetsListener())
        // The start destination must be set on the inflated graph before setGraph, because
        // setGraph navigates to the graph's start destination at once.
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph)
        // First launch starts at the intro screen, later launches at home
        val startDestination =
            if (preferenceManager.prefs.getBoolean("isFirstTimeLaunch", true)) R.id.introFragment else R.id.homeFragment
        navGraph.setStartDestination(startDestination)
        navController.setGraph(navGraph, null)
        navController.addOnDestinationChangedListener(NavSyncListener(this))

        // Settings load on the IO dispatcher, so the UI is not blocked. The observer registered
        // below picks up the result.
        CoroutineScope(Dispatchers.IO).launch(
            block = LoadSettingsCoroutine(this, null)
        )


        // Initialize Firebase Analytics
        firebaseAnalytics = Firebase.analytics

        // observe is bound to this activity's lifecycle, so the callback only fires while the
        // activity is started and stops after it is destroyed.
        SettingsRepository.getInstance(this).settings.observe(this, ObserverAdapter(SettingsCallback(3, this), 1))

        onBackPressedDispatcher.addCallback(this, BackPressCallback(navController, this))
        // Seeds a starting balance only when no value was ever stored. On first launch there is no
        // key, so -1 becomes 2. A user who spent down to 0 keeps 0.
        if (getCredits() == -1) setCredits(2)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the activity's window.
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * The -1 default marks "never stored" and is distinct from a real balance of 0.
     */
    fun getCredits(): Int {
        val prefs = getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE)
        return prefs.getInt("credits", -1)
    }

    fun showInterstitialAd() {
        // Load an interstitial ad for the configured unit id
        val data = SettingsRepository.getInstance(this).settings.value
        // Without loaded settings or an admobs block, the id falls back to an empty string instead
        // of skipping the load.
        val intersialId = data?.admobs?.intersialId ?: ""
        val requestBuilder = DestinationConfig(5)
        val adRequest = InterstitialCallback(requestBuilder)
        InterstitialHelper.load(this, intersialId, adRequest, InterstitialShown(this))
    }

    fun loadRewardedAd() {
        val requestBuilder = DestinationConfig(5)
        val adRequest = InterstitialCallback(requestBuilder)
        // Either early return makes this a silent no-op, and the callback is never created or
        // invoked.
        val settings = SettingsRepository.getInstance(this).settings.value ?: return
        val rewardedId = settings.admobs?.rewardedId ?: return
        val callback = RewardedAdCallback(this)
        AdLog.checkMainThread()
        MobileAdsInit.initialize(this)
        // Load on a background thread when the ad flags allow it
        if (RewardedAdFlags.backgroundLoading.get() as Boolean) {
            val flag = MobileAdsInit.backgroundLoadingFlag
            if (AdsConfig.instance.flags.get(flag) as Boolean) {
                BackgroundExecutor.executor.execute(RewardedLoadTask(this, rewardedId, adRequest, callback, 3, false))
                return
            }
        }
        AdLog.info("Loading on UI thread")
        RewardedLoader(this, rewardedId).loadAd(adRequest.requestData, callback)
    }

    fun setCredits(credits: Int) {
        val prefs = getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE)
        // edit { } applies asynchronously, but SharedPreferences updates its in-memory copy at
        // once, so a following getCredits already sees the new value.
        prefs.edit { putInt("credits", credits) }
    }

    fun logRewardEvent(adType: String, rewardAmount: Int) {
        val bundle = Bundle().apply {
            putString("ad_type", adType)
            putInt("reward_amount", rewardAmount)
            // Stored as the decimal string of epoch milliseconds, not as a numeric parameter.
            putString("timestamp", System.currentTimeMillis().toString())
        }
        firebaseAnalytics.logEvent("ad_watched", bundle)
    }

    companion object {
        private const val HAS_RATED = "hasRated"

        @JvmStatic
        fun rateApp(mainActivity: MainActivity) {
            mainActivity.run {
                val appPackageName = packageName
                var intent = Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=$appPackageName".toUri()
                )
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
                // The web URL is tried first. The flagged market intent is started only if no
                // activity handles that URL.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "http://play.google.com/store/apps/details?id=$appPackageName".toUri()
                        )
                    )
                } catch (_: ActivityNotFoundException) {
                    startActivity(intent)
                }
                // Reached only after one of the startActivity calls returns. If the fallback also
                // throws, the exception propagates and hasRated stays unset.
                val edit = preferenceManager.prefs.edit()
                edit.putBoolean(HAS_RATED, true).apply()
            }
        }
    }


}
