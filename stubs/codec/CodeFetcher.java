package codec;

import barcode.BitMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

// Stand-in for the barcode library's EAN-13 writer: hands on to ZXing's EAN13Writer. Formats are numbered
// from 1 in ZXing's BarcodeFormat order (8 = EAN_13, 15 = UPC_A).
public final class CodeFetcher {
    public final int kind;

    public CodeFetcher(int kind) {
        this.kind = kind;
    }

    public BitMatrix fetch(String contents, int format, int width, int height, Map hints) {
        BarcodeFormat[] formats = BarcodeFormat.values();
        if (format < 1 || format > formats.length) {
            throw new IllegalArgumentException("Unknown format " + format);
        }
        return new BitMatrix(new EAN13Writer().encode(contents, formats[format - 1], width, height, hints));
    }
}
