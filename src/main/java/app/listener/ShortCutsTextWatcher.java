/*
 * Text watcher for the add-shortcut fields that hides the form's error as soon as either field's
 * text changes.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.garralia.gigabro.ui.AddShortCutsActivity;

public final class ShortCutsTextWatcher implements TextWatcher {

    public final int kind;

    public final AddShortCutsActivity activity;

    public ShortCutsTextWatcher(AddShortCutsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i1, int before, int c) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both kinds make the same call with an empty message and false, so typing in either field
        // clears the shown error. The before and after hooks do nothing.
        switch (this.kind) {
            case 0:
                activity.showError("", false);
                break;
            default:
                activity.showError("", false);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
