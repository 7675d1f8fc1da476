/*
 * A lifecycle observer whose kind byte picks one of two behaviours, each reading the four untyped
 * slots differently. Kind 0 follows a session: on create it passes the scope in first and a new
 * VideoTrimCoroutine to is7.F, on start it opens the gate in second and resumes pending work in
 * third, on stop it flags third stopped, and on destroy it disposes third. Any other kind waits
 * for the lifecycle to reach the state held in first. It then unregisters from second and
 * completes third with fourth's current time, or with an error if destroy comes first.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleObserverAdapter implements hx2 {
  /**
   * 0 selects the session handling, and any other value selects the wait-for-state handling.
   */
  public final byte kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public LifecycleObserverAdapter(Object first, Object second, Object third, Object fourth, byte kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final void e(kx2 source, ax2 event) {
    Pending pending = null;
    switch (this.kind) {
      case 0:
        switch (event) {
          case ON_CREATE:
            is7.F(
              (AppScope) this.first,
              null,
              qr0.UNDISPATCHED,
              new VideoTrimCoroutine((EditBoxHolder) this.fourth, (SessionHolder) this.third, source, this, null, (byte) 26),
              1
            );
            break;

          case ON_START:
            MicroLrcController microLrcController = (MicroLrcController) this.second;
            if (microLrcController != null) {
              ResumeGate gate = (ResumeGate) microLrcController.gate;
              // Java monitors are re-entrant, so taking gate.lock again inside is allowed. If the
              // gate is already open, nothing happens.
              synchronized (gate.lock) {
                boolean open;
                synchronized (gate.lock) {
                  open = gate.isOpen;
                }
                if (!open) {
                  // Swap the waiting list with the spare one, then resume everything that waited.
                  ArrayList awaiters = (ArrayList) gate.awaiters;
                  gate.awaiters = (ArrayList) gate.spareAwaiters;
                  gate.spareAwaiters = awaiters;
                  gate.isOpen = true;
                  int size = awaiters.size();
                  for (int i = 0; i < size; i++) {
                    ((zp0) awaiters.get(i)).f(jy5.a);
                  }
                  // The old list is emptied after resuming its entries, so it can act as the spare
                  // on the next swap.
                  awaiters.clear();
                }
              }
            }
            SessionHolder playerHolder = (SessionHolder) this.third;
            synchronized (playerHolder.lock) {
              // Only a stopped holder is restarted and its pending item taken. Starting again
              // while not stopped leaves pending null.
              if (playerHolder.stopped) {
                playerHolder.stopped = false;
                pending = playerHolder.takePending();
              }
            }
            // The pending item is resumed after the holder's lock has been released.
            if (pending != null) {
              ((x70) pending).f(jy5.a);
            }
            break;

          case ON_STOP:
            playerHolder = (SessionHolder) this.third;
            synchronized (playerHolder.lock) {
              // Only sets the flag; the start branch above clears it and resumes whatever was
              // pending.
              playerHolder.stopped = true;
            }
            break;

          case ON_DESTROY:
            playerHolder = (SessionHolder) this.third;
            playerHolder.dispose();
            break;

          case ON_PAUSE:
          case ON_RESUME:
          case ON_ANY:
            break;

          default:
            Logger2.reportUnexpected();
            break;
        }
        return;

      default:
        bx2 state = (bx2) this.first;
        int ordinal = state.ordinal();
        // The event that brings the lifecycle up to the awaited state.
        ax2 targetEvent = ordinal != 2
            ? ordinal != 3 ? ordinal != 4 ? null : ax2.ON_RESUME : ax2.ON_START
            : ax2.ON_CREATE;

        // With ordinal 3, for example, only ON_START matches. For any ordinal outside 2 to 4,
        // targetEvent is null and only ON_DESTROY ends the wait.
        if (event == targetEvent) {
          ((nx2) this.second).f(this);
          Object result;
          // A failure in getNowMillis is wrapped in ErrorResult and delivered instead of thrown.
          try {
            TimeSupplier timeSupplier = (TimeSupplier) this.fourth;
            result = timeSupplier.getNowMillis();
          } catch (Throwable t) {
            result = new ErrorResult(t);
          }
          ((x70) this.third).f(result);
        } else if (event == ax2.ON_DESTROY) {
          ((nx2) this.second).f(this);
          ((x70) this.third).f(new ErrorResult(new DestroyedException(null, (byte) 1)));
        }
        return;
    }
  }
}
