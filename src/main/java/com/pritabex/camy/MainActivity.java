/*
 * Runs the main screen: it binds the inflated layout by hand, wires the header video pager,
 * content list, drawer menu and no-contents panel, and leads through permission, clause and
 * tutorial steps. onCreate registers every result launcher, binds views and adapters, starts
 * CamyConnectivityService and begins the permission flow. initMainScreen, reached through
 * checkClauseAndProceed, starts the data load, the downloads directory watcher and the local
 * broadcast receiver. That receiver re-checks tethering on network changes and reloads videos on
 * directory changes, deferring the reload to the next onResume through pendingVideoRefresh when
 * not resumed. onDestroy stops the watcher and service and unregisters the receiver.
 */
package com.pritabex.camy;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.FileObserver;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.gallery2.MainHeaderVideoAdapter;
import app.gallery2.MainPanelAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.callback.MultiCallback;
import app.callback.MultiResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import databinding.IndicatorLayoutBinding;
import databinding.MainBinding;
import databinding.MainLayoutBinding;
import databinding.NoContentsBinding;
import app.dialog.OptionDialogFragment;
import app.callbacks.ActionDispatcher;
import kotlin.jvm.functions.Function0;
import holder.LayoutHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import app.callback2.ListenerAdapter;
import kotlin.LazyKt;
import app.network.NetworkSwitchActivity;
import app.gallery.VideoRepository;
import kotlin.jvm.internal.Intrinsics;
import session.SessionMonitor;
import settings.SettingsResultListener;
import state.ConnectionStateRunnable;
import app.remotefiles.DownloadsStorage;
import kotlin.text.StringsKt;
import app.util.PreferenceHelper;
import androidx.core.view.ViewGroupKt;
import app.viewmodel.CamyViewModelFactory;
import app.viewmodel.MainViewModel;
import androidx.viewbinding.ViewBindings;
import databinding.VideoProgressLayoutBinding;

import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.pritabex.camy.service.CamyConnectivityService;

import app.ui.AppConstants;
import app.ui.HeaderVideoCallback;
import app.ui.HeaderVideoPageChangeListener;
import app.ui.MainActivityRefreshTask;
import app.ui.MainClickListener;
import app.ui.MainClickListener2;
import app.ui.MainDialogInflateListener;
import app.ui.MainActivityResultListener;
import app.ui.MainGalleryClickListener;
import app.ui.MainHeaderClickListener;
import app.ui.MainMenuClickListener;
import app.ui.MainNavClickListener;
import app.ui.MainWindowInsetsListener;
import app.ui.ScreenObserver;
import app.ui.WifiConnectDialogListener;

import java.util.Iterator;
import java.util.Timer;

public final class MainActivity extends NetworkSwitchActivity {

    /**
     * Created on first getValue by androidx ViewModelLazy, which takes the store from
     * ViewModelStoreSupplier and the factory from ViewModelFactoryProvider, so the model is kept
     * in this activity's ViewModelStore.
     */
    public final Lazy camyViewModel;
    /**
     * These four delegates are built in the constructor but produce nothing until getValue; the
     * three view ones go through binding, so they must not be read before onCreate assigns it.
     */
    public final Lazy mainLayoutDelegate;
    public final Lazy connectionMessageView;
    public final Lazy noContentsLayout;
    public final Lazy directoryObserverHolder;
    /**
     * Registered in initMainScreen and unregistered in onDestroy through LocalBroadcasts, for the
     * two actions its switch handles.
     */
    public final BroadcastReceiver networkReceiver;
    /**
     * Holds at most one pending MainActivityRefreshTask; refreshConnectionState cancels it and
     * puts a new Timer here, because a cancelled java.util.Timer cannot schedule again.
     */
    public Timer reconnectTimer;
    public static final int NO_ARG = 0;
    /**
     * Set by the receiver when a video directory change arrives while the activity is below
     * RESUMED; onResume reloads once and clears it.
     */
    public boolean pendingVideoRefresh;

    /**
     * Assigned once in onCreate after every required view is found; each later read checks it and
     * fails with the property name if it is still null.
     */
    public MainBinding binding;
    public MainHeaderVideoAdapter headerVideoAdapter;
    public MainPanelAdapter videoListAdapter;
    /**
     * All seven launchers are registered in onCreate; the methods that launch them fail through
     * Checks if called before that.
     */
    public ActivityResultLauncher<Intent> camyConnectionLauncher;
    public ActivityResultLauncher<String[]> requiredPermissionAskLauncher;
    public ActivityResultLauncher<String[]> multiPermissionLauncher;
    public ActivityResultLauncher<Intent> permissionInfoLauncher;
    public ActivityResultLauncher<Intent> settingsLauncher;
    public ActivityResultLauncher<Intent> clauseLauncher;
    public ActivityResultLauncher<Intent> headerVideoSettingsLauncher;
    public ObjectAnimator selectorAnimator;

