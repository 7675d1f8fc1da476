/*
 * Subclass of ClientBase that only passes its host to the base constructor.
 */
package unnamed;

public final class ForwardingDataSource extends ClientBase {

    public ForwardingDataSource(DelegateHost dataSourceHost) {
        super(dataSourceHost);
    }
}
