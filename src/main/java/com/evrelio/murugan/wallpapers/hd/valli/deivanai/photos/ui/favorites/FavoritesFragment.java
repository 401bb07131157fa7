/*
 * Shows a two-column grid of wallpapers backed by a WallpaperAdapter. onCreateView inflates
 * fragment_favorites into a binding, and onViewCreated must run after it because it reads
 * binding.recyclerView. Loading is handed to a LoadFavoriteKeysCoroutine on the IO dispatcher,
 * scoped to the view's lifecycle. The binding exists only between onCreateView and onDestroyView.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.BaseFragment;
import unnamed.FavoriteClickHandler;
import unnamed.FavoriteLongClickHandler;
import unnamed.FragmentFavoritesBinding;
import unnamed.LazyValue;
import unnamed.LoadFavoriteKeysCoroutine;
import unnamed.ViewFinder;
import unnamed.ViewModelInitializer;
import unnamed.WallpaperAdapter;

public final class FavoritesFragment extends BaseFragment {

    /**
     * Created once per fragment from a ViewModelInitializer tagged 0 that holds this fragment.
     */
    public final LazyValue preferences;
    public WallpaperAdapter wallpaperAdapter;
    public FragmentFavoritesBinding binding;

    public FavoritesFragment() {
        ViewModelInitializer initializer = new ViewModelInitializer(0, this);
        this.preferences = new LazyValue(initializer);
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Each view creation gets a new adapter. Both handlers hold this fragment, so a click or a
        // long-click can act on it.
        this.wallpaperAdapter = new WallpaperAdapter(
                new FavoriteClickHandler(1, this),
                new FavoriteLongClickHandler(0, this));

        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(this.wallpaperAdapter);

        // The view lifecycle scope cancels the load when the view is destroyed, so the load cannot
        // outlive the binding it feeds. Dispatchers.getIO keeps the work off the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(),
                CoroutineStart.DEFAULT, new LoadFavoriteKeysCoroutine(this, null));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        // missingId is set before each lookup, so the exception at the end names the first
        // required view that was not found. For example, if only the empty-state container exists,
        // the message names rvFavorites.
        int missingId = R.id.emptyStateContainer;
        LinearLayout emptyStateContainer =
                (LinearLayout) ViewFinder.findChildViewById(view, R.id.emptyStateContainer);
        if (emptyStateContainer != null) {
            missingId = R.id.rvFavorites;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rvFavorites);
            if (recyclerView != null) {
                CoordinatorLayout root = (CoordinatorLayout) view;
                this.binding = new FragmentFavoritesBinding(root, emptyStateContainer, recyclerView);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the view tree while the fragment itself may live on. Any
        // code that touches binding after this point gets null.
        this.binding = null;
    }
}
