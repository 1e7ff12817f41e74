/*
 * Picks a concrete writer from the ordinal of the requested format and forwards all arguments,
 * including the format and hints, to that writer's encode. An ordinal without a case fails before
 * any writer is created.
 */
package barcode;

import b0.i_2;

import com.google.zxing.WriterException;

import ia.f_2;
import ia.h_2;
import ia.j_2;
import ia.k_2;
import ia.l_2;
import ia.n_2;
import ia.r_2;

import java.util.Map;

public final class BarcodeWriterDispatcher implements BarcodeWriter {

  @Override
  public fa.b_2 encode(String contents,
                          a_2 format,
                          int width,
                          int height,
                          Map<c_2,?> hints) throws WriterException {

    BarcodeWriter writer;
    // Ordinals follow the declaration order of the format enum, so reordering its constants
    // changes which writer handles each format; ordinals 9, 12, 13 and anything above 15 reach the
    // default branch and throw IllegalArgumentException.
    switch (format.ordinal()) {
      case 0:
        writer = new i_2();
        break;
      case 1:
        writer = new ia.b_2();
        break;
      case 2:
        writer = new f_2();
        break;
      case 3:
        writer = new h_2();
        break;
      case 4:
        writer = new ia.d_2();
        break;
      case 5:
        writer = new d8.f_2();
        break;
      case 6:
        writer = new k_2();
        break;
      case 7:
        writer = new j_2();
        break;
      case 8:
        writer = new l_2();
        break;
      case 10:
        writer = new ja.a_2();
        break;
      case 11:
        writer = new la.a_2();
        break;
      case 14:
        writer = new n_2();
        break;
      case 15:
        writer = new r_2();
        break;
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // A WriterException raised by the chosen writer passes straight to the caller.
    return writer.encode(contents, format, width, height, hints);
  }

}
