package frames;

import java.nio.ByteBuffer;

// Stand-in for the image loader's GIF frame decoder: keeps the raw GIF bytes it decodes from.
public final class FrameDecoder {
    public final ByteBuffer data;

    public FrameDecoder(ByteBuffer data) {
        this.data = data;
    }
}
