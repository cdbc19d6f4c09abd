/*
 * Ties an event handler to a HomeFragment, which registers it on attach.
 */
package app.main;

import app.event.AbstractEventHandler;

public final class HomeFragmentHolder extends AbstractEventHandler {
	
	public final HomeFragment home;
	
	public HomeFragmentHolder(HomeFragment home) {
		this.home = home;
	}
	
}
