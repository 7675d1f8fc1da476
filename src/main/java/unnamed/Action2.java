/*
 * Declares a no-argument action whose invoke returns an Object result.
 */
package unnamed;

public interface Action2 extends Function2Like {
    Object invoke();
}
