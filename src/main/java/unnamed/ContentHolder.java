/*
 * Extends kx2 with a single accessor, getBody, returning an s58.
 */
package unnamed;

public interface ContentHolder extends kx2 {
  s58 getBody();
}
