/*
 * Declares reading into a c21 with a long result, a source accessor, and seeking to an offset.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface Seekable {
  long read(c21 output) throws pt1, EOFException, xo0, InterruptedIOException, qc4, it3, yc2, rn, qx5;

  dq4 getSource();

  void seek(long offset);
}
