package gif;

import frames.FrameDecoder;

// Stand-in for the image loader's GIF drawable: only its state chain down to the frame decoder.
public final class AnimatedImage {
    public final State state;

    public AnimatedImage(FrameDecoder decoder) {
        state = new State(new FrameLoader(decoder));
    }

    public static final class State {
        public final FrameLoader frameLoader;

        State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    public static final class FrameLoader {
        public final Object decoder;

        FrameLoader(Object decoder) {
            this.decoder = decoder;
        }
    }
}
