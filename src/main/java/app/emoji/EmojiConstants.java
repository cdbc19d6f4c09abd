/*
 * Holds one shared loader instance, created once at class load.
 */
package app.emoji;

import androidx.emoji2.text.m_2;

public abstract class EmojiConstants {
	
	public static final m_2 DEFAULT_LOADER;
	
	static {
		DEFAULT_LOADER = new m_2(1);
	}
	
}
