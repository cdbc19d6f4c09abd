/*
 * Handles checked-state changes of compound buttons by mode. Modes 0 and 1 store the
 * browser-history and system-settings auto-sync switches in app preferences. Mode 2, set by the
 * ChipGroup constructor, updates the owning ChipGroup's state for the toggled chip id.
 */
package app.listener;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.garralia.gigabro.MyApp;
import com.google.android.material.chip.ChipGroup;
import app.login.UserSession;

public final class ChipToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Not final because the ChipGroup constructor assigns it again after delegating.
     */
    public int mode;
    /**
     * Typed as KeyEvent.Callback, which every View implements, so a ChipGroup fits; only mode 2
     * casts it back.
     */
    public final KeyEvent.Callback chipGroup;

    public ChipToggleListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.chipGroup = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                UserSession.getInstance().getClass();
                MyApp.instance.preferences.putBoolean("key_auto_sync_browser_history", isChecked);
                return;
            case 1:
                UserSession.getInstance().getClass();
                MyApp.instance.preferences.putBoolean("key_auto_sync_system_settings", isChecked);
                return;
            default:
                ChipGroup chipGroup = (ChipGroup) this.chipGroup;
                if (chipGroup.t) {
                    return;
                }
                if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.p) {
                    chipGroup.b(compoundButton.getId(), true);
                    chipGroup.s = compoundButton.getId();
                    return;
                }
                // From here the ChipGroup's own fields decide the outcome; the listener passes the
                // toggled id when checked, and -1 when the unchecked id equals s.
                int id = compoundButton.getId();
                if (isChecked) {
                    int i = chipGroup.s;
                    if (!(i == -1 || i == id || !chipGroup.o)) {
                        chipGroup.b(i, false);
                    }
                    ChipGroup.a(chipGroup, id);
                } else if (chipGroup.s == id) {
                    ChipGroup.a(chipGroup, -1);
                }
                return;
        }
    }

    public ChipToggleListener(ChipGroup chipGroup) {
        this((KeyEvent.Callback) chipGroup, 2);
        this.mode = 2;
    }
}
