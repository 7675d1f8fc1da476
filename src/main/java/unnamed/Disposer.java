/*
 * Undo action chosen by variant: 0 removes a Runnable from the callbacks of Config2.F, and any
 * other value unregisters a BranchingFunction from the yz3 entry keyed by a string.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Disposer implements rh1 {
  public final byte variant;

  public final Object first;

  public final Object second;

  public Disposer(Object first, Object second, byte variant)
  {
    this.variant = variant;

    this.first = first;

    this.second = second;
  }

  public final void a()
  {
    switch (this.variant)
    {
      case 0:
        ((Config2)first).F.removeCallbacks((Runnable)second);

        return;
      default:
        String str = (String)first;

        BranchingFunction function = (BranchingFunction)second;

        // Under the yz3.b lock, removing the last function drops the map entry and calls
        // stopWatching, so emptied entries are not kept; an absent key does nothing.
        synchronized (yz3.b)
        {
          LinkedHashMap linkedHashMap = yz3.c;

          yz3 observer = (yz3)linkedHashMap.get(str);

          if (observer != null)
          {
            observer.a.remove(function);

            if (observer.a.isEmpty())
            {
              linkedHashMap.remove(str);

              observer.stopWatching();
            }
          }
        }

        return;
    }
  }
}
