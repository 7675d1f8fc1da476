/*
 * Builds one shared MultiTaskHandler from HandlerSources.DEFAULT when the class is first loaded.
 */
package unnamed;

public final class TransitionDefaults {
    public static final MultiTaskHandler defaultSpec;

    static {
        HandlerSource source = HandlerSources.DEFAULT;
        defaultSpec = new MultiTaskHandler(source, 9);
    }
}
