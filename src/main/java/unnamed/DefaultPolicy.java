/*
 * Defines a layout policy whose dispatch ignores the frame, sender and context, and only passes
 * the request and response to MediaFileResolver.resolve.
 */
package unnamed;

public final class DefaultPolicy extends LayoutPolicy {
    /**
     * The shared instance is built with the arguments 0, 0 and 3.
     */
    public static final DefaultPolicy DEFAULT_INSTANCE = new DefaultPolicy(0, 0, 3);

    @Override
    public final void dispatch(FrameInfo frame, Sender sender, RequestData request, ResponseData response, DispatchContext context) {
        MediaFileResolver.resolve(request, response);
    }

    public DefaultPolicy(int first, int second, int third) {
        super(first, second, third);
    }
}
