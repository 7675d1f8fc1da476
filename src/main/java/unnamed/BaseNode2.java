/*
 * Abstract node type that combines NodeBase with the Keyed and Sized contracts.
 */
package unnamed;

public abstract class BaseNode2 extends NodeBase implements Keyed, Sized {

}
