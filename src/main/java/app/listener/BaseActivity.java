/*
 * Base activity that stores itself in the public self field during onCreate, after the super call.
 */
package app.listener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    public BaseActivity self;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.self = this;
    }
}
