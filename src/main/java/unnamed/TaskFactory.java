/*
 * Builds a fresh task object on each zza call and picks its kind by variant; useListener decides
 * whether owner is handed over as a listener, and every kind takes its settings from owner.G.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class TaskFactory implements tda {
  public final byte variant;
  public final yn8 owner;
  public final String name;
  public final boolean useListener;

  public TaskFactory(yn8 owner, String str, boolean z, byte b) {
    this.variant = b;
    this.owner = owner;
    this.name = str;
    this.useListener = z;
  }

  public final uea zza() {
    pka dataSource;
    byte b = this.variant;
    String str = this.name;
    yn8 owner = this.owner;
    boolean z = this.useListener;
    switch (b) {
      case 0: {
        yn8 listener = true != z ? null : owner;
        pm8 settings = owner.G;
        return new ao8(str, listener, settings.d, settings.e, settings.m, settings.n);
      }
      case 1: {
        m99 config = new m99((byte) 11);
        yn8 listener = null;
        if (true == z) {
          listener = owner;
        }
        pm8 settings = owner.G;
        dataSource = new pka(str, settings.d, settings.e, true, config);
        // Variant 1 attaches owner through Y only when useListener is set, instead of passing it
        // to the constructor.
        if (listener != null) {
          dataSource.Y(listener);
        }
        return dataSource;
      }
      default: {
        yn8 listener = true != z ? null : owner;
        pm8 settings = owner.G;
        qn8 task = new qn8(str, listener, settings.d, settings.e, settings.h);
        // Only this default branch records the task, as a WeakReference in owner.W, so that list
        // does not keep the task alive.
        owner.W.add(new WeakReference(task));
        return task;
      }
    }
  }
}
