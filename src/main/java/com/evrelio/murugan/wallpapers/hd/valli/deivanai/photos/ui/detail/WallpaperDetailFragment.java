/*
 * Displays one wallpaper passed in the fragment arguments. It loads the wallpaper's image as a
 * bitmap from a base address plus the wallpaper's path, and wires back, apply, favorite, download
 * and share buttons. onCreate reads the wallpaper, reads its favorite flag from shared preferences
 * keyed by image path, and builds the review manager. onCreateView builds the binding, which
 * onViewCreated wires up and onDestroyView clears. Download and apply both stop while the bitmap
 * field is null; otherwise they show progress, disable their button and start a coroutine on the
 * IO dispatcher in the view lifecycle scope.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;
import com.google.android.gms.common.api.Status;
import com.google.android.material.button.MaterialButton;
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.MainActivity;
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R;
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.Wallpaper;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.ActivityHolder;
import unnamed.ApiServiceProvider;
import unnamed.Dispatcher;
import unnamed.WallpaperDetailBinding;
import unnamed.Task;
import unnamed.LazyValue;
import unnamed.StatusException;
import unnamed.InsetsListener;
import unnamed.ReviewErrorMessages;
import unnamed.ReviewFlowRunnable;
import unnamed.CompletionListener;
import unnamed.BaseFragment;
import unnamed.ViewFinder;
import unnamed.ReviewManager;
import unnamed.ReviewRequestCallback;
import unnamed.ReviewManagerImpl;
import unnamed.SetWallpaperCoroutine;
import unnamed.PermissionHelper;
import unnamed.TaskCompletionSource;
import unnamed.ButtonClickListener;
import unnamed.DialogDismissListener;
import unnamed.PreferencesFactory;
import unnamed.DialogShowListener;
import unnamed.PlayLogger;
import unnamed.ActionClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.BottomSheetBinding;
import unnamed.DownloadCoroutine;
import unnamed.WallpaperLoadListener;

/**
 * Methods here read the host's arguments and the cached layout inflater directly through
 * BaseFragment fields rather than through accessors.
 */
public final class WallpaperDetailFragment extends BaseFragment {

    /**
     * Set in onCreate from the "wallpaper" parcelable argument. Every later use checks it and
     * throws the uninitialized-property exception if it is still unset.
     */
    public Wallpaper wallpaper;
    /**
     * Non-null only between onCreateView and onDestroyView. Each use re-checks it with
     * Intrinsics.checkNotNull, so touching it after the view is gone throws a
     * NullPointerException.
     */
    public WallpaperDetailBinding binding;
    /**
     * Read once in onCreate from the preferences, with false as the default. onViewCreated picks
     * the filled or outline heart icon from it.
     */
    public boolean isFavorite;
    /**
     * Built in onCreate and required by requestReview, which throws if it is still unset.
     */
    public ReviewManager reviewManager;
    /**
     * Constructed here but cast to SharedPreferences only at its first getValue call in onCreate.
     */
    public final LazyValue preferences;
    /**
     * While this is null, downloadWallpaper and requestReview both show a "not loaded yet" toast
     * and start nothing.
     */
    public Bitmap bitmap;
    public PermissionHelper permissionHelper;
    /**
     * While false, a "Locked" wallpaper's options sheet offers unlock options. Once true, the same
     * wallpaper gets the set-as options instead.
     */
    public boolean unlocked;

