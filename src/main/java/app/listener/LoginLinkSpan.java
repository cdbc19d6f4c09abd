/*
 * Clickable link span for LoginActivity's text. A click opens WebActivity with a localized title
 * and a page built from MyApp.baseUrl(). updateDrawState styles the link.
 */
package app.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.ui.LoginActivity;
import com.garralia.gigabro.ui.WebActivity;

/**
 * Mode 0 opens the privacy statement. Any other mode opens the terms of service.
 */
public final class LoginLinkSpan extends ClickableSpan {
    public final int mode;
    public final LoginActivity activity;

    public LoginLinkSpan(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every mode other than 0, including negative values, takes the terms-of-service branch.
        switch (this.mode) {
            case 0:
                // The page name is appended directly, so baseUrl must end with a slash: a base of
                // "b/" gives "b/privacy.html".
                WebActivity.open(this.activity.self, this.activity.getString(R.string.privacy_statement), MyApp.baseUrl() + "privacy.html");
                return;
            default:
                WebActivity.open(this.activity.self, this.activity.getString(R.string.terms_of_service), MyApp.baseUrl() + "terms.html");
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Both modes draw the link blue and turn off the underline that ClickableSpan adds by
        // default.
        switch (this.mode) {
            case 0:
                // getColor(int) reads the color resource without a theme.
                textPaint.setColor(this.activity.getResources().getColor(R.color.text_blue));
                textPaint.setUnderlineText(false);
                return;
            default:
                textPaint.setColor(this.activity.getResources().getColor(R.color.text_blue));
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
