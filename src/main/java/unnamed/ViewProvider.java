/*
 * Contract for supplying a ViewHandle without a checked exception.
 */
package unnamed;

public interface ViewProvider {
    ViewHandle getView();
}
