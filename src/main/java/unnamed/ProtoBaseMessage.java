/*
 * An abstract ChannelFactory subtype that adds no members of its own.
 */
package unnamed;

public abstract class ProtoBaseMessage extends ChannelFactory {
}
