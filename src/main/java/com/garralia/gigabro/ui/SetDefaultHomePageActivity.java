/*
 * Lets the user pick the home page from two fixed rows, blank and Google, plus a list shown
 * through HistoryAdapter. onCreate wires both rows to one clickListener, sets up the list with
 * load-more through an AccountCallback and refresh turned off, and queues a LoadHomeDataTask via
 * DBHelper. It then calls updateHomePage(false). updateHomePage reads the current shortcut from
 * AppUtils, marks the matching row, passes the URL to the adapter, posts an event and, when the
 * user acted, pushes the setting.
 */
package com.garralia.gigabro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadHomeDataTask;

import com.garralia.gigabro.R;
import com.garralia.gigabro.db.DBHelper;
import com.garralia.gigabro.entity.main.HomeShortCutsData;
import com.bumptech.glide.ActivityLauncher;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.listener.BaseActivity;
import app.listener.ClickListener;
import app.listener.HistoryAdapter;

import app.login.UserSession;

import callback.AccountCallback;

import app.event.EventMessage;

import app.util.AppUtils;

public class SetDefaultHomePageActivity extends BaseActivity {
    public static final int STATE_NONE = 0;

    public View blankCheck;
    public View googleCheck;

    public HistoryAdapter homeAdapter;

    public SmartRefreshLayout refreshLayout;

    public final ClickListener clickListener = new ClickListener(3,this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_set_default_homepage);

        View view = findViewById(R.id.set_homepage_blank);
        // Both row layouts use the child ids iv_checked and tv_url, so each lookup is scoped to
        // its own row view.
        blankCheck = view.findViewById(R.id.iv_checked);
        ((TextView) view.findViewById(R.id.tv_url)).setText(R.string.homepage_blank);
        view.setOnClickListener(clickListener);

        view = findViewById(R.id.set_homepage_google);
        googleCheck = view.findViewById(R.id.iv_checked);
        ((TextView) view.findViewById(R.id.tv_url)).setText(R.string.homepage_google);
        view.setOnClickListener(clickListener);


        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self);
        homeAdapter = new HistoryAdapter( this,self);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(homeAdapter);

        refreshLayout = findViewById(R.id.smart_refresh_layout);
        // Pull-to-refresh and auto load-more are both off; load-more stays enabled and is handled
        // by the listener set below.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        // The load-more listener is an AccountCallback built with 12 and this activity.
        refreshLayout.setOnLoadMoreListener(new AccountCallback(12,this));

        DBHelper.run(new LoadHomeDataTask(this,0L));

        // Passing false shows the current choice without pushing any setting.
        updateHomePage(false);
    }

    /**
     * Marks at most one of the two fixed choices. Any other URL leaves both hidden and reaches the
     * list only through the adapter's selectedUrl.
     */
    public final void updateHomePage(boolean userTouch){
        HomeShortCutsData data = AppUtils.getHomeShortcut();

        // With no stored shortcut the page counts as blank. Because getUrl maps "_blank" to
        // "about:blank", a stored blank page also compares equal to "about:blank".
        String currentUrl = data!=null?data.getUrl():"about:blank";
        blankCheck.setVisibility(View.GONE);
        googleCheck.setVisibility(View.GONE);
        if("about:blank".equals(currentUrl)){
            blankCheck.setVisibility(View.VISIBLE);
        }else if("https://www.google.com".equals(currentUrl)){
            googleCheck.setVisibility(View.VISIBLE);
        }

        // The adapter gets the URL even when a fixed row matched, and notifyDataSetChanged redraws
        // every list row against it.
        homeAdapter.selectedUrl = currentUrl;
        homeAdapter.notifyDataSetChanged();

        // An EventMessage built with 4 is posted on every call, including the first one from
        // onCreate.
        ActivityLauncher.postEvent(new EventMessage(4));

        if(userTouch){
            if("about:blank".equals(currentUrl)){
                // Converted back to "_blank", the reverse of HomeShortCutsData.getUrl, so the
                // pushed value is in the stored form.
                currentUrl = "_blank";
            }
            UserSession.getInstance().pushSetting(currentUrl, "home_page");
        }
    }
}
