/*
 * Callable that runs one storage query on the engine at service.D, picking j2 or n2 by variant and
 * passing the three strings in order.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
  public final byte variant;
  public final nra service;
  public final String first;
  public final String second;
  public final String third;

  public QueryCallable(nra owner, String str, String str2, String str3, byte b) {
    this.variant = b;
    this.service = owner;
    this.first = str;
    this.second = str2;
    this.third = str3;
  }

  public final Object call() {
    // Variants 0 and 1 both call j2, while 2 and every other byte call n2; each branch first calls
    // engine.T(), then a1b.S on engine.F, before the query.
    switch (this.variant) {
      case 0:
        a1b engine = this.service.D;
        engine.T();
        qk9 storage = engine.F;
        a1b.S(storage);
        return storage.j2(this.first, this.second, this.third);
      case 1:
        a1b engine2 = this.service.D;
        engine2.T();
        qk9 storage2 = engine2.F;
        a1b.S(storage2);
        return storage2.j2(this.first, this.second, this.third);
      case 2:
        a1b engine3 = this.service.D;
        engine3.T();
        qk9 storage3 = engine3.F;
        a1b.S(storage3);
        return storage3.n2(this.first, this.second, this.third);
      default:
        a1b engine4 = this.service.D;
        engine4.T();
        qk9 storage4 = engine4.F;
        a1b.S(storage4);
        return storage4.n2(this.first, this.second, this.third);
    }
  }
}
