/*
 * Gives subclasses an ActionCallback built with fixed zero and null arguments.
 */
package unnamed;

public abstract class AbstractJobBase extends ActionCallback implements SuspendFunction2 {
    protected AbstractJobBase() {
        super(0, null, null, null, 0);
    }
}
