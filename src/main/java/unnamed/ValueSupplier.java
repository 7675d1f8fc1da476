/*
 * Job that can also produce a value on demand through create.
 */
package unnamed;

public interface ValueSupplier extends Job {
    Object create();
}
