/*
 * Covers the launch screen's two paths, both decided by the key_show_splash preference. On a first
 * start, the welcome layout shows agreement text with two LinkSpan links that open WebActivity
 * pages, and its next button opens MainActivity and clears the flag. Once the flag is false,
 * MainActivity is started without the layout being set.
 */
package com.garralia.gigabro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listener.LinkSpan;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void firstStartShowsWelcomeWithTwoLinksAndNextOpensMain() {
        // The preference defaults to true, so a fresh run takes the first-start path.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TextView agreement = activity.findViewById(R.id.tv_agreement);
        String service = activity.getString(R.string.splash_terms_of_service);
        String privacy = activity.getString(R.string.splash_privacy_statement);
        // The full agreement text is the welcome string with the two link titles formatted into
        // it.
        assertEquals(activity.getString(R.string.splash_welcome3, service, privacy), agreement.getText().toString());

        Spanned text = (Spanned) agreement.getText();
        LinkSpan[] spans = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals(2, spans.length);
        // The span array's order isn't relied on. kind 0 marks the terms link, and the other span
        // is the privacy link.
        LinkSpan terms = spans[0].kind == 0 ? spans[0] : spans[1];
        LinkSpan priv = spans[0].kind == 0 ? spans[1] : spans[0];
        assertEquals(service, text.subSequence(text.getSpanStart(terms), text.getSpanEnd(terms)).toString());
        assertEquals(privacy, text.subSequence(text.getSpanStart(priv), text.getSpanEnd(priv)).toString());

        // updateDrawState styles a fresh paint so the link's green colour and missing underline
        // can be checked directly.
        TextPaint paint = new TextPaint();
        terms.updateDrawState(paint);
        assertEquals(activity.getResources().getColor(R.color.text_green), paint.getColor());
        assertFalse(paint.isUnderlineText());

        terms.onClick(agreement);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Each link opens WebActivity with its page built from MyApp.baseUrl(): terms.html for
        // terms and privacy.html for privacy.
        assertEquals(MyApp.baseUrl() + "terms.html", web.getStringExtra("url"));
        priv.onClick(agreement);
        assertEquals(MyApp.baseUrl() + "privacy.html",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        activity.findViewById(R.id.tv_next).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The next button records that the welcome was seen, so the later-start path applies from
        // then on.
        assertFalse(MyApp.instance.preferences.getBoolean("key_show_splash", true));
    }

    @Test
    public void laterStartGoesStraightToMainWithoutLayout() {
        MyApp.instance.preferences.putBoolean("key_show_splash", false);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // A null tv_next shows the welcome layout was never inflated.
        assertNull(activity.findViewById(R.id.tv_next));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Exactly one activity is started.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
