/*
 * Maps one float value to another as a single-method callback.
 */
package unnamed;

public interface FloatTransform {

    float transform(float value);
}