    public MainActivity() {
        super();
        // Only the lazy holder is built here; the view model and its VideoRepository are created
        // on the first getCamyViewModel call, when the activity already has a ViewModelStore.
        this.camyViewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ViewModelStoreSupplier(this),
                new ViewModelFactoryProvider()
        );
        // Each provider reads a part of binding or builds DownloadsStorage when getValue is first
        // called, so constructing the activity touches no views.
        this.mainLayoutDelegate = LazyKt.lazy(new MainLayoutProvider());
        this.connectionMessageView = LazyKt.lazy(new ConnectionMessageProvider());
        this.noContentsLayout = LazyKt.lazy(new NoContentsProvider());
        this.directoryObserverHolder = LazyKt.lazy(new DownloadsStorageProvider());
        this.networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null intent or a null action is ignored.
                String action = intent != null ? intent.getAction() : null;
                if (action != null) {
                    // The hash only narrows the choice; equals then confirms the action, so
                    // another string with the same hash falls through to break.
                    switch (action.hashCode()) {
                        case -1475930513:
                            if (action.equals("com.pritabex.camy.action.network_changed")) {
                                MainActivity activity = MainActivity.this;
                                activity.refreshConnectionState();
                            }
                            break;
                        case -209780191:
                            if (action.equals("com.pritabex.camy.action.camy_directory_changed")) {
                                // A missing file_type extra, or one that does not start with
                                // video, changes nothing.
                                String fileType = intent.getStringExtra("file_type");
                                if (fileType != null) {
                                    MainActivity activity = MainActivity.this;
                                    if (StringsKt.startsWith(fileType, "video", true)) {
                                        // Reload right away only while resumed; otherwise on the next resume.
                                        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                                            activity.getCamyViewModel().initData();
                                        } else {
                                            activity.pendingVideoRefresh = true;
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        };
    }

    /**
     * Reads isOnTetheringSubnet once so the UI update and the timer decision agree. Example: two
     * network_changed broadcasts one second apart while tethered leave one task, due 5000 ms after
     * the second.
     */
    public final void refreshConnectionState() {
        final boolean tetheringActive = isOnTetheringSubnet();
        // runOnUiThread lets this method be called from any thread while the view update still
        // happens on the main thread.
        this.runOnUiThread(new ConnectionStateRunnable(this, tetheringActive, 1));
        // A delayed refresh is scheduled only when tethered; when not tethered, an existing timer
        // is left as it is.
        if (tetheringActive) {
            // Cancelling the old timer stops its pending task from running; purge also drops
            // cancelled tasks from its queue.
            Timer timer = this.reconnectTimer;
            if (timer != null) {
                timer.cancel();
            }
            timer = this.reconnectTimer;
            if (timer != null) {
                timer.purge();
            }
            this.reconnectTimer = null;
            // A fresh Timer is needed because a cancelled one throws IllegalStateException on
            // schedule.
            this.reconnectTimer = new Timer();
            MainActivityRefreshTask task = new MainActivityRefreshTask(this);
            timer = this.reconnectTimer;
            if (timer != null) {
                // The task runs once, 5000 ms later, on the Timer's own background thread rather
                // than the main thread.
                timer.schedule(task, 5000L);
            }
        }
    }

    /**
     * Asks for AppConstants.STORAGE_PERMISSIONS; the outcome goes to the MultiResultCallback
     * registered for this launcher in onCreate.
     */
    public final void requestRequiredPermissions() {
        ActivityResultLauncher<String[]> launcher = this.requiredPermissionAskLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedProperty("requiredPermissionAskLauncher");
            throw null;
        }
        AppConstants constants = AppConstants.INSTANCE;
        launcher.launch(AppConstants.STORAGE_PERMISSIONS, null);
    }

    /**
     * Returns binding.mainLayout through mainLayoutDelegate; MainLayoutProvider fails with the
     * property name if binding is still null.
     */
    public final MainLayoutBinding getMainLayout() {
        return (MainLayoutBinding) this.mainLayoutDelegate.getValue();
    }

    /**
     * The no-contents panel nested in the main layout, whose connect-camera and connection-guide
     * texts onCreate makes clickable.
     */
    public final NoContentsBinding getNoContentsLayout() {
        return (NoContentsBinding) this.noContentsLayout.getValue();
    }

    /**
     * The title bar's connection message text, which onCreate also makes clickable.
     */
    public final TextView getConnectionMessageView() {
        return (TextView) this.connectionMessageView.getValue();
    }

    /**
     * Creates the view model on the first call through the factory from ViewModelFactoryProvider;
     * later calls return the same instance from the store.
     */
    public final MainViewModel getCamyViewModel() {
        return (MainViewModel) this.camyViewModel.getValue();
    }

    /**
     * True when the header adapter's items list has any entry; it needs headerVideoAdapter from
     * onCreate, so onPause and onResume depend on onCreate having run.
     */
    public final boolean hasHeaderVideos() {
        MainHeaderVideoAdapter adapter = this.headerVideoAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedProperty("headerVideoAdapter");
            throw null;
        }
        return !adapter.items.isEmpty();
    }

    /**
     * Moves the selector image onto the indicator child whose String tag parses to videoIndex, and
     * records videoIndex as the progress view's tag. Example: children tagged 0 to 4 and
     * videoIndex 3 pick the child tagged 3; videoIndex 7 finds no child and nothing changes.
     */
    public final void selectVideoIndicator(int videoIndex) {
        ImageView selectorImageView = (ImageView) getMainLayout().videoIndicatorBinding.ivIndicatorSelector;
        Intrinsics.checkNotNullExpressionValue(selectorImageView, "mainLayout.videoIndicato\u2026ayout.ivIndicatorSelector");
        ConstraintLayout indicatorLayout = getMainLayout().videoIndicatorBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(indicatorLayout, "mainLayout.videoIndicatorLayout.root");
        View selectedIndicatorView = null;
        Iterator iterator = ViewGroupKt.getChildren(indicatorLayout).iterator();

        // The indicator whose string tag holds the requested index.
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            Integer tagIndex;

            // Children without a String tag, or with one that is not a whole number, get null and
            // are skipped instead of ending the search.
            try {
                Object tag = child.getTag();
                String tagText = tag instanceof String ? (String) tag : null;
                tagIndex = tagText != null ? Integer.parseInt(tagText) : null;
            } catch (NumberFormatException e) {
                tagIndex = null;
            }

            // Matching continues after a hit, so if two children share a tag the later one is
            // chosen.
            if (tagIndex != null && tagIndex.intValue() == videoIndex) {
                selectedIndicatorView = child;
            }
        }

        // With no match the method returns before touching the progress tag or the constraints.
        if (selectedIndicatorView == null) {
            return;
        }
        // The progress view's tag now carries the selected index as an Integer.
        getMainLayout().videoProgressBinding.getRoot().setTag(Integer.valueOf(videoIndex));
        // Cloning the current constraints first keeps every other child's layout; applyTo then
        // rewrites only the selector's four connections.
        ConstraintSet indicatorConstraint = new ConstraintSet();
        indicatorConstraint.clone(getMainLayout().videoIndicatorBinding.getRoot());
        // Each side of the selector is joined to the same side of the chosen indicator, so the
        // selector lines up with it.
        indicatorConstraint.connect(selectorImageView.getId(), 6, selectedIndicatorView.getId(), 6);
        indicatorConstraint.connect(selectorImageView.getId(), 3, selectedIndicatorView.getId(), 3);
        indicatorConstraint.connect(selectorImageView.getId(), 7, selectedIndicatorView.getId(), 7);
        indicatorConstraint.connect(selectorImageView.getId(), 4, selectedIndicatorView.getId(), 4);
        indicatorConstraint.applyTo(getMainLayout().videoIndicatorBinding.getRoot());
    }