    public WallpaperDetailFragment() {
        // The preferences value is prepared in the constructor, before any lifecycle callback, so
        // onCreate can read it.
        PreferencesFactory factory = new PreferencesFactory(this, 1);
        this.preferences = new LazyValue(factory);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Only request code 100 is handled here; any other code passes through with no effect.
        if (requestCode == 100) {
            // An empty result array means the request was interrupted, and it counts as a denial.
            // Only the first permission's result is checked.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // downloadWallpaper repeats its own null-bitmap check. A grant that arrives before
                // the bitmap is set still ends in the "not loaded yet" toast.
                downloadWallpaper();
            } else {
                Toast.makeText(requireContext(), "Storage permission is required to download wallpapers", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The top bar and the bottom actions each get a separate InsetsListener instance, built
        // with a different constructor argument.
        WallpaperDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        InsetsListener insetsListener = new InsetsListener(10);
        ViewCompat.setOnApplyWindowInsetsListener((LinearLayout) binding.topBar, insetsListener);
        WallpaperDetailBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);

        InsetsListener insetsListener2 = new InsetsListener(11);
        ViewCompat.setOnApplyWindowInsetsListener((LinearLayout) binding2.bottomActions, insetsListener2);

        // The five buttons share one listener class. Each listener is told apart by an index: 0
        // for back, 1 apply, 2 favorite, 3 download and 4 share, in the order below.
        WallpaperDetailBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);

        ((ImageButton) binding3.btnBack).setOnClickListener(new ActionClickListener(this, 0));

        ((MaterialButton) binding3.btnApply).setOnClickListener(new ActionClickListener(this, 1));

        ((ImageButton) binding3.btnFavorite).setOnClickListener(new ActionClickListener(this, 2));

        ((ImageButton) binding3.btnDownload).setOnClickListener(new ActionClickListener(this, 3));

        ((ImageButton) binding3.btnShare).setOnClickListener(new ActionClickListener(this, 4));
        Wallpaper wallpaper = this.wallpaper;
        if (wallpaper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaper");
            throw null;
        }
        // The badge shows only when the type equals "Locked" exactly, with case mattering.
        ((ImageView) binding3.ivPremiumBadge).setVisibility(Intrinsics.areEqual(wallpaper.getType(), "Locked") ? View.VISIBLE : View.GONE);
        WallpaperDetailBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((ImageView) binding4.ivWallpaper).setImageResource(R.drawable.ic_image);
        WallpaperDetailBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((ProgressBar) binding5.progressBar).setVisibility(View.VISIBLE);
        Context context = getContext();
        // getContext returns null when the fragment is not attached. This check then throws with
        // the message shown instead of starting a load.
        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        Dispatcher dispatcher = ApiServiceProvider.dispatcher;
        Wallpaper wallpaper2 = this.wallpaper;
        if (wallpaper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaper");
            throw null;
        }
        // A null path fails the check below under the name "path" before any URL is built.
        String image = wallpaper2.getImage();
        Intrinsics.checkNotNullParameter(image, "path");
        // The wallpaper's image path is appended as-is to the configured base address.
        Glide.with(this).asBitmap().load(dispatcher.imageUrl(image)).into(new WallpaperLoadListener(this));
        WallpaperDetailBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        ((ImageButton) binding6.btnFavorite).setImageResource(this.isFavorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
    }

    public final void downloadWallpaper() {
        if (this.bitmap == null) {
            Toast.makeText(requireContext(), "Wallpaper not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // Showing progress and disabling the download button before the launch keeps a second tap
        // from starting another DownloadCoroutine while this one runs.
        WallpaperDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        WallpaperDetailBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((ImageButton) binding2.btnDownload).setEnabled(false);
        // The coroutine runs on the IO dispatcher within the view lifecycle scope, so it is
        // cancelled when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DownloadCoroutine(this, null));
    }

    /**
     * Starts an in-app review request and, without waiting for its outcome, the set-wallpaper
     * coroutine for the given which value. The review call is built inline: with no service
     * connection the task fails at once, otherwise a runnable posted to the connection's handler
     * completes it later.
     */
    public final void requestReview(final int which) {
        if (this.bitmap == null) {
            Toast.makeText(requireContext(), "Wallpaper not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // reviewManager is assigned in onCreate, so this throw happens only if that never ran.
        ReviewManager reviewManager = this.reviewManager;
        if (reviewManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
            throw null;
        }
        ReviewManagerImpl reviewManagerImpl = reviewManager.impl;
        // The package name is logged with each request, whichever branch follows.
        Object[] logArgs = {reviewManagerImpl.packageName};
        PlayLogger logger = ReviewManagerImpl.logger;
        logger.log("requestInAppReview (%s)", logArgs);
        ActivityHolder connection = reviewManagerImpl.connection;
        Task task;
        if (connection == null) {
            // No review service available: fail the task with a review error status
            Object[] errorArgs = new Object[0];
            // The message is logged only when the error level is enabled for the
            // "PlayCore" tag.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                PlayLogger.logError(logger.tag, "Play Store app is either not installed or not the official version", errorArgs);
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = ReviewErrorMessages.messages;
            Integer errorKey = -1;
            // Example: error key -1 is looked up in the message table. When the key is absent, the
            // detail part is empty and the text is just "Review Error(-1): " with nothing after
            // it.
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(errorKey) ? ""
                    : (String) messages.get(errorKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorMessages.errorCodeNames.get(errorKey) + ")");
            // The status carries the same code, -1, as the message text. The failed task then goes
            // through the same completion listener below as a live request, so that listener sees
            // both outcomes.
            Status status = new Status(-1, message);
            StatusException exception = new StatusException(status);
            task = new Task();
            task.setException(exception);
        } else {
            // The same completion source is passed twice to both the callback and the runnable.
            // Its task is the one the listener below watches.
            TaskCompletionSource source = new TaskCompletionSource();
            ReviewRequestCallback callback = new ReviewRequestCallback(reviewManagerImpl, source, source);
            ReviewFlowRunnable runnable = new ReviewFlowRunnable(connection, source, source, callback);
            // Posting to the connection's handler means requestReview returns before the review
            // flow has finished.
            connection.getHandler().post(runnable);
            task = source.task;
        }
        Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
        // The completion listener receives the constructor argument 20 and this fragment. It is
        // attached to the task in both branches.
        task.addOnCompleteListener(new CompletionListener(20, this));
        WallpaperDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        WallpaperDetailBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((MaterialButton) binding2.btnApply).setEnabled(false);
        // SetWallpaperCoroutine receives which and this fragment and runs on the IO dispatcher
        // within the view lifecycle scope, so destroying the view cancels it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetWallpaperCoroutine(which, null, this));
    }

    public final void showOptionsSheet() {
        // The inflater is created once through onGetLayoutInflater(null) and stored back in the
        // field, so later calls reuse it.
        LayoutInflater layoutInflater = this.layoutInflater;
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
            this.layoutInflater = layoutInflater;
        }
        // A new sheet binding and dialog are built on every call, so each sheet starts with
        // default visibility and listeners.
        BottomSheetBinding sheetBinding = BottomSheetBinding.inflate(layoutInflater);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        Wallpaper wallpaper = this.wallpaper;
        if (wallpaper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaper");
            throw null;
        }
        DialogShowListener dialogShowListener = new DialogShowListener(1);
        bottomSheetDialog.setOnShowListener(dialogShowListener);
        bottomSheetDialog.setContentView((LinearLayout) sheetBinding.root);
        // Locked wallpapers get the unlock options until a credit unlocks them on this screen, and
        // the others get the set-as options. Exactly one of the two groups is visible.
        if (!this.unlocked && Intrinsics.areEqual(wallpaper.getType(), "Locked")) {
            ((LinearLayout) sheetBinding.applyOptions).setVisibility(View.GONE);
            ((LinearLayout) sheetBinding.unlockOptions).setVisibility(View.VISIBLE);
            ((TextView) sheetBinding.tvTitle).setText("Unlock Premium Wallpaper");
            // The activity is cast to MainActivity to read the credit count. Hosting this fragment
            // in any other activity makes this line throw ClassCastException.
            MainActivity mainActivity = (MainActivity) requireActivity();
            ((TextView) sheetBinding.tvCredits).setText("Available Credits: " + mainActivity.getCredits());
            ((MaterialButton) sheetBinding.btnUnlockAlternative).setOnClickListener(new ButtonClickListener(bottomSheetDialog, this));
            ((MaterialButton) sheetBinding.btnUnlock).setOnClickListener(new ButtonClickListener(this, bottomSheetDialog, 0));
        } else {
            ((LinearLayout) sheetBinding.applyOptions).setVisibility(View.VISIBLE);
            ((LinearLayout) sheetBinding.unlockOptions).setVisibility(View.GONE);
            ((TextView) sheetBinding.tvTitle).setText("Set Wallpaper As");
            ((MaterialButton) sheetBinding.btnHomeScreen).setOnClickListener(new ButtonClickListener(this, bottomSheetDialog, 1));
            ((MaterialButton) sheetBinding.btnLockScreen).setOnClickListener(new ButtonClickListener(this, bottomSheetDialog, 2));
            ((MaterialButton) sheetBinding.btnBothScreens).setOnClickListener(new ButtonClickListener(this, bottomSheetDialog, 3));
        }
        ((MaterialButton) sheetBinding.btnClose).setOnClickListener(new DialogDismissListener(bottomSheetDialog, 0));
        // The close button, wired just above for both layouts, dismisses the sheet. The sheet is
        // shown only after every listener is in place.
        bottomSheetDialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing arguments bundle throws with the fragment's string form. A bundle without
        // "wallpaper" fails the null check on the next line instead.
        Bundle arguments = this.arguments;
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        Parcelable parcelable = arguments.getParcelable("wallpaper");
        Intrinsics.checkNotNull(parcelable);
        this.wallpaper = (Wallpaper) parcelable;
        SharedPreferences prefs = (SharedPreferences) preferences.getValue();
        Wallpaper wallpaper = this.wallpaper;
        if (wallpaper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaper");
            throw null;
        }
        // The favorite flag is keyed by the image path, so two wallpapers with the same path share
        // one flag.
        isFavorite = prefs.getBoolean(wallpaper.getImage(), false);
        // requireContext throws if the fragment is not attached. The application context is used
        // when available, with the fragment's context as the fallback when getApplicationContext
        // returns null.
        Context context = requireContext();
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        reviewManager = new ReviewManager(new ReviewManagerImpl(context));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_wallpaper_detail, viewGroup, false);
        // Each lookup first stores its ID in i. When a view is missing, the exception at the end
        // names that ID's resource; views are checked in this fixed order and the first missing
        // one is reported.
        int i = R.id.bottomActions;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.bottomActions);
        if (linearLayout != null) {
            i = R.id.btnApply;
            MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.btnApply);
            if (materialButton != null) {
                i = R.id.btnBack;
                ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(inflate, R.id.btnBack);
                if (imageButton != null) {
                    i = R.id.btnDownload;
                    ImageButton imageButton2 = (ImageButton) ViewFinder.findChildViewById(inflate, R.id.btnDownload);
                    if (imageButton2 != null) {
                        i = R.id.btnFavorite;
                        ImageButton imageButton3 = (ImageButton) ViewFinder.findChildViewById(inflate, R.id.btnFavorite);
                        if (imageButton3 != null) {
                            i = R.id.btnInfo;
                            // btnInfo must exist for the layout to be accepted, but it is not kept
                            // in the binding.
                            if ((ImageButton) ViewFinder.findChildViewById(inflate, R.id.btnInfo) != null) {
                                i = R.id.btnShare;
                                ImageButton imageButton5 = (ImageButton) ViewFinder.findChildViewById(inflate, R.id.btnShare);
                                if (imageButton5 != null) {
                                    i = R.id.ivPremiumBadge;
                                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivPremiumBadge);
                                    if (imageView != null) {
                                        i = R.id.ivWallpaper;
                                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivWallpaper);
                                        if (imageView2 != null) {
                                            i = R.id.progressBar;
                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.progressBar);
                                            if (progressBar != null) {
                                                i = R.id.topBar;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.topBar);
                                                if (linearLayout2 != null) {
                                                    // The inflated root is cast to CoordinatorLayout, so
                                                    // the layout's top element must be one.
                                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                                    WallpaperDetailBinding detailBinding = new WallpaperDetailBinding();
                                                    detailBinding.bottomActions = linearLayout;
                                                    detailBinding.btnApply = materialButton;
                                                    detailBinding.btnBack = imageButton;
                                                    detailBinding.btnDownload = imageButton2;
                                                    detailBinding.btnFavorite = imageButton3;
                                                    detailBinding.btnShare = imageButton5;
                                                    detailBinding.ivPremiumBadge = imageView;
                                                    detailBinding.ivWallpaper = imageView2;
                                                    detailBinding.progressBar = progressBar;
                                                    detailBinding.topBar = linearLayout2;
                                                    // The binding field is assigned only after every
                                                    // required view is found, so a failed lookup leaves
                                                    // it unchanged.
                                                    binding = detailBinding;
                                                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                                                    return coordinatorLayout;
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
        // Reached only when a lookup returned null. The message appends the full resource name of
        // the ID last stored in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the view references. Any later method that checks it throws
        // until onCreateView runs again.
        this.binding = null;
    }
}
