/*
 * Routes a click to one of four behaviours picked by kind: kind 0 toggles a TextView between one
 * ellipsized line and unlimited lines, kind 1 saves a history entry's URL as the home page, kind 2
 * opens a home-screen discovery item or shortcut, and any other kind forwards a web menu item to
 * the menu view. holder and target are typed Object and cast per kind, so a listener built with
 * the wrong pairing fails with ClassCastException on click. Each list branch reads the clicked
 * position at click time rather than storing it.
 */
package app.browseractions.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.garralia.gigabro.entity.BrowserHistoryInfo;
import com.garralia.gigabro.entity.main.HomeDiscoveryData;
import com.garralia.gigabro.entity.main.HomeShortCutsData;
import com.garralia.gigabro.ui.AddShortCutsActivity;
import com.garralia.gigabro.ui.main.view.WebMenuView;

import app.listener.HistoryAdapter;
import app.listener.HistoryItemHolder;
import app.main.DiscoveryClickListener;
import app.main.HomeFragment;
import ui.HomeDataCallback;
import ui.ItemViewHolder;
import ui.ItemAdapter;
import ui.list.MenuAdapter;
import ui.list.MenuItem;
import ui.list.MenuViewHolder;

import app.util.AppUtils;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0, 1 and 2 takes the menu branch.
     */
    public final int kind;
    public final Object holder;
    public final Object target;


    public ActionClickListener(int kind, Object holder, Object target) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TextView tv = (TextView) target;
                TextUtils.TruncateAt ellipsize;

                // An unlimited max-lines count marks the expanded state, so the click collapses
                // the text to one line with an end ellipsis; otherwise it expands it and clears
                // the ellipsis so the full text shows.
                if (TextViewCompat.getMaxLines(tv) == Integer.MAX_VALUE) {
                    tv.setMaxLines(1);
                    ellipsize = TextUtils.TruncateAt.END;
                } else {
                    tv.setMaxLines(Integer.MAX_VALUE);
                    ellipsize = null;
                }
                tv.setEllipsize(ellipsize);
                break;
            }

            case 1: {
                HistoryItemHolder bookmarkSubViewHolder = (HistoryItemHolder) holder;
                HistoryAdapter adapter = bookmarkSubViewHolder.adapter;
                int position = bookmarkSubViewHolder.getLayoutPosition();
                // Saves the clicked entry's URL as the home page, then refreshes the screen.
                AppUtils.saveHomePage(
                    ((BrowserHistoryInfo) adapter.getItem(position)).getUrl());
                bookmarkSubViewHolder.adapter.activity.updateHomePage(true);
                break;
            }

            case 2: {
                ItemViewHolder holder = (ItemViewHolder) this.holder;
                int position = holder.getLayoutPosition();
                ItemAdapter adapter = holder.adapter;
                HomeDataCallback callback = adapter.listener;
                Object data = adapter.getItem(position);

                DiscoveryClickListener listener = (DiscoveryClickListener) callback;
                // The listener's mode decides how the item is typed: modes 0 and 1 treat it as
                // discovery data, any other mode as a shortcut.
                switch (listener.mode) {
                    case 0:
                    case 1:
                        listener.onItemClick((HomeDiscoveryData) data);
                        break;

                    default: {
                        HomeShortCutsData shortCutsData = (HomeShortCutsData) data;
                        HomeFragment home = listener.home;
                        // A null shortcut entry opens the screen for adding shortcuts instead of
                        // loading a page.
                        if (shortCutsData == null) {
                            FragmentActivity activity = home.getActivity();
                            com.bumptech.glide.ActivityLauncher.startActivity(activity, new Intent(activity, AddShortCutsActivity.class));
                        } else {
                            String url = shortCutsData.getUrl();
                            int mode = shortCutsData.getMode();
                            // The shortcut's own mode is passed along with its URL to the home
                            // fragment.
                            home.loadUrlAndRecord(mode, url);
                        }
                        break;
                    }
                }

                break;
            }

            default: {
                MenuViewHolder holder = (MenuViewHolder) this.holder;
                MenuAdapter adapter = holder.owner;
                int position = holder.getLayoutPosition();
                MenuItem item = (MenuItem) adapter.getItem(position);
                WebMenuView menuView = holder.owner.webMenu;

                int action;
                // Only menu types 1, 2 and 4 are forwarded, each as the same action number; other
                // types return without touching the menu.
                switch (item.type) {
                    case 1: action = 1; break;
                    case 2: action = 2; break;
                    case 4: action = 4; break;
                    default: return;
                }

                menuView.onMenuItemSelected(action);
                break;
            }
        }
    }
}
