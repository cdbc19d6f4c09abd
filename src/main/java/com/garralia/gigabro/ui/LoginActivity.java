/*
 * Runs a two-step email and password sign-in screen and handles the Google sign-in result.
 * updateLoginMode switches between the account step (mode 0) and the password step (mode 1),
 * showing and enabling only that step's input. validateAccount and validatePassword copy the
 * inputs into accountText and passwordText and paint the field background as ok, error or normal.
 * onCreate wires LoginTextWatcher and LoginClickListener instances, each built with this activity
 * and an index. onActivityResult turns a request-1000 result intent into a task and hands a
 * signed-in account to GoogleLoginHelper's callback.
 */
package com.garralia.gigabro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralia.gigabro.R;
import com.bumptech.glide.SignInErrorHandler;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.widget.InputFieldHolder;
import app.listener.BaseActivity;
import app.listener.LoginLinkSpan;
import app.listener.LoginClickListener;
import app.listener.LoginTextWatcher;
import app.login.RegexPatterns;
import app.common.GoogleLoginHelper;

import callback.AccountCallback;

import task.AuthTaskSource;

import signin.SignInResult;

import api.ResolvableSignInException;
import api.SignInApiException;

public class LoginActivity extends BaseActivity {

    public static final int STATE_NONE = 0;

    /**
     * Value 0 shows the account step and 1 the password step; any other value leaves both layouts
     * hidden and both inputs disabled.
     */
    public int loginMode = 0;

    public View accountLayout;
    public View passwordLayout;

    public TextView accountError;
    public EditText accountInput;
    /**
     * Trimmed copy of the account input, refreshed on each validateAccount call.
     */
    public String accountText;

    public InputFieldHolder passwordHolder;
    public TextView passwordError;
    public TextView accountTip;
    public ImageView passwordToggle;
    /**
     * Untrimmed copy of the password input, refreshed on each validatePassword call.
     */
    public String passwordText;


