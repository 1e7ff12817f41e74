/*
 * Common contract for turning text into an encoded result of a given format and size.
 */
package barcode;

import com.google.zxing.WriterException;

import java.util.Map;

public interface BarcodeWriter {
  fa.b_2 encode(String contents, a_2 format, int width, int height, Map<c_2,?> hints) throws WriterException;
}
