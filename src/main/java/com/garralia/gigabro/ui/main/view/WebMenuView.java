/*
 * Builds the in-page browser menu. It inflates a layout whose back, forward and refresh icons and
 * menu area share one ClickListener, and it fills a RecyclerView through MenuAdapter with four
 * items coded 1 to 4. onMenuItemSelected turns a code into an action on the HomeFragment reached
 * through the callback that setWebMenuCallback stores; with no callback it does nothing. The
 * full-screen item's checked state comes from the same "key_auto_full_screen" preference that
 * SettingsActivity's switch shows.
 */
package com.garralia.gigabro.ui.main.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.ShareTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.ui.SettingsActivity;
import com.bumptech.glide.ActivityLauncher;

import app.listener.ClickListener;

import java.util.ArrayList;

import app.main.DiscoveryClickListener;
import app.main.HomeFragment;

import ui.list.DiscoveryItemListener;
import ui.list.MenuAdapter;
import ui.list.MenuItem;

public class WebMenuView extends FrameLayout {

    public static final int DEFAULT_CODE = 0;

    public final ImageView backView;
    public final ImageView forwardView;
    public final ImageView refreshView;

    /**
     * Kept in a field, unlike the other items, so it can be reached after construction.
     */
    public final MenuItem fullScreenItem;
    public final MenuAdapter adapter;

    /**
     * Null until setWebMenuCallback runs; onMenuItemSelected casts it to DiscoveryClickListener,
     * so any other DiscoveryItemListener would fail that cast.
     */
    public DiscoveryItemListener callback;

    public WebMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        ClickListener clickListener = new ClickListener(8, this);
        Context ctx = getContext();
        LayoutInflater.from(context).inflate(R.layout.layout_web_menu, this, true);

        backView = (ImageView) findViewById(R.id.iv_back);
        forwardView = (ImageView) findViewById(R.id.iv_forward);
        refreshView = (ImageView) findViewById(R.id.iv_refresh);

        backView.setOnClickListener(clickListener);
        forwardView.setOnClickListener(clickListener);
        refreshView.setOnClickListener(clickListener);

        findViewById(R.id.layout_menu).setOnClickListener(clickListener);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);

        // 初始化适配器
        this.adapter = new MenuAdapter(this, ctx);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);

        // 初始化MenuItems
        ArrayList<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(1, R.string.web_open_new, R.drawable.web_open_new));
        menuItems.add(new MenuItem(2, R.string.web_share, R.drawable.web_share));
        this.fullScreenItem = new MenuItem(3,
                R.string.web_auto_fullscreen,
                R.drawable.web_auto_fullscreen,
                true,
                MyApp.instance.preferences.getBoolean("key_auto_full_screen", false));
        menuItems.add(this.fullScreenItem);
        menuItems.add(new MenuItem(4, R.string.web_setting, R.drawable.web_setting));
        // The items are assigned directly to the adapter's field, so notifyDataSetChanged is what
        // makes the RecyclerView redraw with them.
        this.adapter.items = menuItems;
        this.adapter.notifyDataSetChanged();
    }

    public final void onMenuItemSelected(int itemCode) {
        if (null == this.callback) {
            return;
        }
        DiscoveryClickListener listener = (DiscoveryClickListener) this.callback;
        // item codes start at 1
        if (itemCode == 0) {
            throw new NullPointerException();
        }
        HomeFragment home = listener.home;
        // The switch is on code minus one: code 1 goes to case 0 (back to native home), 2 to
        // share, 4 to settings, and 5, 6 and 7 to back, forward and reload. Code 3, the
        // full-screen item, maps to case 2, which has no branch here and falls to default.
        switch (itemCode - 1) {
            case 0:
                // back native home page
                HomeFragment.resetToHome(home);
                home.webMenuView.setVisibility(View.GONE);
                break;
            case 1: {
                String url = home.webView.getUrl();
                // A blank page has nothing to share, so this returns before the activity is
                // touched.
                if ("about:blank".equals(url)) {
                    return;
                }
                Activity activity = home.getActivity();
                String title = home.webView.getTitle();
                // getActivity returns null when the fragment is not attached, and then the share
                // is skipped.
                if (null != activity) {
                    ShareTask task = new ShareTask(url, title, activity, 5, 0);
                    // runOnUiThread runs the task at once when already on the UI thread, and
                    // otherwise posts it there.
                    activity.runOnUiThread(task);
                }
                break;
            }
            case 3: {
                // The menu is hidden before the settings screen opens, so it stays closed when the
                // user returns.
                home.webMenuView.setVisibility(View.GONE);
                FragmentActivity activity = home.getActivity();
                Intent intent = new Intent(activity, SettingsActivity.class);
                ActivityLauncher.startActivity(activity, intent);
                break;
            }
            case 4:
                //goBack
                home.webView.goBack();
                break;
            case 5:
                //goForward
                home.webView.goForward();
                break;
            case 6:
                //reload
                home.webView.reload();
                break;
            default:
                break;
        }

    }

    /**
     * Replaces any earlier callback; passing null turns onMenuItemSelected into a no-op.
     */
    public void setWebMenuCallback(DiscoveryItemListener listener) {
        this.callback = listener;
    }
}
