// Stand-in for Material's clear-text end icon delegate: the icon shows while the field has text and
// empties the field when clicked.
package app.input;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.listener.ClickListener;
import app.main.FieldTextWatcher;

public class SuffixDelegate {

    public final TextInputLayout inputLayout;

    public SuffixDelegate(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
        inputLayout.endIconView.setOnClickListener(new ClickListener(13, this));
        inputLayout.getEditText().addTextChangedListener(new FieldTextWatcher(1, this));
        setSuffixVisible(inputLayout.getEditText().length() > 0);
    }

    public void setSuffixVisible(boolean visible) {
        inputLayout.endIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
