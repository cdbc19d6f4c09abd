/*
 * Serves as the entry screen. When the stored key_show_splash preference is false, it starts
 * MainActivity and returns without setting a layout. Otherwise it shows the welcome layout with a
 * next button and an agreement text in which the terms-of-service and privacy-statement names are
 * tappable LinkSpan links.
 */
package com.garralia.gigabro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.bumptech.glide.ActivityLauncher;

import app.listener.BaseActivity;
import app.listener.ClickListener;
import app.listener.LinkSpan;

public class LaunchActivity extends BaseActivity {

    public static final int STATE_NONE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The preference defaults to true, so a first launch with nothing stored shows the splash;
        // the put in this branch writes back the same false value.
        if(!MyApp.instance.preferences.getBoolean("key_show_splash",true)){
            MyApp.instance.preferences.putBoolean("key_show_splash",false);
            ActivityLauncher.startActivity(self, new Intent(self, MainActivity.class));
            return;
        }

        setContentView(R.layout.activity_launch);

        // The next button's ClickListener is built with index 2 and this activity.
        findViewById(R.id.tv_next).setOnClickListener(new ClickListener(2,this));

        TextView agreement = findViewById(R.id.tv_agreement);

        String service = getString(R.string.splash_terms_of_service);
        String privacy = getString(R.string.splash_privacy_statement);

        String text = getString(R.string.splash_welcome3,service,privacy);
        SpannableStringBuilder spb = new SpannableStringBuilder(text);

        // Each span starts at the first occurrence of its name in the formatted text and covers
        // exactly that name's length.
        int start = text.indexOf(service);
        // LinkSpan index 0 marks the terms of service and index 1 the privacy statement.
        spb.setSpan(new LinkSpan(this,0), start,start + service.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        start = text.indexOf(privacy);
        spb.setSpan(new LinkSpan(this,1), start,start + privacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod is what lets the spans react to taps, and the transparent highlight
        // hides the press colour on a tapped link.
        agreement.setHighlightColor(getResources().getColor(R.color.transparent));
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setText(spb);
    }
}
