/*
 * Y0 sets owner.observer to this and opens a handle only while owner.state is set; Z0 reverses
 * both steps.
 */
package unnamed;

/** Registers itself with its owner while attached. */
public final class StateObserver extends rw3 {
    public final StateHolder owner;
    public ObserverHandle handle;

    public StateObserver(StateHolder owner) {
      this.owner = owner;
    }

    @Override
    public final void Y0() {
      owner.observer = this;
      if (owner.state != null) {
        handle = Assertions.observe(this, new NodeCallbacks(this, owner, (byte) 7));
      }
    }

    @Override
    public final void Z0() {
      // Leaves owner.observer alone if another observer has replaced this one.
      if (owner.observer == this) {
        owner.observer = null;
      }
      if (handle != null) {
        handle.release();
      }
      handle = null;
    }
  }
