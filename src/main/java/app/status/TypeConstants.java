/*
 * Holds one shared EmptyType instance, created once at class load.
 */
package app.status;

import app.remote.EmptyType;

public abstract class TypeConstants {
	
	public static final EmptyType EMPTY_TYPE;
	
	static {
		EMPTY_TYPE = new EmptyType("NULL", 1);
	}
	
}