    public final boolean validateAccount(boolean showError) {
        accountText = accountInput.getText() == null ? "" : accountInput.getText().toString().trim();
        View layout = accountLayout.findViewById(R.id.input_layout_account);
        // Valid input always hides the error and shows the ok background, whatever showError says.
        // Invalid input shows the error only when showError is true and otherwise goes back to the
        // normal look.
        if (!TextUtils.isEmpty(accountText)
                && RegexPatterns.EMAIL_PATTERN.matcher(accountText).matches()) {
            accountError.setVisibility(View.INVISIBLE);
            layout.setBackgroundResource(R.drawable.input_bg_ok);
            return true;
        }
        if (showError) {
            accountError.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.drawable.input_bg_error);
        } else {
            accountError.setVisibility(View.INVISIBLE);
            layout.setBackgroundResource(R.drawable.input_bg_normal);
        }
        return false;
    }

    public final boolean validatePassword(boolean showError) {
        int msgId;
        // Unlike the account, the password is not trimmed, so leading or trailing spaces count
        // toward its length and are checked by the pattern.
        passwordText = ((EditText) passwordHolder.editText).getText() == null ? "" :
                ((EditText) passwordHolder.editText).getText().toString();
        // Length is checked first. A 5- or 31-character password gets password_error_1 without the
        // pattern being tried; only 6 to 30 characters reach PASSWORD_PATTERN, and a failure there
        // gives password_error_2.
        if (TextUtils.isEmpty(passwordText) || passwordText.length() < 6 || passwordText.length() > 30) {
            msgId = R.string.password_error_1;
        } else if (!RegexPatterns.PASSWORD_PATTERN.matcher(passwordText).matches()) {
            msgId = R.string.password_error_2;
        } else {
            View layout = passwordLayout.findViewById(R.id.input_layout_password);
            passwordError.setVisibility(View.INVISIBLE);
            layout.setBackgroundResource(R.drawable.input_bg_ok);
            return true;
        }
        // On failure the message text is always set, but showPasswordError makes it visible only
        // when showError is true.
        String text = getResources().getString(msgId);
        showPasswordError(text, showError);
        return false;
    }

    public final void updateLoginMode(int i) {
        loginMode = i;
        // Both steps are hidden and disabled first, so that afterwards exactly one of them, or
        // none, is visible and editable.
        accountLayout.setVisibility(View.GONE);
        passwordLayout.setVisibility(View.GONE);

        accountInput.setEnabled(false);
        ((EditText) passwordHolder.editText).setEnabled(false);
        switch (loginMode) {
            case 0:
                accountLayout.setVisibility(View.VISIBLE);
                accountInput.requestFocus();

                accountInput.setEnabled(true);
                break;

            case 1:
                passwordLayout.setVisibility(View.VISIBLE);
                ((EditText) passwordHolder.editText).requestFocus();

                ((EditText) passwordHolder.editText).setEnabled(true);
                break;
        }

    }

    /**
     * Sets the message text in every case. True shows it with the error background; false hides it
     * and restores the normal background, keeping the text for a later call.
     */
    public final void showPasswordError(String errorText, boolean error) {
        passwordError.setText(errorText);
        View layout = passwordLayout.findViewById(R.id.input_layout_password);
        if (error) {
            passwordError.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.drawable.input_bg_error);
        } else {
            passwordError.setVisibility(View.INVISIBLE);
            layout.setBackgroundResource(R.drawable.input_bg_normal);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        GoogleLoginHelper context = GoogleLoginHelper.getInstance();
        // Only request code 1000 is handled here; any other result passes only through the base
        // class.
        if (requestCode == 1000) {
            SignInResult result;
            // A null intent counts as an internal error. Otherwise the account extra decides: if
            // it is present the result is a success whatever the status extra says; if it is
            // absent the result fails with the status extra, or with an internal error when that
            // extra is missing too.
            if (intent == null) {
                result = new SignInResult(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
                if (signInAccount == null) {
                    result = new SignInResult(null, status != null ? status : Status.RESULT_INTERNAL_ERROR);
                } else {
                    result = new SignInResult(signInAccount, Status.RESULT_SUCCESS);
                }
            }

            Status resultStatus = result.status;
            GoogleSignInAccount resultAccount;
            AuthTaskSource task;
            // Success needs both a success status and an account. On failure the status is wrapped
            // in ResolvableSignInException when it carries a resolution, and otherwise in
            // SignInApiException.
            if (resultStatus.isSuccess() && (resultAccount = result.account) != null) {
                task = new AuthTaskSource();
                task.setResult(resultAccount);
            } else {
                SignInApiException exception = resultStatus.hasResolution()
                        ? new ResolvableSignInException(resultStatus) : new SignInApiException(resultStatus);
                task = new AuthTaskSource();
                task.setException(exception);
            }

            try {
                GoogleSignInAccount account = (GoogleSignInAccount) task.getResult();
                AccountCallback callback = context.callback;
                // The account reaches the callback only when both it and the helper's callback are
                // non-null; with no callback registered, a successful sign-in is dropped without
                // notice.
                if (account != null && callback != null) {
                    callback.onSignedIn(account);
                }
            } catch (SignInApiException e) {
                // Any code other than the three listed below, such as 10, is passed to
                // SignInErrorHandler.handle.
                int statusCode = e.status.getStatusCode();
                switch (statusCode) {
                    // these sign-in status codes are not reported
                    case 12500:
                    case 12501:
                    case 12502:
                        break;
                    default:
                        SignInErrorHandler.handle(statusCode);
                        break;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_login);

        accountLayout = findViewById(R.id.login_layout_account);
        passwordLayout = findViewById(R.id.login_layout_password);

        // Index 0 serves the account step's next button and Google button. Index 1 serves the
        // password step's next and forgot-password views, and index 2 serves passwordToggle.
        LoginClickListener accountListener = new LoginClickListener(this, 0);

        accountInput = accountLayout.findViewById(R.id.edt_account);
        accountError = accountLayout.findViewById(R.id.tv_email_error);
        accountInput.addTextChangedListener(new LoginTextWatcher(this, 0));
        accountLayout.findViewById(R.id.tv_next).setOnClickListener(accountListener);
        accountLayout.findViewById(R.id.btn_google_login).setOnClickListener(accountListener);
        accountError.setVisibility(View.INVISIBLE);

        LoginClickListener passwordListener = new LoginClickListener(this, 1);

        // The password EditText is reached through InputFieldHolder's editText field and cast at
        // each use.
        passwordHolder = new InputFieldHolder(passwordLayout.findViewById(R.id.input_layout_password));
        passwordError = passwordLayout.findViewById(R.id.tv_password_error);
        accountTip = passwordLayout.findViewById(R.id.tv_account_tip);

        passwordToggle = passwordLayout.findViewById(R.id.iv_check);
        passwordToggle.setOnClickListener(new LoginClickListener(this, 2));
        passwordToggle.setSelected(false);

        passwordLayout.findViewById(R.id.tv_next).setOnClickListener(passwordListener);
        passwordLayout.findViewById(R.id.tv_forgot_password).setOnClickListener(passwordListener);
        passwordError.setVisibility(View.INVISIBLE);
        ((EditText) passwordHolder.editText).addTextChangedListener(new LoginTextWatcher(this, 1));

        TextView agreement = passwordLayout.findViewById(R.id.tv_agreement);

        String privacy = getString(R.string.login_bottom_privacy_policy);
        String service = getString(R.string.login_bottom_terms_conditions);
        // In this format the privacy-policy name comes before the terms name; LoginLinkSpan index
        // 0 marks the privacy policy and index 1 the terms.
        String text = getString(R.string.login_bottom_tip_fmt, privacy, service);
        SpannableStringBuilder spb = new SpannableStringBuilder(text);

        int start = text.indexOf(privacy);
        spb.setSpan(new LoginLinkSpan(this,0), start,start + privacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        start = text.indexOf(service);
        spb.setSpan(new LoginLinkSpan(this,1), start,start + service.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod makes the two spans tappable, and the transparent highlight removes
        // their press colour.
        agreement.setHighlightColor(getResources().getColor(R.color.transparent));
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setText(spb);

        // This call must come after every view field is assigned, because updateLoginMode touches
        // both layouts and both inputs. With loginMode still 0, the screen opens on the account
        // step.
        updateLoginMode(loginMode);
    }

}
