/*
 * Runs a home screen and an in-app browser inside one fragment by switching between two layouts.
 * List taps, typed searches and the stored home shortcut all funnel into loadUrlAndRecord, which
 * switches to the web layout on first use, loads through loadUrl and records history. resetToHome
 * undoes that switch. The flags atHome, fullScreen and pageLoading, and the public view fields,
 * are read and changed directly by BackPressHandler and the listener classes. onViewCreated must
 * run before any of these, because it looks up every view they touch.
 */
package app.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.db.DBHelper;
import com.garralia.gigabro.entity.main.HomeShortCutsData;
import com.garralia.gigabro.ui.main.view.WebLoadingView;
import com.garralia.gigabro.ui.main.view.WebMenuView;

import app.listener.BrowserWebViewClient;
import app.listener.ClickListener;
import app.listener.IndexedPayload;
import app.listener.TaggedPayload;
import app.login.RegexPatterns;
import app.login.UserSession;
import app.util.AppUtils;

import ui.BaseFragment;
import ui.list.HomeDailyAdapter;
import ui.list.HomeDiscoveryAdapter;
import ui.list.ShortcutAdapter;

import java.util.regex.Pattern;

public class HomeFragment extends BaseFragment {

    public HomeViewModel viewModel;

    public View webLayout;
    public WebMenuView webMenuView;
    public WebLoadingView webLoadingView;
    public View homeLayout;

    public ShortcutAdapter shortcutAdapter;
    public HomeDiscoveryAdapter discoverAdapter;
    public HomeDailyAdapter dailyAdapter;

    public View homeContent;

    public WebView webView;
    public ImageView webIcon;

    public View webTopLayout;
    public ImageView quitFullScreenButton;
    public ImageView fullScreenButton;
    public EditText searchEdit;
    public View clearUrlButton;
    public View cancelButton;
    public View moreButton;

    /**
     * Set to true at the start of each loadUrl call.
     */
    public boolean pageLoading;

    /**
     * Changed only through setFullScreen, whose early return relies on this value.
     * BackPressHandler reads it to choose its full-screen path.
     */
    public boolean fullScreen;

    /**
     * True at start and after resetToHome, false after showWebView. loadUrlAndRecord and
     * loadHomeShortcut branch on it.
     */
    public boolean atHome;

    /**
     * Any other mode passed to loadUrl forces full screen regardless of the preference.
     */
    public static final int MODE_DEFAULT = 0;

    /**
     * These three listeners are registered in onAttach and unregistered in onDetach, so the two
     * lists must stay matched.
     */
    public final IndexedPayload networkListener = new IndexedPayload(1, this);
    public final TaggedPayload lifecycleListener = new TaggedPayload(1, this);
    public final HomeFragmentHolder connectivityListener = new HomeFragmentHolder(this);

    public HomeFragment() {
        pageLoading = false;
        fullScreen = false;
        atHome = true;
    }

    /**
     * Posted on the exit button by BackPressHandler. Any pending copy is cancelled by
     * setFullScreen and before each new post.
     */
    public final androidx.activity.DeferredTask hideQuitRunnable = new androidx.activity.DeferredTask(10, this);

    public final ClickListener clickListener = new ClickListener(7, this);

    /**
     * True only when the WebView is visible and holds a URL that is neither empty nor about:blank.
     * The blank page loaded at reset therefore counts as no page.
     */
    public static boolean isWebPageShown(HomeFragment home) {
        return home.webView.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(home.webView.getUrl())
                && !"about:blank".equals(home.webView.getUrl());
    }

    public static void resetToHome(HomeFragment home) {
        home.atHome = true;
        home.webLayout.setVisibility(View.GONE);
        home.homeLayout.setVisibility(View.VISIBLE);
        home.searchEdit.setText("");
        home.searchEdit.setHint(R.string.home_search);
        home.clearUrlButton.setVisibility(View.GONE);
        // skipFullScreen is true, so clearing the page never switches into full screen or shows
        // the loading view.
        home.loadUrl(0, "about:blank", true);
        View v = home.searchEdit;
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder token = v.getWindowToken();
        imm.hideSoftInputFromWindow(token, 0);
    }

