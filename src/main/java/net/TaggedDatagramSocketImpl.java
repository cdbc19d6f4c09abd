/*
 * Carries a datagram socket's local port and a caller-supplied descriptor in the protected fields
 * that SocketImpl defines. No member here touches the network; each overridden operation throws
 * UnsupportedOperationException instead.
 */
package net;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketImpl;

/**
 * Exposes a datagram socket's port and descriptor through SocketImpl; every operation is unsupported.
 */
public final class TaggedDatagramSocketImpl extends SocketImpl {

    /**
     * The descriptor is stored as given, not checked against the socket. localport is read once,
     * so a later bind of the socket isn't reflected; per DatagramSocket.getLocalPort it is -1 for
     * a closed socket and 0 for an unbound one.
     */
    public TaggedDatagramSocketImpl(DatagramSocket socket, FileDescriptor fd) {
        this.localport = socket.getLocalPort();
        this.fd = fd;
    }

    /**
     * create, connect, bind, listen and accept all throw, so this object can never open or join a
     * connection.
     */
    @Override
    public final void create(boolean stream) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void connect(String host, int port) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void connect(InetAddress address, int port) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void connect(SocketAddress address, int timeout) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void bind(InetAddress host, int port) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void listen(int backlog) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void accept(SocketImpl s) {
        throw new UnsupportedOperationException();
    }

    /**
     * Streams and available() throw as well; data must move through the DatagramSocket itself.
     */
    @Override
    public final InputStream getInputStream() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final OutputStream getOutputStream() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int available() {
        throw new UnsupportedOperationException();
    }

    /**
     * close() throws too, so the socket must be closed through the original DatagramSocket, not
     * this object.
     */
    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void sendUrgentData(int data) {
        throw new UnsupportedOperationException();
    }

    /**
     * Options can't be read or set through this object either.
     */
    @Override
    public final Object getOption(int optID) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setOption(int optID, Object value) {
        throw new UnsupportedOperationException();
    }
}
