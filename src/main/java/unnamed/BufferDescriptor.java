/*
 * Holds width, height, depth, channel count, flags and a data reference, set either through the
 * full constructor or by direct field assignment after the empty one, and build() passes them to a
 * new ColorInfo.
 */
package unnamed;

public final class BufferDescriptor {
  public int width;
  public int height;
  public int flags;

  public int depth;
  public int channels;

  public Cloneable data;

  /**
   * The first flags argument is not stored; the flags field takes flags2.
   */
  public BufferDescriptor(int flags, int width, int height, int depth, int channels, int flags2, byte[] data) {
    this.width = width;
    this.height = height;
    this.depth = depth;
    this.channels = channels;
    this.data = data;
    this.flags = flags2;
  }

  public BufferDescriptor() {}

  /**
   * data must refer to a byte array by now, or the cast throws ClassCastException.
   */
  public final ColorInfo build() {
    return new ColorInfo(
                width,
                height,
                depth,
                (byte[]) data,
                channels,
                flags
    );
  }

}