    /**
     * Typed text is trimmed. If it matches neither the URL nor the phone pattern, it becomes an
     * encoded search query; for example, if "cats and dogs" matches neither, it becomes
     * q=cats%20and%20dogs. Text that matches either pattern is loaded as typed. Empty or all-space
     * input does nothing.
     */
    public static void submitSearch(HomeFragment home) {
        if (!TextUtils.isEmpty(home.searchEdit.getText())) {
            String searchText = home.searchEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(searchText)) {
                Pattern pattern = RegexPatterns.URL_PATTERN;
                String finalUrl;
                if (TextUtils.isEmpty(searchText)
                        || !RegexPatterns.URL_PATTERN.matcher(searchText).matches()
                        && !RegexPatterns.PHONE_PATTERN.matcher(searchText).matches()) {
                    finalUrl = "https://www.google.com/search?q=" + Uri.encode(searchText);
                } else {
                    finalUrl = searchText;
                }
                home.loadUrlAndRecord(0, finalUrl);
            }
        }
    }


    /**
     * Runs only while the home screen is showing, so it cannot replace a page the user has already
     * opened.
     */
    public final void loadHomeShortcut() {
        if (!atHome) {
            return;
        }
        HomeShortCutsData data = AppUtils.getHomeShortcut();
        // A shortcut whose URL is about:blank means no page is loaded.
        if (!"about:blank".equals(data.getUrl())) {
            String url = data.getUrl();
            this.loadUrlAndRecord(data.getMode(), url);
        }
    }

    /**
     * Calls that do not change the state return at once. Each real change also cancels any pending
     * hide of the exit button.
     */
    public final void setFullScreen(boolean enabled) {
        if (fullScreen == enabled) return;
        fullScreen = enabled;
        if (enabled) {
            // With the hide-exit-button preference on, full screen starts with no exit button
            // visible. BackPressHandler can still reveal it after three quick presses.
            quitFullScreenButton.setVisibility(MyApp.instance.preferences.getBoolean("key_hide_quit", false) ? View.GONE : View.VISIBLE);
            webTopLayout.setVisibility(View.GONE);
        } else {
            quitFullScreenButton.setVisibility(View.GONE);
            webTopLayout.setVisibility(View.VISIBLE);
        }
        View v = quitFullScreenButton;
        androidx.activity.DeferredTask r = hideQuitRunnable;
        v.removeCallbacks(r);
    }


    /**
     * Called from a single path for every user-chosen page. On the first call from home it
     * switches layouts; it also records the URL in history, shows it as the search hint and closes
     * the keyboard.
     */
    public final void loadUrlAndRecord(int mode, String url) {
        // showWebView makes cancel visible and hides more, but the lines below reverse both. The
        // net state after a load is cancel hidden and more, full screen and clear URL shown as set
        // here.
        if (atHome) showWebView();
        loadUrl(mode, url, false);
        DBHelper.insertBrowserHistory(getActivity(), url);
        searchEdit.setText("");
        searchEdit.setHint(url);
        clearUrlButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.VISIBLE);
        fullScreenButton.setVisibility(View.VISIBLE);
        Context context = searchEdit.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = searchEdit;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Starts the load, then decides on full screen. With skipFullScreen false, full screen is
     * entered if the auto-full-screen preference is on or the mode is not MODE_DEFAULT. For
     * example, mode 0 with the preference off stays windowed.
     */
    public final void loadUrl(int mode, String url, boolean skipFullScreen) {
        pageLoading = true;
        webView.loadUrl(url);
        webIcon.setImageResource(R.drawable.ic_google);
        if (skipFullScreen) return;
        boolean autoFullScreen = MyApp.instance.preferences.getBoolean("key_auto_full_screen", false);
        boolean fullScreenMode = mode != MODE_DEFAULT;
        if (!autoFullScreen && !fullScreenMode) return;
        setFullScreen(true);
        WebLoadingView loadingView = webLoadingView;
        loadingView.setVisibility(View.VISIBLE);
        // The loading view animates and schedules its own task 10 s later. The earlier pending
        // task is removed first, so repeated loads restart the delay instead of stacking.
        loadingView.rotateAnimator.start();
        androidx.activity.DeferredTask runnable = loadingView.loadingTask;
        loadingView.removeCallbacks(runnable);
        loadingView.postDelayed(runnable, 10000);
    }

    /**
     * Enables the web menu buttons from the WebView's current history. It only reflects the state
     * at the moment it is called.
     */
    public final void updateNavigationState() {
        WebMenuView menu = webMenuView;
        boolean canBack = webView.canGoBack();
        boolean canForward = webView.canGoForward();
        boolean canReload = webView.canGoBack();
        menu.backView.setEnabled(canBack);
        menu.forwardView.setEnabled(canForward);
        menu.refreshView.setEnabled(canReload);
    }

    /**
     * Sets atHome to false, so later loadUrlAndRecord calls skip this layout switch.
     */
    public final void showWebView() {
        atHome = false;
        webLayout.setVisibility(View.VISIBLE);
        homeLayout.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        moreButton.setVisibility(View.GONE);
        fullScreenButton.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // though the ViewModel lives on.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.homeData.observe(getViewLifecycleOwner(), new HomeDataObserver(this));
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        BackPressHandler backPressHandler = new BackPressHandler(this);
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        // Passing the fragment as lifecycle owner removes the back callback automatically when the
        // fragment is destroyed.
        dispatcher.addCallback(this, backPressHandler);
        com.bumptech.glide.ActivityLauncher.register(networkListener);
        com.bumptech.glide.ActivityLauncher.register(lifecycleListener);
        com.bumptech.glide.ActivityLauncher.register(connectivityListener);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment, container, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        com.bumptech.glide.ActivityLauncher.unregister(networkListener);
        com.bumptech.glide.ActivityLauncher.unregister(lifecycleListener);
        com.bumptech.glide.ActivityLauncher.unregister(connectivityListener);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 查找子布局
        homeLayout = view.findViewById(R.id.layout_main_home);
        webLayout = view.findViewById(R.id.layout_web);
        webMenuView = view.findViewById(R.id.web_menu_view);
        webLoadingView = view.findViewById(R.id.web_loading_view);

        // 初始化 Web 菜单点击事件
        webMenuView.setOnClickListener(clickListener);
        // The four DiscoveryClickListener modes below (2, 3, 0, 1) only mark the source list; all
        // of them load the tapped item the same way.
        webMenuView.setWebMenuCallback(new DiscoveryClickListener(this, 2));

        // 初始化主页内容点击事件
        ClickListener homeClickListener = clickListener;
        homeLayout.findViewById(R.id.layout_search).setOnClickListener(homeClickListener);
        homeLayout.findViewById(R.id.iv_account).setOnClickListener(homeClickListener);

        // 初始化首页收藏夹
        homeContent = homeLayout.findViewById(R.id.home_content);
        // HomeDataObserver sets this to VISIBLE once the first non-null data arrives.
        homeContent.setVisibility(View.INVISIBLE); // 刚开始是隐藏的
        RecyclerView shortcutView = homeLayout.findViewById(R.id.recycler_view_short_cuts);
        LinearLayoutManager shortcutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        shortcutAdapter = new ShortcutAdapter(getActivity());
        shortcutView.setLayoutManager(shortcutManager);
        shortcutView.setAdapter(shortcutAdapter);
        shortcutAdapter.listener = new DiscoveryClickListener(this, 3);

        // 初始化首页发现
        RecyclerView discoverView = homeLayout.findViewById(R.id.recycler_view_discover);
        GridLayoutManager discoverManager = new GridLayoutManager(getActivity(), 3);
        // Converts dp to px with rounding. At density 2.0, 13 dp gives 26 px and 16 dp gives 32
        // px. Half of the horizontal value, 13 px, goes on each side of an item, so neighbouring
        // columns end up 26 px apart, and every item gets 32 px above it.
        int spacingX = (int) (13 * homeLayout.getContext().getResources().getDisplayMetrics().density + 0.5f);
        int spacingY = (int) (16 * homeLayout.getContext().getResources().getDisplayMetrics().density + 0.5f);
        discoverView.addItemDecoration(new GridSpacingDecoration(spacingX / 2, spacingY));
        discoverAdapter = new HomeDiscoveryAdapter(getActivity());
        discoverView.setLayoutManager(discoverManager);
        discoverView.setAdapter(discoverAdapter);
        discoverAdapter.listener = new DiscoveryClickListener(this, 0);

        // 初始化首页每日推荐
        RecyclerView dailyView = homeLayout.findViewById(R.id.recycler_view_daily);
        LinearLayoutManager dailyManager = new LinearLayoutManager(getActivity());
        dailyAdapter = new HomeDailyAdapter(getActivity());
        dailyView.setLayoutManager(dailyManager);
        dailyView.setAdapter(dailyAdapter);
        dailyAdapter.listener = new DiscoveryClickListener(this, 1);

        // 初始化浏览器
        webView = webLayout.findViewById(R.id.web_view);
        webIcon = webLayout.findViewById(R.id.iv_web_icon);
        webTopLayout = webLayout.findViewById(R.id.layout_web_top);
        quitFullScreenButton = webLayout.findViewById(R.id.iv_quit_full_screen);
        fullScreenButton = webLayout.findViewById(R.id.iv_full_screen);
        searchEdit = webLayout.findViewById(R.id.edt_search);
        moreButton = webLayout.findViewById(R.id.iv_more);
        cancelButton = webLayout.findViewById(R.id.tv_cancel);
        clearUrlButton = webLayout.findViewById(R.id.iv_clear_url);
        quitFullScreenButton.setOnClickListener(clickListener);
        fullScreenButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        clearUrlButton.setOnClickListener(clickListener);
        clearUrlButton.setVisibility(View.GONE);
        ((EditText) searchEdit).setOnKeyListener(new EnterKeyListener(this));
        searchEdit.setOnEditorActionListener(new SearchActionListener(this));
        EditText finalEditText = searchEdit;
        TextWatcher textWatcher = new FieldTextWatcher(0, this);
        finalEditText.addTextChangedListener(textWatcher);

        // 设置 webView
        WebView wv = webView;
        wv.setFocusable(true);
        wv.setFocusableInTouchMode(true);
        wv.setKeepScreenOn(true);
        WebSettings webSettings = webView.getSettings();
        // Page scripts can call WebJsBridge.openURL through the name given here, because
        // JavaScript is enabled just above.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webView.addJavascriptInterface(new WebJsBridge(getActivity()), "gigaBroClient");
        webView.setWebViewClient(new BrowserWebViewClient(1, this));

        // 设置默认 URL
        loadUrl(MODE_DEFAULT, "about:blank", true);
        updateNavigationState();

        UserSession.getInstance().requestLogin();

        // Runs last, after every view and listener is ready. atHome is still true at this point,
        // so a stored shortcut opens straight into the web layout.
        loadHomeShortcut();
    }

}
