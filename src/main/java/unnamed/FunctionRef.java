/*
 * Holds a reference to a named method with a fixed arity, reusing the name, signature, receiver
 * and owner kept by ReflectionHelper. Equality against another FunctionRef compares those four
 * values. Against any other ReflectedFunction, the comparison is handed to that object using the
 * cached reflected form. hashCode and toString build their results from the same stored fields.
 */
package unnamed;

public class FunctionRef extends ReflectionHelper implements ArityFunction, ReflectedFunction, FunctionMarker {
    public final byte arity;

    /**
     * Bit 0 of flags becomes the superclass's boolean argument. Arity is narrowed to a byte, so
     * only values from -128 to 127 come back unchanged from getArity.
     */
    public FunctionRef(int arity, Object receiver, Class containerClass, String methodName, String methodSig, int flags) {
        super(receiver, containerClass, methodName, methodSig, (flags & 1) == 1);
        this.arity = (byte) arity;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final boolean equals(Object o) {
        ReflectedFunction ln = this;
        if (o != this) {
            if (o instanceof FunctionRef) {
                ReflectionHelper other = (FunctionRef) o;
                if (name.equals(other.name) && signature.equals(other.signature)
                        && Objects2.areEqual(receiver, other.receiver) && getOwner().equals(other.getOwner())) {
                    return true;
                }
            } else if (o instanceof ReflectedFunction) {
                ReflectedFunction ln1 = reflected;
                if (ln1 == null) {
                    computeReflected();
                    reflected = this;
                } else {
                    ln = ln1;
                }
                // The other object's equals decides the result, compared with the cached reflected
                // value or with this.
                return o.equals(ln);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        getOwner();
        // Computes hash = combine(ownerHash * 31, 31, name) + signatureHash. The receiver is left
        // out, so FunctionRefs that compare equal still hash alike.
        int j = HashHelper.combine(getOwner().hashCode() * 31, 31, name);
        return signature.hashCode() + j;
    }

    @Override
    public final String toString() {
        ReflectedFunction ln = reflected;
        if (ln == null) {
            computeReflected();
            reflected = this;
            ln = this;
        }
        if (ln != this) {
            return ln.toString();
        }
        String s = name;
        // "<init>" is the JVM method name for constructors, so these get the constructor wording.
        if ("<init>".equals(s)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return StringHelper.concat("function ", s, " (Kotlin reflection is not available)");
    }

    public FunctionRef(int arity, Class containerClass, String methodName, String methodSig, int flags) {
        // Binds EmptyReceiver.INSTANCE as the receiver.
        this(arity, EmptyReceiver.INSTANCE, containerClass, methodName, methodSig, flags);
    }
}
