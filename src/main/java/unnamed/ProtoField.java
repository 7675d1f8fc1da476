/*
 * Annotation that gives a field's tag and integer encoding, which defaults to ow4.DEFAULT.
 */
package unnamed;

public @interface ProtoField {
    ow4 intEncoding() default ow4.DEFAULT;

    int tag();
}