    /**
     * Off the tethering subnet, shows a dialog tagged app_wifi_connect with wifi-settings and
     * close buttons, handled by WifiConnectDialogListener; on it, opens PreviewActivity through
     * camyConnectionLauncher so its result comes back to the ListenerAdapter registered in
     * onCreate.
     */
    public final void connectToCamy() {
        if (!this.isOnTetheringSubnet()) {
            OptionDialogFragment dialog = new OptionDialogFragment();
            // Both sides are the same literal as the show tag below, so the dialog arguments are
            // always set.
            if (Intrinsics.areEqual("app_wifi_connect", "app_wifi_connect")) {
                String messageFormat = getString(R.string.need_wifi_connection);
                Intrinsics.checkNotNullExpressionValue(messageFormat, "activity.getString(R.string.need_wifi_connection)");
                // The need_wifi_connection format gets one argument, the app_title string.
                String message = String.format(messageFormat, java.util.Arrays.copyOf(new Object[]{getString(R.string.app_title)}, 1));
                String startBtnText = getString(R.string.wifi_setting);
                String endBtnText = getString(R.string.common_close);
                OptionDialogFragment.setDialogData(dialog, 100, null, message, startBtnText, endBtnText, false, false, false, 226);
            }

            dialog.setClickListener(new WifiConnectDialogListener(this));
            FragmentManager manager = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
            dialog.show(manager, "app_wifi_connect");
        } else {
            // Fails through Checks if onCreate has not yet registered camyConnectionLauncher.
            Intent intent = new Intent(this, PreviewActivity.class);
            ActivityResultLauncher<Intent> launcher = this.camyConnectionLauncher;
            if (launcher == null) {
                Intrinsics.throwUninitializedProperty("camyConnectionLauncher");
                throw null;
            }
            launcher.launch(intent, null);
        }
    }

