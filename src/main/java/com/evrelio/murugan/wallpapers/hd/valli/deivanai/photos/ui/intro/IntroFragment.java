/*
 * Runs a three-page intro pager. onCreateView builds a FragmentIntroBinding from fragment_intro.
 * onViewCreated then colors the system bars white with dark icons, fills a ViewPager2 with
 * IntroPage items, ties a TabLayout of dots to it and hooks up the Get Started button. The tab
 * wiring is done by hand in an order that matters: the pager adapter is set first, the mediator
 * checks and marks itself attached, and callbacks in both directions are registered before the
 * tabs are populated. The binding lives from onCreateView to onDestroyView.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.intro;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AppCallbacks;
import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.ClickHandler;
import unnamed.DecorViewController;
import unnamed.FragmentIntroBinding;
import unnamed.InsetsController;
import unnamed.InsetsControllerApi20;
import unnamed.InsetsControllerApi23;
import unnamed.InsetsControllerApi26;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.IntroPage;
import unnamed.IntroPageAdapter;
import unnamed.IntroPageChangeCallback;
import unnamed.MediatorAdapterObserver;
import unnamed.TabLayoutMediator;
import unnamed.TabLayoutPageChangeCallback;
import unnamed.ViewFinder;
import unnamed.ViewPagerTabSelectedListener;

public final class IntroFragment extends BaseFragment {

    public FragmentIntroBinding binding;
    /**
     * Recreated from the context every time the view is created.
     */
    public AppPreferences prefs;


    // ========================================================================
    // Lifecycle
    // ========================================================================

    @Override
    public void onViewCreated(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = this.requireContext();

        prefs = new AppPreferences(context);

        // AppCallbacks tagged 23 becomes the root's window-insets listener, so inset handling for
        // this layout is decided there rather than by the default view behavior.
        AppCallbacks insetsListener = new AppCallbacks(23);
        ViewCompat.setOnApplyWindowInsetsListener((ConstraintLayout) this.binding.root, insetsListener);

        Window window = this.requireActivity().getWindow();
        // The status bar is white, and setLightStatusBars(true) below asks for dark icons so they
        // stay visible on the white background.
        window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.white));

        View statusDecorView = window.getDecorView();
        DecorViewController statusDecorController = new DecorViewController(statusDecorView);
        InsetsController insetsController;
        // The controller class is picked by the running API level, from 35 down to a fallback for
        // anything below 23. For example, API 31 gets the Api30 variant and API 24 gets the Api23
        // variant.
        if (Build.VERSION.SDK_INT >= 35) {
            insetsController = new InsetsControllerApi35(window, statusDecorController);
        } else if (Build.VERSION.SDK_INT >= 30) {
            insetsController = new InsetsControllerApi30(window, statusDecorController);
        } else if (Build.VERSION.SDK_INT >= 26) {
            insetsController = new InsetsControllerApi26(window, statusDecorController);
        } else if (Build.VERSION.SDK_INT >= 23) {
            insetsController = new InsetsControllerApi23(window, statusDecorController);
        } else {
            insetsController = new InsetsControllerApi20(window, statusDecorController);
        }

        insetsController.setLightStatusBars(true);
        window.setNavigationBarColor(ContextCompat.getColor(requireContext(), R.color.white));

        // A second controller is built for the navigation bar by the same API ladder; the
        // status-bar controller is not reused for this call.
        View navigationDecorView = window.getDecorView();
        DecorViewController navigationDecorController = new DecorViewController(navigationDecorView);
        if (Build.VERSION.SDK_INT >= 35) {
            insetsController = new InsetsControllerApi35(window, navigationDecorController);
        } else if (Build.VERSION.SDK_INT >= 30) {
            insetsController = new InsetsControllerApi30(window, navigationDecorController);
        } else if (Build.VERSION.SDK_INT >= 26) {
            insetsController = new InsetsControllerApi26(window, navigationDecorController);
        } else if (Build.VERSION.SDK_INT >= 23) {
            insetsController = new InsetsControllerApi23(window, navigationDecorController);
        } else {
            insetsController = new InsetsControllerApi20(window, navigationDecorController);
        }

        insetsController.setLightNavigationBars(true);


        // The order of this list is the page order. Each IntroPage pairs a drawable with a title
        // and a body text, which IntroPageAdapter receives as one list.
        List pages =
                CollectionsKt.listOf(new IntroPage[]{
                        new IntroPage(R.drawable.img_intro_1, "Start Your Day with Divine Blessings \uD83D\uDE4F",
                                "Discover beautiful Lord Murugan wallpapers that bring peace, positivity, and spiritual energy to your screen."),
                        new IntroPage(R.drawable.img_intro_2, "Explore Sacred Collections \uD83D\uDD49️",
                                "Choose from a wide range of Muruga wallpapers – from festival themes to artistic, minimal, and traditional styles. Updated regularly!"),
                        new IntroPage(R.drawable.img_intro_3, "Never Miss a Spiritual Update ✨",
                                "Get notified when new Muruhan Swammy wallpapers are added. Always stay connected to devotion and divinity.")});
        final IntroPageAdapter pageAdapter = new IntroPageAdapter(pages);
        ((ViewPager2) binding.viewPager).setAdapter(pageAdapter);

        TabLayout tabLayout = (TabLayout) binding.dotsIndicator;
        ViewPager2 viewPager = (ViewPager2) binding.viewPager;

        TabLayoutMediator mediator = new TabLayoutMediator(
                tabLayout,
                viewPager,
                (tab, position) -> {
                    // No text needed for dots
                }
        );
        // A mediator may be attached only once; a second attach throws.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter must already be on the pager, which is why setAdapter runs above. The
        // mediator keeps that adapter for the observer registration and tab population below.
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        // Page changes go to a callback holding the tab layout, and tab selections go to a
        // listener holding the pager, so each side hears about the other's changes.
        viewPager.registerOnPageChangeCallback(new TabLayoutPageChangeCallback(tabLayout));
        tabLayout.addOnTabSelectedListener(new ViewPagerTabSelectedListener(viewPager));
        // An adapter data observer holding the mediator is registered, so later changes to the
        // page data reach the mediator.
        mediator.adapter.registerAdapterDataObserver(new MediatorAdapterObserver(1, mediator));
        // Tabs are created only after all listeners are in place. The strip is then scrolled to
        // the pager's current item, which is 0 on a fresh pager, with the selection updated.
        mediator.populateTabsFromPagerAdapter();
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);

        // Get Started button
        ((MaterialButton) binding.btnGetStarted).setOnClickListener(new ClickHandler(4, this));

        // This callback receives this fragment and every page change, and it is registered only
        // after the tab wiring is complete.
        final IntroPageChangeCallback pageChangeListener = new IntroPageChangeCallback(this);
        ((ViewPager2) binding.viewPager).registerOnPageChangeCallback(pageChangeListener);
    }

    // ========================================================================
    // View Binding
    // ========================================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        // missingId tracks the view being looked up, so the error names the first one that is
        // absent. The root needs no lookup because it is the inflated view itself, cast to
        // ConstraintLayout.
        int missingId = R.id.btnGetStarted;
        MaterialButton btnGetStarted = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnGetStarted);
        if (btnGetStarted != null) {
            missingId = R.id.dotsIndicator;
            TabLayout dotsIndicator = (TabLayout) ViewFinder.findChildViewById(view, R.id.dotsIndicator);
            if (dotsIndicator != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(view, R.id.viewPager);
                if (viewPager != null) {
                    FragmentIntroBinding introBinding = new FragmentIntroBinding();
                    introBinding.btnGetStarted = btnGetStarted;
                    introBinding.dotsIndicator = dotsIndicator;
                    introBinding.root = root;
                    introBinding.viewPager = viewPager;
                    this.binding = introBinding;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
                // Reached only when btnGetStarted and dotsIndicator exist but viewPager does not.
                missingId = R.id.viewPager;
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding once the view is gone stops this fragment from holding the old view
        // tree; any later use of binding fails with null.
        this.binding = null;
    }

}
