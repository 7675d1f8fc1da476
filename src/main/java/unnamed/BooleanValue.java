package unnamed;

/**
 * A simple {@link Progress} that wraps a boolean value.
 */
public final class BooleanValue implements Progress {
  public final boolean value;

  public BooleanValue(boolean value) {
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return value;
  }
}
