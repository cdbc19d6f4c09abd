/*
 * Lays out four clearing options, each with a check image: history, cookies, images and files, and
 * website setup. Clicks on every option row and on the title bar's forward text go to one shared
 * clickListener. The selected state of each public check image is the only per-option state kept
 * here.
 */
package com.garralia.gigabro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garralia.gigabro.R;
import com.garralia.gigabro.ui.view.TitleBarView;

import app.listener.BaseActivity;
import app.listener.ClickListener;

public class ClearDataActivity extends BaseActivity {
    public static final int STATE_NONE = 0;

    public ImageView cookiesCheck;
    public ImageView filesCheck;
    public ImageView historyCheck;
    public ImageView setupCheck;

    /**
     * Built with index 1 and this activity; the same instance is set on all five clickable views
     * below.
     */
    public final ClickListener clickListener = new ClickListener(1,this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_clear_data);

        // The forward text comes from the TitleBarView inside title_bar, so that layout must hold
        // a TitleBarView with that id.
        View forwardTextView = ((TitleBarView) findViewById(R.id.title_bar)).getForwardTextView();
        forwardTextView.setOnClickListener(clickListener);

        historyCheck = findViewById(R.id.iv_check_browser_history);
        cookiesCheck = findViewById(R.id.iv_check_cookies);
        filesCheck = findViewById(R.id.iv_check_image_and_files);
        setupCheck = findViewById(R.id.iv_check_website_setup);

        findViewById(R.id.clear_browser_history).setOnClickListener(clickListener);
        findViewById(R.id.clear_cookies).setOnClickListener(clickListener);
        findViewById(R.id.clear_images_and_files).setOnClickListener(clickListener);
        findViewById(R.id.clear_website_setup).setOnClickListener(clickListener);

        // all options start selected
        historyCheck.setSelected(true);
        cookiesCheck.setSelected(true);
        filesCheck.setSelected(true);
        setupCheck.setSelected(true);
    }


}
