/*
 * Base for keyed entries: it keeps the key given at construction. Extension, combining and
 * rebasing are forwarded to ClipModifiers with this entry as the first argument. visit passes the
 * receiver and this entry to the visitor.
 */
package unnamed;

public abstract class AbstractKeyedEntry implements KeyedEntry {
  public final EntryKey key;

  public AbstractKeyedEntry(EntryKey key) {
    this.key = key;
  }

  @Override
  public final EntryKey getKey() {
    return key;
  }

  @Override
  public final Object visit(SuspendFunction2 visitor, Object receiver) {
    return visitor.invoke(receiver, this);
  }

  @Override
  public EntryNode extendWith(EntryKey key) {
    return ClipModifiers.extendWith(this, key);
  }

  @Override
  public final EntryNode combine(EntryNode right) {
    return ClipModifiers.combine(this, right);
  }

  @Override
  public KeyedEntry rebase(EntryKey newKey) {
    return ClipModifiers.rebase(this, newKey);
  }
}