    /**
     * Calls initMainScreen only when the stored clause_agreed_version is at least
     * requiredClauseVersion; otherwise opens ClauseAgreementActivity through clauseLauncher and
     * does not call initMainScreen here. Example: with nothing stored the default 0 is lower, so
     * the agreement screen opens.
     */
    public final void checkClauseAndProceed() {
        int requiredClauseVersion = 20211124;
        if (PreferenceHelper.getInt(this, "clause_agreed_version", 0) >= requiredClauseVersion) {
            this.initMainScreen();
        } else {
            Intent intent = new Intent(this, ClauseAgreementActivity.class);
            intent.addFlags(65536);
            ActivityResultLauncher<Intent> launcher = this.clauseLauncher;
            if (launcher == null) {
                Intrinsics.throwUninitializedProperty("clauseLauncher");
                throw null;
            }

            launcher.launch(intent, null);
        }
    }

    /** Called once the clause agreement screen returns RESULT_OK (its version is already stored). */
    public final void onClauseAgreed() {
        this.initMainScreen();
    }

    /**
     * Starts the live part of the screen: connection state, data load, the downloads directory
     * watcher and the broadcast receiver, then the tutorial while it has not been passed.
     */
    public final void initMainScreen() {
        Window window = this.getWindow();
        if (window != null) {
            window.addFlags(Integer.MIN_VALUE);
        }

        MainBinding mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        mainBinding.root.setVisibility(0);
        // refreshConnectionState runs before the first data load; later network_changed broadcasts
        // repeat it once the receiver below is registered.
        this.refreshConnectionState();
        this.getCamyViewModel().initData();
        ((FileObserver) ((DownloadsStorage) this.directoryObserverHolder.getValue()).observer.getValue()).startWatching();
        // The watcher started above and this receiver are what onDestroy stops and unregisters;
        // each action networkReceiver handles must be in this filter or its broadcasts never reach
        // it.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver receiver = this.networkReceiver;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pritabex.camy.action.network_changed");
        filter.addAction("com.pritabex.camy.action.camy_directory_changed");
        broadcastManager.registerReceiver(receiver, filter);
        // The tutorial shows until main_tutorial_passed is stored as true;
        // MainDialogInflateListener is attached before inflate so it is called for this inflation.
        if (!PreferenceHelper.getBoolean(this, "main_tutorial_passed", false)) {
            mainBinding = this.binding;
            if (mainBinding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }

            ViewStub tutorialStub = mainBinding.tutorialStub;
            tutorialStub.setOnInflateListener(new MainDialogInflateListener(this));
            // A ViewStub leaves its parent once inflated and throws if inflated again, so a null
            // parent means the tutorial is already in place.
            if (tutorialStub.getParent() != null) {
                tutorialStub.inflate();
            }
        }
    }

