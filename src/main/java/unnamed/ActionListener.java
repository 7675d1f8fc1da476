/*
 * Declares no members of its own, so implementers take on only LoadTask's contract.
 */
package unnamed;

public interface ActionListener extends LoadTask {
}
