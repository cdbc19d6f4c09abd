/*
 * On long press of a shortcut row, looks up its HomeShortCutsData and shows the adapter's shared
 * delete popup anchored to the row. The popup is built on first use and stored in adapter.popup.
 * Later presses reuse it and only swap popup.shortcut to the pressed item.
 */
package ui.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.main.HomeShortCutsData;

import app.listener.ClickListener;

import popup.PopupDismissListener;
import popup.ShortcutPopup;

public final class ShortcutLongPressListener implements View.OnLongClickListener {

    public final ShortcutItemViewHolder holder;

    public ShortcutLongPressListener(ShortcutItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        ShortcutItemViewHolder h = this.holder;
        int position = h.getLayoutPosition();

        ShortcutAdapter adapter = h.adapter3;
        HomeShortCutsData data = (HomeShortCutsData) adapter.getItem(position);
        // Null items and default shortcuts (isDefaultUrl) get no popup, and the long press is left
        // unconsumed.
        if (data == null || data.isDefaultUrl()) {
            return false;
        }

        ShortcutPopup shortcutPopup = adapter.popup;
        Context context = adapter.context;
        if (shortcutPopup == null) {
            // The cast assumes the adapter was created with an Activity context; any other Context
            // throws ClassCastException.
            Activity activity = (Activity) context;
            final ShortcutPopup sp = new ShortcutPopup(activity);
            View contentView = LayoutInflater.from(activity)
                    .inflate(R.layout.popup_delete_short_cuts, null);
            sp.setContentView(contentView);
            // -2 is WRAP_CONTENT, so the popup sizes to its content in both directions.
            sp.setWidth(-2);// 设置弹出窗体的宽
            sp.setHeight(-2);
            sp.setFocusable(true);// 设置弹出窗体可获得焦点
            sp.setOutsideTouchable(true);
            sp.setBackgroundDrawable(new ColorDrawable(10));
            // Resets the window alpha to fully opaque, only when the popup is first built.
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);
            sp.setOnDismissListener(new PopupDismissListener(activity));// 监听关闭
            contentView.findViewById(R.id.tv_delete).setOnClickListener(new ClickListener(9, sp));// 删除逻辑
            adapter.popup = sp;
        }

        ShortcutPopup popup = adapter.popup;
        popup.shortcut = data;
        // Show the popup 174dp above the bottom of the pressed item
        float density = context.getResources().getDisplayMetrics().density;
        popup.showAsDropDown(view, 0, (int) (-174.0f * density + 0.5f));
        // Returns false even after showing the popup, so the long click is reported as not
        // consumed.
        return false;
    }
}
