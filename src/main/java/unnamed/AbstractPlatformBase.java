/*
 * Abstract base that always passes mode 0 to its parent's constructor.
 */
package unnamed;

public abstract class AbstractPlatformBase extends PlatformElementBase implements PlatformElement {
  public static final int DEFAULT_MODE = 0;

  protected AbstractPlatformBase() {
    super(0);
  }
}
