/*
 * Subclass of ClientBase that only passes its host to the base constructor.
 */
package unnamed;

public final class ForwardingDataSourceFactory extends ClientBase {

    public ForwardingDataSourceFactory(DelegateHost dataSourceHost) {
        super(dataSourceHost);
    }
}
