// Stand-in for Material's ChipGroup (not on the class path): a row of checkable chips with single and
// required selection, under the member names the first commit uses.
package com.google.android.material.chip;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.listener.ChipToggleListener;

public class ChipGroup extends LinearLayout {

    /** Single selection. */
    public boolean o;
    /** Selection required. */
    public boolean p;
    /** Checked chip id, -1 for none. */
    public int s = View.NO_ID;
    /** Protects against check changes made by the group itself. */
    public boolean t;

    public ChipGroup(Context context) {
        super(context);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof CompoundButton) {
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            ((CompoundButton) child).setOnCheckedChangeListener(new ChipToggleListener(this));
        }
    }

    public List<Integer> getCheckedChipIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child instanceof CompoundButton && ((CompoundButton) child).isChecked()) {
                ids.add(child.getId());
            }
        }
        return ids;
    }

    /** Sets a chip's checked state without reacting to it. */
    public void b(int id, boolean checked) {
        View child = findViewById(id);
        if (child instanceof CompoundButton) {
            t = true;
            ((CompoundButton) child).setChecked(checked);
            t = false;
        }
    }

    /** Records the checked chip id. */
    public static void a(ChipGroup group, int id) {
        group.s = id;
    }
}
