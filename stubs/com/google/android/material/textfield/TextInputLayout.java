// Stand-in for Material's TextInputLayout (not on the class path): the edit text, a checkable end icon,
// suffix, counter and placeholder, under the member names the first commit uses.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.main.FieldTextWatcher;

public class TextInputLayout extends LinearLayout {

    /** Restoring saved state: the label is not animated. */
    public boolean P0;
    /** Counter enabled. */
    public boolean p;
    /** Placeholder enabled. */
    public boolean w;
    public int counterMaxLength = -1;
    public boolean labelCollapsed;
    public CharSequence placeholderText;
    public final CheckedTextView endIconView;
    public final TextView counterView;
    public final TextView placeholderView;
    private EditText editText;
    private CharSequence suffixText;

    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        endIconView = new CheckedTextView(context);
        counterView = new TextView(context);
        placeholderView = new TextView(context);
        placeholderView.setVisibility(GONE);
        addView(endIconView);
        addView(counterView);
        addView(placeholderView);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
        addView(editText, 0);
        editText.addTextChangedListener(new FieldTextWatcher(4, this));
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence getSuffixText() {
        return suffixText;
    }

    public void setSuffixText(CharSequence suffixText) {
        this.suffixText = suffixText;
    }

    /** Label state: collapsed above the field while it has text or focus. */
    public void s(boolean animate, boolean force) {
        labelCollapsed = editText != null && (editText.length() > 0 || editText.hasFocus());
    }

    /** Counter text for the given length. */
    public void m(int length) {
        counterView.setText(counterMaxLength > 0 ? length + "/" + counterMaxLength : String.valueOf(length));
    }

    /** Placeholder shows only while the field is empty. */
    public void t(int length) {
        placeholderView.setText(placeholderText);
        placeholderView.setVisibility(length == 0 ? VISIBLE : GONE);
    }
}
