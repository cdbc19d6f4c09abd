/*
 * Clickable span for the launch screen's policy links. Kind 0 opens the terms of service and any
 * other kind opens the privacy statement, each in WebActivity with a URL built on MyApp.baseUrl().
 */
package app.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.ui.LaunchActivity;
import com.garralia.gigabro.ui.WebActivity;

public final class LinkSpan extends ClickableSpan {

    public final int kind;

    public final LaunchActivity activity;

    public LinkSpan(LaunchActivity activity, int index) {
        this.kind = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 is terms and any other value is privacy; the page title comes from the matching
        // string resource.
        switch (this.kind) {
            case 0:
                WebActivity.open(this.activity.self, this.activity.getString(R.string.terms_of_service),
                        MyApp.baseUrl() + "terms.html");
                break;
            default:
                WebActivity.open(this.activity.self, this.activity.getString(R.string.privacy_statement),
                        MyApp.baseUrl() + "privacy.html");
                break;
        }

    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // Both kinds draw green text and turn off the underline that ClickableSpan adds by
        // default.
        switch (this.kind) {
            case 0:
                textPaint.setColor(activity.getResources().getColor(R.color.text_green));
                textPaint.setUnderlineText(false);
                break;
            default:
                textPaint.setColor(activity.getResources().getColor(R.color.text_green));
                textPaint.setUnderlineText(false);
                break;
        }
    }
}
