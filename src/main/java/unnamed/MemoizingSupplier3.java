package unnamed;

import java.io.Serializable;

/**
 * Supplier that asks its delegate once and then keeps returning the cached value.
 */
public final class MemoizingSupplier3 implements vb5, Serializable {
  public final vb5 delegate;
  public transient volatile boolean initialized;

  // "value" does not need to be volatile; visibility piggy-backs
  // on volatile read of "initialized".
  public transient Object value;

  public MemoizingSupplier3(vb5 delegate) {
    delegate.getClass();
    this.delegate = delegate;
  }

  private Object readResolve() {
    return new MemoizingSupplier3(delegate);
  }

  @Override
  public final Object get() {
    // A 2-field variant of Double Checked Locking.
    if (!initialized) {
      synchronized (lock) {
        if (!initialized) {
          Object t = delegate.get();
          value = t;
          initialized = true;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public final String toString() {
    return "Suppliers.memoize("
        + (initialized ? "<supplier that returned " + value + ">" : delegate)
        + ")";
  }

  public final transient Object lock = new Object();
}
