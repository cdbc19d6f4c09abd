// Stand-in for Material's dropdown-menu end icon delegate: the checkable end icon opens and closes the
// AutoCompleteTextView's dropdown.
package app.input;

import android.widget.AutoCompleteTextView;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.listener.ClickListener;
import app.main.FieldTextWatcher;

public class EndIconDelegate {

    public final TextInputLayout inputLayout;
    public final CheckedTextView endIconView;
    public boolean dropdownPopupDirty;

    public EndIconDelegate(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
        this.endIconView = inputLayout.endIconView;
        endIconView.setOnClickListener(new ClickListener(14, this));
        inputLayout.getEditText().addTextChangedListener(new FieldTextWatcher(2, this));
    }

    /** The field a dropdown needs: it must be an AutoCompleteTextView. */
    public static AutoCompleteTextView resolveEndIconView(EndIconDelegate delegate, EditText editText) {
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
        return (AutoCompleteTextView) editText;
    }

    /** Icon click: flips the icon and shows or dismisses the dropdown to match. */
    public static void updateDropdown(EndIconDelegate delegate, AutoCompleteTextView editText) {
        if (editText == null) {
            return;
        }
        if (editText.isPopupShowing()) {
            delegate.dropdownPopupDirty = false;
        }
        if (delegate.dropdownPopupDirty) {
            delegate.dropdownPopupDirty = false;
            return;
        }
        delegate.endIconView.setChecked(!delegate.endIconView.isChecked());
        if (delegate.endIconView.isChecked()) {
            editText.requestFocus();
            editText.showDropDown();
        } else {
            editText.dismissDropDown();
        }
    }
}
