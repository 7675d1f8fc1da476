/*
 * Carries two separate item queues, each created empty with its own instance.
 */
package unnamed;

public final class DualQueueState extends CropRectFactory {

    public final ItemQueue firstQueue = new ItemQueue();

    public final ItemQueue secondQueue = new ItemQueue();
}
