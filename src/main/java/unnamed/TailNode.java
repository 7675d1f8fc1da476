/*
 * A ViewRendererBase that keeps an attached flag in step with its mark calls and prints as <tail>.
 */
package unnamed;

public final class TailNode extends ViewRendererBase {
  public boolean attached;

  @Override
  public final void markAttached() {
    attached = true;
  }

  @Override
  public final void markDetached() {
    attached = false;
  }

  @Override
  public final String toString() {
    return "<tail>";
  }
}
