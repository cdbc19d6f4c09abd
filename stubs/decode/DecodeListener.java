package decode;

import android.graphics.Bitmap;

import bitmap.BitmapCache;

// Stand-in for the image loader's decode callbacks: told when a bitmap is decoded.
public interface DecodeListener {

    void onDecodeComplete(Bitmap bitmap, BitmapCache cache);
}
