/*
 * Shows a form with name and URL inputs, an error line and an add button. Each input gets a
 * ShortCutsTextWatcher built with this activity and an index: 0 for the name and 1 for the URL.
 * The add button gets submitListener, and showError is the public way to change the error line.
 */
package com.garralia.gigabro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garralia.gigabro.R;

import app.listener.BaseActivity;
import app.listener.ClickListener;
import app.listener.ShortCutsTextWatcher;

public class AddShortCutsActivity extends BaseActivity {
    public static final int STATE_NONE = 0;

    public TextView errorTip;

    public EditText nameInput;
    public EditText urlInput;

    public final ClickListener submitListener = new ClickListener(0,this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_add_short_cuts);

        nameInput = findViewById(R.id.edt_short_cuts_name);
        urlInput = findViewById(R.id.edt_short_cuts_url);
        errorTip = findViewById(R.id.tv_error_tip);

        nameInput.addTextChangedListener(new ShortCutsTextWatcher(this,0));
        urlInput.addTextChangedListener(new ShortCutsTextWatcher(this,1));

        findViewById(R.id.tv_add).setOnClickListener(submitListener);

        // Starts with the error line empty and INVISIBLE, so it stays hidden but keeps its space
        // in the layout.
        showError("",false);
    }

    /**
     * The visible flag only sets visibility; the message text replaces the old text in both cases.
     */
    public final void showError(String msg,boolean visible){
        errorTip.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        errorTip.setText(msg);
    }
}
