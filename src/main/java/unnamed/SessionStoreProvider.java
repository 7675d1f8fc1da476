/*
 * Store provider that also exposes a session future task and a store.
 */
package unnamed;

public interface SessionStoreProvider extends BaseStoreProvider {

    FutureTask getSession();

    Store getStore();
}
