/*
 * Wraps a password input by locating the first EditText and the first ImageView inside a layout.
 * It keeps the text masking and the icon's selected state in step through setVisible.
 */
package app.widget;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.listener.ClickListener;

/**
 * A password field: the EditText inside the given layout and the eye icon beside it, which shows or
 * hides the text (ClickListener kind 10).
 */
public final class InputFieldHolder {

    public final EditText editText;
    public final ImageView toggle;
    /**
     * Mirrors the current state, so the click handler can flip it.
     */
    public boolean visible;

    public InputFieldHolder(View layout) {
        editText = find(layout, EditText.class);
        toggle = find(layout, ImageView.class);
        // The eye icon is optional; without one, masking still works but cannot be toggled by the
        // user.
        if (toggle != null) {
            toggle.setOnClickListener(new ClickListener(10, this));
        }
        // Every field starts masked.
        setVisible(false);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Changing the transformation method re-renders the text, so this moves the cursor back to
        // the end.
        editText.setSelection(editText.length());
        if (toggle != null) {
            toggle.setSelected(visible);
        }
    }

    /**
     * Searches depth-first in child order. The layout itself is checked first, the first match
     * wins, and null means nothing matched.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
