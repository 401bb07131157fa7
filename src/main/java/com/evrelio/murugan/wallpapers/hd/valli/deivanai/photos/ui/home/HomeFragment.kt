/*
 * Shows a two-column grid of wallpapers, filtered by the category passed in the arguments, and
 * opens a detail screen when one is tapped. onCreate gives the view model its category id and
 * resets paging before any view exists. onCreateView builds the binding, which observers and
 * helpers read until onDestroyView clears it. The grid starts on a shimmer adapter, and the first
 * wallpapers delivery swaps in the real adapter. A long press flips a favorite flag stored in
 * preferences under the wallpaper's image.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.HomeBinding
import unnamed.HomeScrollListener
import unnamed.HomeSpanSizeLookup
import unnamed.LazyValue
import unnamed.PreferencesFactory
import unnamed.ShimmerAdapter
import unnamed.ViewFinder
import unnamed.WallpaperAdapter
import unnamed.WallpaperListAction
import unnamed.WallpaperListViewModel
import unnamed.refreshWallpaperStatesCoroutine
import unnamed.setHomeFavoriteCoroutine

class HomeFragment : BaseFragment() {

    var binding: HomeBinding? = null
    val viewModel by viewModels<WallpaperListViewModel>()
    /**
     * Read in the long-press handler, using the wallpaper's image as the key for its favorite
     * flag.
     */
    val preferences = LazyValue(PreferencesFactory(this, 1))

    lateinit var wallpaperAdapter: WallpaperAdapter
    lateinit var shimmerAdapter: ShimmerAdapter
    /**
     * getInt returns 0 when arguments exist but lack category_id, so null means only that there
     * were no arguments at all.
     */
    var categoryId: Int? = null
    /**
     * Kept on the fragment rather than the view, so a rebuilt view does not load again. The
     * LiveData observers redeliver the latest values to the new view instead.
     */
    var isInitialLoad = true

    override fun onViewCreated(view: View) {
        val window = requireActivity().window
        // false asks for light icons on the status bar and the navigation bar.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = false

        val categoryTitle = arguments?.getString("category_title")
        if (categoryTitle != null) (requireActivity() as AppCompatActivity).supportActionBar?.title = categoryTitle

        // Swipe-to-refresh calls load(true), Retry load(false). A long press toggles the favorite.
        wallpaperAdapter = WallpaperAdapter(
            { findNavController().navigate(R.id.wallpaperDetailFragment, bundleOf("wallpaper" to it)) },
            { wallpaper ->
                val favorite = !preferences.value.getBoolean(wallpaper.image, false)
                // The new state is the inverse of the stored flag, so a stored false (or no entry)
                // gives favorite = true. The coroutine runs on the IO dispatcher in the view's
                // scope and is cancelled if the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { setHomeFavoriteCoroutine(wallpaper, this@HomeFragment, favorite) }
            }
        )

        shimmerAdapter = ShimmerAdapter()

        // fails early when the fragment is not attached
        requireContext()
        // Two spans per row, and HomeSpanSizeLookup decides how many spans each position takes.
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = HomeSpanSizeLookup(this@HomeFragment)
        }

        (binding!!.rvWallpapers as RecyclerView).apply {
            this.layoutManager = layoutManager
            // The list starts on the shimmer adapter; the first wallpapers swap in wallpaperAdapter.
            adapter = shimmerAdapter
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()

            addOnScrollListener(HomeScrollListener(this@HomeFragment, layoutManager))
        }

        (binding!!.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener { viewModel.load(true) }
        (binding!!.btnRetry as MaterialButton).setOnClickListener { viewModel.load(false) }

        // The identity check sets wallpaperAdapter only once, because assigning an adapter again
        // would reset the list and rebind every item. After each submission the per-item states
        // are refreshed in the view's scope.
        viewModel.wallpapers.observe(viewLifecycleOwner) {
            (binding!!.layoutNoInternet as CardView).isVisible = false
            (binding!!.rvWallpapers as RecyclerView).apply { isVisible = true; if (adapter !== wallpaperAdapter) adapter = wallpaperAdapter }
            wallpaperAdapter.submitList(it)
            viewLifecycleOwner.lifecycleScope.launch { refreshWallpaperStatesCoroutine(this@HomeFragment) }
        }
        // Only non-null errors change the screen, and the next wallpapers delivery is what hides
        // the card again.
        viewModel.error.observe(viewLifecycleOwner) { if (it != null) showErrorState() }

        // The pull-to-refresh spinner follows loading in both directions.
        viewModel.loading.observe(viewLifecycleOwner) {
            (binding!!.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = it
        }

        viewModel.empty.observe(viewLifecycleOwner) {}

        // Runs once per fragment instance. When offline it shows the card instead of loading, and
        // the flag is cleared either way, so later loads come only from Retry or a swipe.
        if (isInitialLoad) {
            if (!isNetworkAvailable()) {
                showErrorState()
            } else {
                viewModel.load(false)
            }
            isInitialLoad = false
        }
    }

    /**
     * Uses the same capability check as CategoriesFragment: NetworkCapabilities from API 23, the
     * deprecated NetworkInfo before that.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        }
    }


    /**
     * This layout has no progress bar, so only the refresh spinner is stopped here.
     */
    fun showErrorState() {
        with(binding!!) {
            (layoutNoInternet as CardView).isVisible = true
            (rvWallpapers as RecyclerView).isVisible = false
            (swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
        }
    }

    /**
     * Runs before any view exists, so the view model holds this category, page 0 and hasMore =
     * true before the first load in onViewCreated. These values are written again on every create.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        categoryId = arguments?.getInt("category_id")
        viewModel.categoryId = categoryId
        viewModel.page = 0
        viewModel.hasMore = true

        viewModel.events.value = WallpaperListAction.LoadCategories
    }

    /**
     * Runs the same ordered lookup as the categories screen over seven views, with no progress
     * bar. missingId always names the view being searched, so the exception points at the first
     * one the layout lacks.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_home, group, false)
        var missingId = R.id.btnRetry
        val button = ViewFinder.findChildViewById(view, R.id.btnRetry) as MaterialButton?
        if (button != null) {
            missingId = R.id.imgNoInternet
            if ((ViewFinder.findChildViewById(view, R.id.imgNoInternet) as ImageView?) != null) {
                missingId = R.id.layoutNoInternet
                val noInternetCard = ViewFinder.findChildViewById(view, R.id.layoutNoInternet) as CardView?
                if (noInternetCard != null) {
                    missingId = R.id.rvWallpapers
                    val recyclerView = ViewFinder.findChildViewById(view, R.id.rvWallpapers) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.swipeRefreshLayout
                        val refreshLayout =
                            ViewFinder.findChildViewById(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                        if (refreshLayout != null) {
                            missingId = R.id.tvNoInternetDesc
                            if ((ViewFinder.findChildViewById(view, R.id.tvNoInternetDesc) as TextView?) != null) {
                                missingId = R.id.tvNoInternetTitle
                                if ((ViewFinder.findChildViewById(view, R.id.tvNoInternetTitle) as TextView?) != null) {
                                    val root = view as CoordinatorLayout
                                    binding = HomeBinding(root, button, noInternetCard, recyclerView, refreshLayout)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view's lifecycle is already destroyed by this point, so observers and coroutines
        // tied to viewLifecycleOwner no longer read the binding.
        binding = null
    }
}
