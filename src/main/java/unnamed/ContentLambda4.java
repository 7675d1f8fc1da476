/*
 * Captures every argument of one TimelineComposables.render call so the composable can be run
 * later as a two-argument function. Each call to m passes the stored values, the composer and the
 * adjusted flags, then returns jt6.a.
 */
package unnamed;

public final class ContentLambda4 implements zi2{
    public final BubbleStyle controller;
    public final ClipLayout style;
    public final ji2 onClick;
    public final float width;
    public final float height;
    public final long duration;
    public final ji2 onDismiss;
    public final ji2 onConfirm;
    public final MediaOperation colors;
    public final boolean enabled;
    public final od4 shape;
    /**
     * Passed to render through g75.X after the low bit is set, on every call.
     */
    public final int flags;
    public ContentLambda4(final BubbleStyle controller,final ClipLayout style,final ji2 onClick,final float width,final float height,final long duration,final ji2 onDismiss,final ji2 onConfirm,final MediaOperation colors,final boolean enabled,final od4 shape,final int flags){
        this.controller = controller;
        this.style = style;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.colors = colors;
        this.enabled = enabled;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object m(final Object obj,final Object obj1){
        final kk2 composer;
        composer = (kk2)obj;
        TimelineComposables.render(controller, style, onClick, width, height, duration, onDismiss, onConfirm, colors, enabled, shape, composer, g75.X(flags | 1));
        return jt6.a;
    }
}
