/*
 * Reads an 8-byte header as an int id followed by a size. Two parallel entry points serve
 * different reader and scratch-buffer types, and each fills the scratch array, rewinds it to 0 and
 * then decodes.
 */
package unnamed;

import java.io.IOException;

public final class AtomHeader {
   public final int id;
   public final long size;

   /**
    * The constructor takes size before id, the reverse of both the field order and the order in
    * which they are read.
    */
   public AtomHeader(long size, int id) {
      super();
      this.id = id;
      this.size = size;
   }

   // reads the 8-byte header: an int id followed by the size
   public static AtomHeader peek(m91 input, he4 scratch) throws IOException {
      input.k(scratch.a, 0, 8, false);
      scratch.M(0);
      int id = scratch.m();
      long size = scratch.q();
      return new AtomHeader(size, id);
   }

   public static AtomHeader peekInput(qi7 input, je9 scratch) throws IOException {
      input.d0(scratch.a, 0, 8, false);
      scratch.D(0);
      int id = scratch.b();
      long size = scratch.a();
      return new AtomHeader(size, id);
   }
}
