package unnamed;

/**
 * Single-method callback that turns a TaskDispatcher into a ResultValue.
 */
public interface ResultTransformer {
    ResultValue transform(TaskDispatcher dispatcher);
}
