/*
 * Abstract base whose subclasses render one LinkedNode per call.
 */
package unnamed;

public abstract class Renderer2 {
    public abstract void render(LinkedNode node);
}
