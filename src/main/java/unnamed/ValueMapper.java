/*
 * Function-like type that maps one value to another through transform.
 */
package unnamed;

public interface ValueMapper extends Function2Like {

    Object transform(Object v);
}
