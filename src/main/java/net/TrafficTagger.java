/*
 * Static wrappers around TrafficStats that tag or untag a DatagramSocket with the calling thread's
 * current stats tag; @DoNotInline keeps each call in its own method.
 */
package net;

import android.net.TrafficStats;

import androidx.annotation.DoNotInline;

import java.net.DatagramSocket;
import java.net.SocketException;

public abstract class TrafficTagger {

    @DoNotInline
    public static void tagSocket(DatagramSocket socket) throws SocketException {
        TrafficStats.tagDatagramSocket(socket);
    }

    @DoNotInline
    public static void untagSocket(DatagramSocket socket) throws SocketException {
        TrafficStats.untagDatagramSocket(socket);
    }
}
