package barcode;

import app.fetch.FetchResult;

// Stand-in for the barcode library's bit matrix: wraps ZXing's BitMatrix.
public final class BitMatrix implements FetchResult {
    public final com.google.zxing.common.BitMatrix matrix;

    public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        this.matrix = matrix;
    }
}
