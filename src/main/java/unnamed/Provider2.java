/*
 * Exposes a single LoadTask through getSource; each implementation decides how it is obtained.
 */
package unnamed;

public interface Provider2 {
    LoadTask getSource();
}
