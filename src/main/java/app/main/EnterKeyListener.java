/*
 * Submits the search box when the Enter key (KeyEvent code 66) arrives. Any other key is left
 * unhandled.
 */
package app.main;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
	
	public final HomeFragment home;
	
	public EnterKeyListener(HomeFragment home) {
		this.home = home;
	}
	
	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == 66) {
			HomeFragment.submitSearch(this.home);
			return true;
		} else {
			return false;
		}
	}
	
}
