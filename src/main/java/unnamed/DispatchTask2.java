/*
 * Runnable that reports through the c81 found at target.b.D.V; the constructor used fixes mode,
 * and run sends code 1021 with collector.P's value for mode 0, otherwise code 1030 with
 * collector.S().
 */
package unnamed;

public final class DispatchTask2 implements Runnable {

  public final byte mode;
  public final ss target;

  public DispatchTask2(ss target, long enqueuesBefore, int count) {
    this.mode = (byte) 0;
    this.target = target;
  }

  public DispatchTask2(ss target, Exception error) {
    // Any mode other than 0 takes the default branch; this constructor is the only one that sets
    // 1.
    this.mode = (byte) 1;
    this.target = target;
  }

  @Override
  public final void run() {
    byte mode = this.mode;
    ss owner = this.target;
    switch (mode) {
      case 0:
        {
          p22 source = owner.b;
          String tag = qu6.a;
          c81 collector = source.D.V;
          collector.T(collector.P((gt3) collector.G.H), 1021, new mr0((byte) 23));
          break;
        }
      default:
        {
          p22 source = owner.b;
          String tag = qu6.a;
          c81 collector = source.D.V;
          collector.T(collector.S(), 1030, new mr0((byte) 22));
          break;
        }
    }
  }
}
