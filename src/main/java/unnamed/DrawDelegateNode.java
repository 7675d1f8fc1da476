/*
 * Drawing node that hands each drawContent call to a replaceable delegate function.
 */
package unnamed;

public final class DrawDelegateNode extends ViewRendererBase implements DrawingNode {
    public ValueMapper drawDelegate;

    @Override
    public final void drawContent(DrawingScope scope) {
        this.drawDelegate.transform(scope);
    }
}
