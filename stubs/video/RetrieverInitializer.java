package video;

import android.media.MediaMetadataRetriever;

// Stand-in for the image loader's video decoder initializer: gives a MediaMetadataRetriever its data.
public interface RetrieverInitializer {

    void setDataSource(MediaMetadataRetriever retriever, Object data);
}