    /**
     * Launchers are registered first because the activity result API accepts registration only
     * before the activity reaches STARTED, and later code in this method launches one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionInfoLauncher = this.registerIntentLauncher(new MainActivityResultListener(this, 0));
        requiredPermissionAskLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (ActivityResultCallback) new MultiResultCallback(this, 9));
        multiPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (ActivityResultCallback) new MultiCallback(this, 10));
        settingsLauncher = this.registerIntentLauncher(new SettingsResultListener(this, 4));
        camyConnectionLauncher = this.registerIntentLauncher(new ListenerAdapter(this, 11));
        clauseLauncher = this.registerIntentLauncher(new ActionDispatcher(this, 10));
        headerVideoSettingsLauncher = this.registerIntentLauncher(new MainActivityResultListener(this, 1));

        // Inflated without a parent and bound by hand: each required view is looked up by id, and
        // the first miss jumps out of the missing block.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The view being searched and the id looked up last, reported when a required view is missing.
        View missingParent = view;
        int missingId = R.id.cl_drawer_menu;
        // Finding every view assigns binding and breaks out of bound past the throw; any break
        // missing lands on the throw below.
        bound: {
            missing: {
                ConstraintLayout drawerMenuLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_drawer_menu);
                if (drawerMenuLayout == null) {
                    break missing;
                }
                missingId = R.id.iv_drawer_menu_close;
                ImageView drawerMenuClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_drawer_menu_close);
                if (drawerMenuClose == null) {
                    break missing;
                }
                missingId = R.id.main_drawer_layout;
                DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(view, R.id.main_drawer_layout);
                if (drawerLayout == null) {
                    break missing;
                }
                missingId = R.id.mainLayout;
                View mainLayoutView = ViewBindings.findChildViewById(view, R.id.mainLayout);
                if (mainLayoutView == null) {
                    break missing;
                }

                // From here lookups search inside mainLayoutView, so missingParent follows the
                // view being searched for the error message.
                missingParent = mainLayoutView;
                missingId = R.id.cl_header;
                ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(mainLayoutView, R.id.cl_header);
                if (headerLayout == null) {
                    break missing;
                }
                missingId = R.id.cl_main_panel;
                ConstraintLayout mainPanelLayout = (ConstraintLayout) ViewBindings.findChildViewById(mainLayoutView, R.id.cl_main_panel);
                if (mainPanelLayout == null) {
                    break missing;
                }
                missingId = R.id.cl_main_panel_progress;
                ConstraintLayout mainPanelProgressLayout = (ConstraintLayout) ViewBindings.findChildViewById(mainLayoutView,
                        R.id.cl_main_panel_progress);
                if (mainPanelProgressLayout == null) {
                    break missing;
                }
                missingId = R.id.guideline_left;
                Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(mainLayoutView, R.id.guideline_left);
                if (guidelineLeft == null) {
                    break missing;
                }
                missingId = R.id.mainTitleLayout;
                View titleView = ViewBindings.findChildViewById(mainLayoutView, R.id.mainTitleLayout);
                if (titleView == null) {
                    break missing;
                }

                missingParent = titleView;
                missingId = R.id.iv_camy_preview;
                ImageView camyPreview = (ImageView) ViewBindings.findChildViewById(titleView, R.id.iv_camy_preview);
                if (camyPreview == null) {
                    break missing;
                }
                missingId = R.id.iv_main_menu;
                ImageView mainMenu = (ImageView) ViewBindings.findChildViewById(titleView, R.id.iv_main_menu);
                if (mainMenu == null) {
                    break missing;
                }
                missingId = R.id.tv_connection_message;
                TextView connectionMessage = (TextView) ViewBindings.findChildViewById(titleView, R.id.tv_connection_message);
                if (connectionMessage == null) {
                    break missing;
                }
                LayoutHolder titleLayout = new LayoutHolder((ConstraintLayout) titleView, camyPreview, mainMenu,
                        connectionMessage);

                missingParent = mainLayoutView;
                missingId = R.id.noContentsLayout;
                View noContentsView = ViewBindings.findChildViewById(mainLayoutView, R.id.noContentsLayout);
                if (noContentsView == null) {
                    break missing;
                }

                missingParent = noContentsView;
                // guideline_left is looked up again, this time inside the no-contents view,
                // separate from the main layout's guideline found earlier.
                missingId = R.id.guideline_left;
                Guideline noContentsGuidelineLeft = (Guideline) ViewBindings.findChildViewById(noContentsView, R.id.guideline_left);
                if (noContentsGuidelineLeft == null) {
                    break missing;
                }
                missingId = R.id.guideline_right;
                Guideline noContentsGuidelineRight = (Guideline) ViewBindings.findChildViewById(noContentsView, R.id.guideline_right);
                if (noContentsGuidelineRight == null) {
                    break missing;
                }
                missingId = R.id.tv_connect_camera;
                TextView connectCamera = (TextView) ViewBindings.findChildViewById(noContentsView, R.id.tv_connect_camera);
                if (connectCamera == null) {
                    break missing;
                }
                missingId = R.id.tv_connection_guide;
                TextView connectionGuide = (TextView) ViewBindings.findChildViewById(noContentsView, R.id.tv_connection_guide);
                if (connectionGuide == null) {
                    break missing;
                }
                missingId = R.id.tv_no_contents;
                TextView noContents = (TextView) ViewBindings.findChildViewById(noContentsView, R.id.tv_no_contents);
                if (noContents == null) {
                    break missing;
                }
                NoContentsBinding noContentsBinding = new NoContentsBinding((ConstraintLayout) noContentsView,
                        noContentsGuidelineLeft, noContentsGuidelineRight, connectCamera, connectionGuide, noContents);

                missingParent = mainLayoutView;
                missingId = R.id.rv_content;
                RecyclerView contentList = (RecyclerView) ViewBindings.findChildViewById(mainLayoutView, R.id.rv_content);
                if (contentList == null) {
                    break missing;
                }
                // mainLayoutView must be a SlidingUpPanelLayout or this cast throws
                // ClassCastException; it is passed to MainLayoutBinding twice, as root and as the
                // sliding panel.
                SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) mainLayoutView;
                missingId = R.id.videoIndicatorLayout;
                View indicatorView = ViewBindings.findChildViewById(mainLayoutView, R.id.videoIndicatorLayout);
                if (indicatorView == null) {
                    break missing;
                }

                missingParent = indicatorView;
                missingId = R.id.iv_indicator1;
                ImageView indicator1 = (ImageView) ViewBindings.findChildViewById(indicatorView, R.id.iv_indicator1);
                if (indicator1 == null) {
                    break missing;
                }
                missingId = R.id.iv_indicator2;
                ImageView indicator2 = (ImageView) ViewBindings.findChildViewById(indicatorView, R.id.iv_indicator2);
                if (indicator2 == null) {
                    break missing;
                }
                missingId = R.id.iv_indicator3;
                ImageView indicator3 = (ImageView) ViewBindings.findChildViewById(indicatorView, R.id.iv_indicator3);
                if (indicator3 == null) {
                    break missing;
                }
                missingId = R.id.iv_indicator4;
                ImageView indicator4 = (ImageView) ViewBindings.findChildViewById(indicatorView, R.id.iv_indicator4);
                if (indicator4 == null) {
                    break missing;
                }
                missingId = R.id.iv_indicator5;
                ImageView indicator5 = (ImageView) ViewBindings.findChildViewById(indicatorView, R.id.iv_indicator5);
                if (indicator5 == null) {
                    break missing;
                }
                missingId = R.id.iv_indicator_selector;
                ImageView indicatorSelector = (ImageView) ViewBindings.findChildViewById(indicatorView, R.id.iv_indicator_selector);
                if (indicatorSelector == null) {
                    break missing;
                }
                IndicatorLayoutBinding indicatorBinding = new IndicatorLayoutBinding((ConstraintLayout) indicatorView,
                        indicator1, indicator2, indicator3, indicator4, indicator5, indicatorSelector);

                missingParent = mainLayoutView;
                missingId = R.id.videoProgressLayout;
                View progressView = ViewBindings.findChildViewById(mainLayoutView, R.id.videoProgressLayout);
                if (progressView == null) {
                    break missing;
                }

                missingParent = progressView;
                missingId = R.id.iv_indicator_play;
                ImageView indicatorPlay = (ImageView) ViewBindings.findChildViewById(progressView, R.id.iv_indicator_play);
                if (indicatorPlay == null) {
                    break missing;
                }
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(progressView, R.id.progressBar);
                if (progressBar == null) {
                    break missing;
                }
                // The progress binding holds progressView with the play indicator and progress bar
                // found inside it.
                VideoProgressLayoutBinding progressBinding = new VideoProgressLayoutBinding((ConstraintLayout) progressView, indicatorPlay, progressBar);

                missingParent = mainLayoutView;
                missingId = R.id.vp_header_video;
                ViewPager2 headerPager = (ViewPager2) ViewBindings.findChildViewById(mainLayoutView, R.id.vp_header_video);
                if (headerPager == null) {
                    break missing;
                }
                MainLayoutBinding mainLayout = new MainLayoutBinding(slidingLayout, headerLayout, mainPanelLayout,
                        mainPanelProgressLayout, guidelineLeft, titleLayout, noContentsBinding, contentList,
                        slidingLayout, indicatorBinding, progressBinding, headerPager);

                // The navigation view, drawer texts and tutorial stub are searched from the
                // inflated root again.
                missingParent = view;
                missingId = R.id.navigation_view;
                NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.navigation_view);
                if (navigationView == null) {
                    break missing;
                }
                missingId = R.id.tv_drawer_menu_album;
                TextView drawerMenuAlbum = (TextView) ViewBindings.findChildViewById(view, R.id.tv_drawer_menu_album);
                if (drawerMenuAlbum == null) {
                    break missing;
                }
                missingId = R.id.tv_drawer_menu_connection_guide;
                TextView drawerMenuConnectionGuide = (TextView) ViewBindings.findChildViewById(view,
                        R.id.tv_drawer_menu_connection_guide);
                if (drawerMenuConnectionGuide == null) {
                    break missing;
                }
                missingId = R.id.tv_drawer_menu_cover_settings;
                TextView drawerMenuCoverSettings = (TextView) ViewBindings.findChildViewById(view,
                        R.id.tv_drawer_menu_cover_settings);
                if (drawerMenuCoverSettings == null) {
                    break missing;
                }
                missingId = R.id.tv_drawer_menu_faq;
                TextView drawerMenuFaq = (TextView) ViewBindings.findChildViewById(view, R.id.tv_drawer_menu_faq);
                if (drawerMenuFaq == null) {
                    break missing;
                }
                missingId = R.id.tv_drawer_menu_manual;
                TextView drawerMenuManual = (TextView) ViewBindings.findChildViewById(view, R.id.tv_drawer_menu_manual);
                if (drawerMenuManual == null) {
                    break missing;
                }
                missingId = R.id.tv_drawer_menu_streaming;
                TextView drawerMenuStreaming = (TextView) ViewBindings.findChildViewById(view, R.id.tv_drawer_menu_streaming);
                if (drawerMenuStreaming == null) {
                    break missing;
                }
                missingId = R.id.tv_drawer_menu_terms;
                TextView drawerMenuTerms = (TextView) ViewBindings.findChildViewById(view, R.id.tv_drawer_menu_terms);
                if (drawerMenuTerms == null) {
                    break missing;
                }
                missingId = R.id.vsMainTutorialLayout;
                ViewStub tutorialStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.vsMainTutorialLayout);
                if (tutorialStub == null) {
                    break missing;
                }
                // binding holds the inflated root and every found view; getMainLayout and the
                // other lazy getters reach their views through it.
                this.binding = new MainBinding((ConstraintLayout) view, drawerMenuLayout, drawerMenuClose, drawerLayout,
                        mainLayout, navigationView, drawerMenuAlbum, drawerMenuConnectionGuide, drawerMenuCoverSettings,
                        drawerMenuFaq, drawerMenuManual, drawerMenuStreaming, drawerMenuTerms, tutorialStub);
                break bound;
            }
            // The message names the last id attempted, resolved through missingParent's resources;
            // for example, a missing tv_no_contents is reported by that resource name.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingParent.getResources().getResourceName(missingId)));
        }

        // setContentView runs only after binding succeeded, since a missing view throws before
        // this point.
        this.setContentView(view);
        Window window = this.getWindow();
        View decorView;
        if (window == null) {
            decorView = null;
        } else {
            decorView = window.getDecorView();
        }

        if (decorView != null) {
            decorView.setSystemUiVisibility(1024);
        }

        MainBinding mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        // Insets applied to the root are handled by MainWindowInsetsListener.
        mainBinding.root.setOnApplyWindowInsetsListener(new MainWindowInsetsListener(this));
        ViewPager2 headerPager = this.getMainLayout().headerPager;
        HeaderVideoPageChangeListener pageChangeListener = new HeaderVideoPageChangeListener(this);
        // The page-change listener is added directly to the list held at headerPager.r.a.
        headerPager.registerOnPageChangeCallback(pageChangeListener);
        // Each adapter is set on its view and kept in a field; hasHeaderVideos, onPause and
        // onResume read headerVideoAdapter, so they need this step done.
        // The one player that every header page shares (MainHeaderVideoItem.getPlayer).
        utils.PlayerHolder.player = new com.google.android.exoplayer2.SimpleExoPlayer.Builder(this).build();
        MainHeaderVideoAdapter headerAdapter = new MainHeaderVideoAdapter(this);
        headerAdapter.playerListener = new HeaderVideoCallback(this);
        this.getMainLayout().headerPager.setAdapter(headerAdapter);
        this.headerVideoAdapter = headerAdapter;
        MainPanelAdapter panelAdapter = new MainPanelAdapter(this);
        this.getMainLayout().contentList.setAdapter(panelAdapter);
        this.videoListAdapter = panelAdapter;
        // The two view-model streams are observed with this activity as owner, by ListenerAdapter
        // and ScreenObserver.
        this.getCamyViewModel().cards.observe(this, new ListenerAdapter(this, 1));
        this.getCamyViewModel().sections.observe(this, new ScreenObserver(this, 2));
        ((ImageView) this.getMainLayout().titleLayout.stackTrace).setOnClickListener(new MainClickListener2(this, 0));
        ((ImageView) this.getMainLayout().titleLayout.extra).setOnClickListener(new MainClickListener(this, 0));
        // The progress view, whose tag selectVideoIndicator sets, also gets its own click
        // listener.
        this.getMainLayout().videoProgressBinding.getRoot().setOnClickListener(new MainClickListener2(this, 1));
        mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        // Each binding read below repeats the null check; binding was assigned above, so these
        // checks pass here.
        mainBinding.drawerMenuClose.setOnClickListener(new MainMenuClickListener(this, 1));
        mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        mainBinding.drawerMenuAlbum.setOnClickListener(new MainGalleryClickListener(this, 1));
        mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        mainBinding.drawerMenuStreaming.setOnClickListener(new MainNavClickListener(this, 1));
        mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        mainBinding.drawerMenuCoverSettings.setOnClickListener(new MainHeaderClickListener(this, 1));
        mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        mainBinding.drawerMenuConnectionGuide.setOnClickListener(new MainClickListener(this, 1));
        mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        mainBinding.drawerMenuManual.setOnClickListener(new MainClickListener2(this, 2));
        mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        mainBinding.drawerMenuFaq.setOnClickListener(new MainMenuClickListener(this, 2));
        mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        mainBinding.drawerMenuTerms.setOnClickListener(new MainMenuClickListener(this, 0));
        this.getNoContentsLayout().connectCameraView.setOnClickListener(new MainGalleryClickListener(this, 0));
        this.getNoContentsLayout().connectionGuideView.setOnClickListener(new MainNavClickListener(this, 0));
        this.getConnectionMessageView().setOnClickListener(new MainHeaderClickListener(this, 0));
        // CamyConnectivityService is started on every onCreate and stopped in onDestroy.
        this.startService(new Intent(this, CamyConnectivityService.class));
        // Once permission_page_passed is stored, the info page is skipped and permissions are
        // requested at once; otherwise PermissionInfoActivity opens first and its result goes to
        // the MainActivityResultListener registered with 0.
        if (PreferenceHelper.getBoolean(this, "permission_page_passed", false)) {
            this.requestRequiredPermissions();
        } else {
            Intent intent = new Intent(this, PermissionInfoActivity.class);
            intent.addFlags(65536);
            ActivityResultLauncher<Intent> launcher = this.permissionInfoLauncher;
            if (launcher == null) {
                Intrinsics.throwUninitializedProperty("permissionInfoLauncher");
                throw null;
            }

            launcher.launch(intent, null);
        }

    }

    /**
     * Undoes what onCreate and initMainScreen started; reading the holder here creates the
     * DownloadsStorage if initMainScreen never ran.
     */
    @Override
    public void onDestroy() {
        ((FileObserver) ((DownloadsStorage) this.directoryObserverHolder.getValue()).observer.getValue()).stopWatching();
        Intent stopServiceIntent = new Intent(this, CamyConnectivityService.class);
        this.stopService(stopServiceIntent);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.unregisterReceiver(this.networkReceiver);
        Timer timer = this.reconnectTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.reconnectTimer = null;
        utils.PlayerHolder.player.release();
        super.onDestroy();
    }

