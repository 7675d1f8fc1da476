/*
 * Function from any object to a primitive int, with one abstract method.
 */
package unnamed;

public interface ToIntMapper {
    int toInt(Object input);
}
