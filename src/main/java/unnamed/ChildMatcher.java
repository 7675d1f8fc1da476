/*
 * Declares an abstract match test against another ProtoInput at an offset and length.
 */
package unnamed;

public abstract class ChildMatcher extends ProtoInput {

   public abstract boolean matches(ProtoInput other, int offset, int length);

}