    /**
     * Header playback is saved and paused only when the adapter holds videos; SessionMonitor.pause
     * runs on every pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.hasHeaderVideos()) {
            MainHeaderVideoAdapter adapter = this.headerVideoAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedProperty("headerVideoAdapter");
                throw null;
            }

            adapter.saveAndPause(true);
        }

        SessionMonitor.pause();
    }

    /**
     * A pending directory refresh wins: it reloads data and skips restoring the header page on
     * that resume. Without one, and with videos present, the adapter is set to the pager's current
     * item.
     */
    @Override
    public void onResume() {
        super.onResume();
        SessionMonitor.resume(this);
        if (pendingVideoRefresh) {
            this.getCamyViewModel().initData();
            pendingVideoRefresh = false;
        } else if (this.hasHeaderVideos()) {
            int currentItem = this.getMainLayout().headerPager.getCurrentItem();
            MainHeaderVideoAdapter adapter = headerVideoAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedProperty("headerVideoAdapter");
                throw null;
            }

            adapter.setCurrentPage(currentItem, true);
        }
    }

    /**
     * Builds the factory that ViewModelLazy asks for when the view model is first created, giving
     * it a VideoRepository over this activity.
     */
    private final class ViewModelFactoryProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return new CamyViewModelFactory(new VideoRepository(MainActivity.this));
        }

        ViewModelFactoryProvider() {
            super(0);
        }
    }

    /**
     * Reads binding.mainLayout, failing with the property name if onCreate has not assigned
     * binding.
     */
    private final class MainLayoutProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            MainBinding mainBinding = MainActivity.this.binding;
            if (mainBinding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }

            MainLayoutBinding mainLayout = mainBinding.mainLayout;
            Intrinsics.checkNotNullExpressionValue(mainLayout, "binding.mainLayout");
            return mainLayout;
        }

        MainLayoutProvider() {
            super(0);
        }
    }

    /**
     * Returns the title layout's cause view as the connection message TextView; it goes through
     * getMainLayout, so binding must already be set.
     */
    private final class ConnectionMessageProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            TextView messageView = (TextView) MainActivity.this.getMainLayout().titleLayout.cause;
            Intrinsics.checkNotNullExpressionValue(messageView, "mainLayout.mainTitleLayout.tvConnectionMessage");
            return messageView;
        }

        ConnectionMessageProvider() {
            super(0);
        }
    }

    /**
     * Returns the no-contents binding nested in the main layout, with the same binding
     * requirement.
     */
    private final class NoContentsProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            NoContentsBinding noContents = MainActivity.this.getMainLayout().noContentsLayout;
            Intrinsics.checkNotNullExpressionValue(noContents, "mainLayout.noContentsLayout");
            return noContents;
        }

        NoContentsProvider() {
            super(0);
        }
    }

    /**
     * Creates the DownloadsStorage whose observer initMainScreen starts and onDestroy stops.
     */
    private final class DownloadsStorageProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return new DownloadsStorage(MainActivity.this);
        }

        DownloadsStorageProvider() {
            super(0);
        }
    }

}
