/*
 * Builds a title bar with back, title and forward text views and a divider line, styled from the
 * XML attributes in TitleBarStyleable.ATTRS. Each text, color, size and icon is read by its
 * attribute index. Back, title and line colors fall back to resource colors, sizes fall back to
 * the layout's own size, and icons are applied only when set. Only the back text gets a click
 * listener here, so callers such as SettingsActivity attach their own to the forward text through
 * getForwardTextView.
 */
package com.garralia.gigabro.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralia.gigabro.R;

import app.listener.ClickListener;

import styleable.TitleBarStyleable;

public class TitleBarView extends RelativeLayout {

    public final TextView backText;
    public final TextView titleText;
    public final TextView forwardText;
    public final View titleLine;

    public TextView getBackTextView() {
        return this.backText;
    }

    public TextView getForwardTextView() {
        return this.forwardText;
    }

    public TextView getTitleTextView() {
        return this.titleText;
    }

    public void setLineVisible(boolean visible) {
        this.titleLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);

        // 标题栏
        this.backText = (TextView) findViewById(R.id.tv_back);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        this.forwardText = (TextView) findViewById(R.id.tv_forward);
        this.titleLine = findViewById(R.id.title_line);

        this.backText.setOnClickListener(new ClickListener(11, this));

        // 得到自定义的属性
        // 获得这个控件对应的属性。
        TypedArray ta = context.obtainStyledAttributes(attrs, TitleBarStyleable.ATTRS, 0, 0);

        // An absent string attribute yields null, which leaves the text empty.
        this.backText.setText(ta.getString(1));
        // White is the default color for both the back and title text when no color is given.
        int backColor = ta.getColor(6,
                getResources().getColor(R.color.text_white));
        this.backText.setTextColor(backColor);
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; an absent size attribute keeps the
        // layout's size.
        this.backText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ta.getDimension(2, this.backText.getTextSize()));

        this.titleText.setText(ta.getString(10));
        int titleColor = ta.getColor(9,
                getResources().getColor(R.color.text_white));
        this.titleText.setTextColor(titleColor);
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ta.getDimension(11, this.titleText.getTextSize()));

        this.forwardText.setText(ta.getString(4));
        // Unlike back and title, the forward color has no fallback: when it is unset the layout's
        // color stays, and a ColorStateList can give a separate color for each state, such as
        // pressed or disabled.
        ColorStateList forwardColor = ta.getColorStateList(7);
        if (null != forwardColor) {
            this.forwardText.setTextColor(forwardColor);
        }
        this.forwardText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ta.getDimension(5, this.forwardText.getTextSize()));
        Drawable backIcon = ta.getDrawable(0);
        if (null != backIcon) {
            // Intrinsic bounds draw the icon at its own size, to the left of the back text; the
            // forward icon goes on the right.
            this.backText.setCompoundDrawablesWithIntrinsicBounds(backIcon, null, null, null);
        }
        Drawable forwardIcon = ta.getDrawable(3);
        if (null != forwardIcon) {
            this.forwardText.setCompoundDrawablesWithIntrinsicBounds(null, null, forwardIcon, null);
        }

        // The divider falls back to the bg_line color resource when no color attribute is set.
        this.titleLine.setBackgroundColor(
                ta.getColor(8, getResources().getColor(R.color.bg_line)));

        //回收这个对象
        ta.recycle();
    }
}
