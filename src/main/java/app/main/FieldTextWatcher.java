/*
 * Lets one TextWatcher class serve several kinds of text field, with kind selecting both how
 * target is cast and which callback reacts. Kind 0 is the HomeFragment search box, 1 a suffix
 * delegate, 2 an end-icon delegate, 3 a password toggle, and any other value a TextInputLayout. If
 * the kind and target type do not match, the cast throws ClassCastException when the callback
 * runs.
 */
package app.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.input.EndIconDelegate;
import app.input.PasswordToggleDelegate;
import app.input.SuffixDelegate;

public final class FieldTextWatcher implements TextWatcher {

    public final int kind;
    public final Object target;

    public FieldTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                return;
            case 1:
                SuffixDelegate d = (SuffixDelegate) target;
                if (d.inputLayout.getSuffixText() != null) {
                    return;
                }
                // The suffix is shown only while the field has text, and only when the layout
                // carries no suffix text of its own.
                d.setSuffixVisible(editable.length() > 0);
                return;
            case 2:
                EndIconDelegate ed = (EndIconDelegate) target;
                EditText et = ed.inputLayout.getEditText();
                // The resolved icon view both runs the posted task and is passed into it. The task
                // therefore runs later on that view's UI thread, not during this text change.
                View icon = EndIconDelegate.resolveEndIconView(ed, et);
                icon.post(new android.support.v4.media.h_2(29, this, icon));
                return;
            case 3:
                return;
            default:
                // Any kind outside 0 to 3 lands here. The text length is passed on only when the
                // matching flag, p or w, is set.
                TextInputLayout layout = (TextInputLayout) target;
                layout.s(!layout.P0, false);
                if (layout.p) {
                    layout.m(editable.length());
                }
                if (layout.w) {
                    layout.t(editable.length());
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 1:
            default:
                return;
            case 2:
                return;
            case 3:
                PasswordToggleDelegate toggle = (PasswordToggleDelegate) target;
                // The toggle is set to the opposite of the current visibility before the text
                // changes.
                toggle.toggleButton.setChecked(!PasswordToggleDelegate.isPasswordVisible(toggle));
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 1:
            default:
                return;
            case 2:
                return;
            case 3:
                return;
            case 0:
                // The clear button is shown whenever the search box holds any text and hidden when
                // it is empty or null.
                HomeFragment home = (HomeFragment) target;
                if (TextUtils.isEmpty(s)) {
                    home.clearUrlButton.setVisibility(View.GONE);
                } else {
                    home.clearUrlButton.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
	
}
