/*
 * Paired accessors for one yn2 session held by the implementer.
 */
package unnamed;

public interface SessionProvider {

  /** Returns associated session. */
  yn2 getSession();

  /** Associates the provided session. */
  void setSession(yn2 session);
}
