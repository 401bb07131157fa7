/*
 * Shows wallpaper categories in a vertical list and opens a category's wallpapers when one is
 * tapped. onCreateView inflates the layout and builds the binding, which onViewCreated and the UI
 * helpers read with !!, so they only work between onCreateView and onDestroyView. loadCategories
 * checks connectivity before each load. The view model's categories, loading and error LiveData
 * then drive the list, the spinners and the no-internet card through observers.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.categories

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.WallpaperCategory
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.home.HomeFragment
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.CategoriesBinding
import unnamed.CategoriesViewModel
import unnamed.CategoryAdapter
import unnamed.LoadCategoriesCoroutine
import unnamed.ViewFinder

class CategoriesFragment : BaseFragment() {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so every binding!! below throws if it
     * runs outside the view's lifetime.
     */
    var binding: CategoriesBinding? = null
    lateinit var categoriesAdapter: CategoryAdapter
    val viewModel by viewModels<CategoriesViewModel>()

    override fun onViewCreated(view: View) {
        // The click passes on only the category id, and openCategory looks the category up again
        // in the current list.
        categoriesAdapter = CategoryAdapter { category ->
            openCategory(category.id)
        }

        val currentBinding = binding!!
        // fails early when the fragment is not attached
        requireContext()
        (currentBinding.rvCategories as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (currentBinding.rvCategories as RecyclerView).adapter = categoriesAdapter

        (binding!!.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener { loadCategories() }
        (binding!!.btnRetry as MaterialButton).setOnClickListener { loadCategories() }

        viewModel.categories.observe(viewLifecycleOwner) {
            categoriesAdapter.submitList(it)
        }

        // Only loading == false stops the pull-to-refresh spinner, while true shows just the
        // progress bar.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            (binding!!.progressBar as ProgressBar).isVisible = loading
            if (!loading) (binding!!.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // A null error hides the no-internet card and shows the list again, which undoes what
            // showErrorState did.
            if (it != null) showErrorState()
            else with(binding!!) { (layoutNoInternet as CardView).isVisible = false; (rvCategories as RecyclerView).isVisible = true }
        }

        // Nothing guards this call, so every new view, including one shown again after back
        // navigation, reloads the categories.
        loadCategories()
    }

    /**
     * Reports whether the active network claims internet capability, without testing that a server
     * can be reached. From API 23 it reads activeNetwork and its NetworkCapabilities and returns
     * false if either is null. Older versions fall back to the deprecated NetworkInfo.isConnected.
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

    fun loadCategories() {
        // When offline, no request is made and the card is shown directly, so the view model's
        // error value is left as it was.
        if (!isNetworkAvailable()) {
            showErrorState()
            return
        }

        val categoriesViewModel = viewModel
        // loading is set before the coroutine is launched, so the progress bar shows at once
        // through the loading observer.
        categoriesViewModel.loading.value = true
        categoriesViewModel.viewModelScope.launch(block = LoadCategoriesCoroutine(categoriesViewModel, null))
    }

    /**
     * Returns without navigating if the id is no longer in the current list. Otherwise it
     * navigates with category_id and category_title, the keys HomeFragment reads in onCreate and
     * onViewCreated.
     */
    fun openCategory(categoryId: Int) {
        val category: WallpaperCategory =
            viewModel.categories.value.orEmpty().firstOrNull { it.id == categoryId } ?: return
        val navController = findNavController()

        // This instance only carries the bundle, and only its arguments are passed to navigate.
        val homeFragment = HomeFragment()
        homeFragment.setArguments(
            bundleOf(
                "category_id" to category.id,
                "category_title" to category.title
            )
        )

        navController.navigate(
            R.id.action_nav_categories_to_homeFragment,
            homeFragment.arguments,
            null
        )
    }

    /**
     * Both the progress bar and the refresh spinner are stopped, so no loading indicator stays
     * visible under the card.
     */
    fun showErrorState() {
        with(binding!!) {
            (layoutNoInternet as CardView).isVisible = true
            (rvCategories as RecyclerView).isVisible = false
            (progressBar as ProgressBar).isVisible = false
            (swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
        }
    }

    /**
     * Looks up eight required child views in a fixed order, and missingId always holds the id
     * being searched. The first lookup that returns null falls through to the throw, whose message
     * names that resource. The image and the two texts are only checked and are not kept in the
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_categories, group, false)
        var missingId = R.id.btnRetry
        val button = ViewFinder.findChildViewById(view, R.id.btnRetry) as MaterialButton?
        if (button != null) {
            missingId = R.id.imgNoInternet
            if ((ViewFinder.findChildViewById(view, R.id.imgNoInternet) as ImageView?) != null) {
                missingId = R.id.layoutNoInternet
                val noInternetCard = ViewFinder.findChildViewById(view, R.id.layoutNoInternet) as CardView?
                if (noInternetCard != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewFinder.findChildViewById(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.rvCategories
                        val recyclerView = ViewFinder.findChildViewById(view, R.id.rvCategories) as RecyclerView?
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
                                        binding = CategoriesBinding(
                                            root, button, noInternetCard, progressBar, recyclerView,
                                            refreshLayout, 3
                                        )
                                        return root
                                    }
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
        // Releases the view references once the view hierarchy is gone.
        binding = null
    }

}
