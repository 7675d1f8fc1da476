/*
 * Contract for objects that hand out a SourceStream through getSource.
 */
package unnamed;

public interface Source {
    SourceStream getSource();
}
