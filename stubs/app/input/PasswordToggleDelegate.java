// Stand-in for Material's password-toggle end icon delegate: the checkable icon shows or masks the text.
package app.input;

import android.text.method.PasswordTransformationMethod;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.listener.ClickListener;
import app.main.FieldTextWatcher;

public class PasswordToggleDelegate {

    public final TextInputLayout inputLayout;
    public final CheckedTextView toggleButton;

    public PasswordToggleDelegate(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
        this.toggleButton = inputLayout.endIconView;
        EditText editText = inputLayout.getEditText();
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        toggleButton.setOnClickListener(new ClickListener(15, this));
        editText.addTextChangedListener(new FieldTextWatcher(3, this));
    }

    /**
     * True while the password transformation is on the field, as its callers read it: the click
     * (ClickListener 15) then shows the text, and the watcher (FieldTextWatcher 3) unchecks the icon.
     */
    public static boolean isPasswordVisible(PasswordToggleDelegate delegate) {
        EditText editText = delegate.inputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
