/*
 * Wraps one nullable string as client options with value-based equality; EMPTY holds null.
 */
package app.remote;

import java.util.Arrays;

import api.ClientOptions;

public final class StringKey implements ClientOptions {
    public static final StringKey EMPTY = new StringKey(null);

    public final String value;

    public StringKey(String s) {
        this.value = s;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StringKey)) return false;
        StringKey that = (StringKey) obj;
        String myValue = this.value;
        String theirValue = that.value;
        return com.bumptech.glide.RequestSender.equal(myValue, theirValue);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so equal values hash alike and a null value, as in EMPTY,
        // hashes to 31.
        return Arrays.hashCode(new Object[]{this.value});
    }

}
