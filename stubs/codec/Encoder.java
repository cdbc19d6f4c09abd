package codec;

import java.io.File;

// Stand-in for the image loader's resource encoder: writes a resource to a file and names its strategy.
public interface Encoder {

    int getEncodeStrategy(EncodeOptions options);

    boolean encode(Object data, File file, EncodeOptions options);
}
