/*
 * Drives the settings screen. onCreateView checks fragment_settings for every required view and
 * builds a SettingsBinding. onViewCreated takes the instance from
 * SettingsBinding.Companion.getInstance, observes its primary, secondary and tertiary LiveData
 * with SettingsObserver variants 0 to 2, and wires swipe-to-refresh, retry and four cards to
 * handlers. Both swipe-to-refresh and the first load go through refreshSettings, which checks
 * connectivity first and then either shows the no-internet card or calls SettingsBinding.refresh.
 * A load runs on view creation only when primary has no value yet.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseFragment;
import unnamed.SettingsBinding;
import unnamed.SettingsClickListener;
import unnamed.SettingsObserver;
import unnamed.ValueObserver;
import unnamed.ViewFinder;

public final class SettingsFragment extends BaseFragment {

    /**
     * Views of this screen, set in onCreateView and cleared in onDestroyView.
     */
    public SettingsBinding binding;
    /**
     * The instance from SettingsBinding.Companion.getInstance, holding the LiveData, the online
     * check and the refresh this fragment uses. Unlike binding, it is kept across onDestroyView.
     */
    public SettingsBinding settingsManager;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        SettingsBinding manager = this.settingsManager = SettingsBinding.Companion.getInstance(requireContext());


        MutableLiveData settingsState = (MutableLiveData) manager.primary;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        SettingsObserver observer = new SettingsObserver(this, 0);
        ValueObserver valueObserver = new ValueObserver(observer, 2);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so callbacks never reach the nulled binding. ValueObserver tagged 2 wraps the
        // SettingsObserver.
        settingsState.observe(lifecycleOwner, valueObserver);



        ((MutableLiveData) settingsManager.secondary).observe(getViewLifecycleOwner(),
                new ValueObserver(new SettingsObserver(this, 1), 2));



        ((MutableLiveData) settingsManager.tertiary).observe(getViewLifecycleOwner(),
                new ValueObserver(new SettingsObserver(this, 2), 2));


        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down goes through the same connectivity check as the first load.
                refreshSettings();
            }
        });


        ((MaterialButton) binding.btnRetry).setOnClickListener(new SettingsClickListener(this, 0));

        ((MaterialCardView) binding.secondary).setOnClickListener(new SettingsClickListener(this, 1));

        ((MaterialCardView) binding.cardRate).setOnClickListener(new SettingsClickListener(this, 2));

        ((MaterialCardView) binding.cardPrivacy).setOnClickListener(new SettingsClickListener(this, 3));

        ((MaterialCardView) binding.cardShare).setOnClickListener(new SettingsClickListener(this, 4));

        // Only an empty primary triggers a load, as on a first visit. If primary already holds a
        // value, for example from an earlier refresh, the screen is not fetched again.
        if (((MutableLiveData) settingsManager.primary).getValue() == null) {
            this.refreshSettings();
        }
    }

    /**
     * When offline, it shows the no-internet card and stops the spinner right away. When online,
     * it hands off to SettingsBinding.refresh, which returns nothing here, so this method does not
     * stop the spinner on that path.
     */
    public final void refreshSettings() {
        if (!settingsManager.isOnline()) {
            this.showNoInternet();
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        } else {
            SettingsBinding.refresh(this.settingsManager);
        }
    }

    /**
     * Opens url through ACTION_VIEW. Any exception from starting the activity, such as no app
     * being able to handle the link, ends in a short toast instead of a crash.
     */
    public final void openLink(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            this.startActivity(intent);
            return;
        } catch (Exception e) {
            Toast.makeText(this.requireContext(), "Could not open link", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the no-internet card, stops the refresh spinner and hides the scroll content; no call
     * in this file reverses this.
     */
    public final void showNoInternet() {
        ((CardView) binding.layoutNoInternet).setVisibility(View.VISIBLE);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        ((NestedScrollView) binding.tertiary).setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Each lookup first sets missingId, so the exception names the first absent view. For
        // example, if every view exists except tvNoInternetTitle, the message names that ID.
        int missingId = R.id.btnRetry;
        MaterialButton btnRetry = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnRetry);
        if (btnRetry != null) {
            missingId = R.id.cardMoreApps;
            MaterialCardView cardMoreApps = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.cardMoreApps);
            if (cardMoreApps != null) {
                missingId = R.id.cardPrivacy;
                MaterialCardView cardPrivacy = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.cardPrivacy);
                if (cardPrivacy != null) {
                    missingId = R.id.cardRate;
                    MaterialCardView cardRate = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.cardRate);
                    if (cardRate != null) {
                        missingId = R.id.cardShare;
                        MaterialCardView cardShare =
                                (MaterialCardView) ViewFinder.findChildViewById(view, R.id.cardShare);
                        if (cardShare != null) {
                            missingId = R.id.container_banner;
                            // container_banner, imgNoInternet and the two no-internet texts are
                            // only checked for presence and are not kept in the binding.
                            if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.container_banner) != null) {
                                missingId = R.id.imgNoInternet;
                                if ((ImageView) ViewFinder.findChildViewById(view, R.id.imgNoInternet) != null) {
                                    missingId = R.id.layoutNoInternet;
                                    CardView layoutNoInternet =
                                            (CardView) ViewFinder.findChildViewById(view, R.id.layoutNoInternet);
                                    if (layoutNoInternet != null) {
                                        missingId = R.id.settingScrollView;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder
                                                .findChildViewById(view, R.id.settingScrollView);
                                        if (nestedScrollView != null) {
                                            // The inflated root is itself the SwipeRefreshLayout,
                                            // and it is passed to SettingsBinding twice, as the
                                            // first argument and as the last.
                                            SwipeRefreshLayout root = (SwipeRefreshLayout) view;
                                            missingId = R.id.tvNoInternetDesc;
                                            if ((TextView) ViewFinder.findChildViewById(view,
                                                    R.id.tvNoInternetDesc) != null) {
                                                missingId = R.id.tvNoInternetTitle;
                                                if ((TextView) ViewFinder.findChildViewById(view,
                                                        R.id.tvNoInternetTitle) != null) {
                                                    this.binding = new SettingsBinding(root, btnRetry, cardMoreApps,
                                                            cardPrivacy, cardRate, cardShare, layoutNoInternet,
                                                            nestedScrollView, root);
                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the view is gone while the fragment may remain; settingsManager is left
        // in place.
        this.binding = null;
    }

}
