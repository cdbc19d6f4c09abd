/*
 * Sets up the main screen: it runs a DeferredTask built with 8 and this activity through
 * DBHelper.run and, on a fresh start, places a HomeFragment in the container.
 */
package com.garralia.gigabro.ui;

import android.os.Bundle;

import androidx.activity.DeferredTask;

import com.garralia.gigabro.R;
import com.garralia.gigabro.db.DBHelper;

import app.listener.BaseActivity;

import app.main.HomeFragment;

public class MainActivity extends BaseActivity {

    public static final int STATE_NONE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.main_activity);

        DBHelper.run(new DeferredTask(8,this));

        // A null bundle marks a fresh start; on recreation the fragment manager restores its own
        // fragments, so HomeFragment is added only here, and commitNow applies it at once.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new HomeFragment())
                    .commitNow();
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


}
