/*
 * Checks the lowercase hex MD5 digest sent in place of a password, and that the device id is read
 * from secure settings.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.garralia.gigabro.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {

    @Test
    public void passwordIsSentAsItsMd5Hex() {
        // The expected value is the MD5 of "abc" written as 32 lowercase hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", d_2.md5("abc"));
    }

    @Test
    public void androidIdComesFromSecureSettings() {
        // Writing ANDROID_ID first gives the read a known value to return.
        Settings.Secure.putString(MyApp.instance.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", d_2.androidId());
    }
}
