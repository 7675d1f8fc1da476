/*
 * Two values for why a dismissal ended: Dismissed or ActionPerformed.
 */
package unnamed;

public enum DismissReason {

    Dismissed,

    ActionPerformed
}
