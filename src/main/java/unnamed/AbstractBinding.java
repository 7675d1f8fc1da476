/*
 * Abstract base joining BindingContract and BindingSource, with no members of its own.
 */
package unnamed;

public abstract class AbstractBinding implements BindingContract, BindingSource {
}
