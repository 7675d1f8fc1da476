/*
 * Builder subclass that adds nothing, handing the engine straight to AbstractMessageBuilder.
 */
package unnamed;

public final class PassthroughEffect extends AbstractMessageBuilder {

    public PassthroughEffect(MessageBase engine) {
        super(engine);
    }
}
