/*
 * Abstract subclass of Delegate that adds no members of its own.
 */
package unnamed;

public abstract class BaseDelegate extends Delegate {}
