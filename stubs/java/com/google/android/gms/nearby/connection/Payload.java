// Stand-in for Nearby Connections' Payload (the library is not served): bytes or a stream sent to a
// connected endpoint. A stream is read whole when it is sent.
package com.google.android.gms.nearby.connection;

import java.io.InputStream;

public final class Payload {
    public interface Type {
        int BYTES = 1;
        int STREAM = 3;
    }

    public static final class Stream {
        private final InputStream input;

        private Stream(InputStream input) {
            this.input = input;
        }

        public InputStream asInputStream() {
            return input;
        }
    }

    private final int type;
    private final byte[] bytes;
    private final Stream stream;

    private Payload(int type, byte[] bytes, Stream stream) {
        this.type = type;
        this.bytes = bytes;
        this.stream = stream;
    }

    public static Payload fromBytes(byte[] bytes) {
        return new Payload(Type.BYTES, bytes, null);
    }

    public static Payload fromStream(InputStream input) {
        return new Payload(Type.STREAM, null, new Stream(input));
    }

    public int getType() {
        return type;
    }

    public byte[] asBytes() {
        return bytes;
    }

    public Stream asStream() {
        return stream;
    }
}
