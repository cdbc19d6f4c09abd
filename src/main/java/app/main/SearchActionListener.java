/*
 * Submits the search box when the keyboard's search action (EditorInfo.IME_ACTION_SEARCH, value 3)
 * fires. Returning true consumes it, and any other action is left to default handling.
 */
package app.main;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchActionListener implements TextView.OnEditorActionListener {
	
	public final HomeFragment home;
	
	public SearchActionListener(HomeFragment home) {
		this.home = home;
	}
	
	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == 3) {
			HomeFragment.submitSearch(this.home);
			return true;
		} else {
			return false;
		}
	}
	
}
