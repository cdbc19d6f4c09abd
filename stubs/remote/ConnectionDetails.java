// Stand-in for a service library's connection info, filled field by field.
package remote;

import android.os.Bundle;

import result.Descriptor;

public class ConnectionDetails {

    public Bundle extras;
    public Descriptor[] descriptors;
    public int code;
    public ConnectionSettings settings;
}
