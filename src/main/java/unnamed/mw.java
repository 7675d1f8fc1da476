/*
 * Abstract subclass of vz0 that adds no members.
 */
package unnamed;

public abstract class mw extends vz0 {}
