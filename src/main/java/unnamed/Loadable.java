/*
 * Contract for a single load step that may fail with LoadException.
 */
package unnamed;

public interface Loadable {

    void load() throws LoadException;

}
