/*
 * Wraps another TypeAdapter so that null is allowed on both read and write. Non-null values are
 * passed to the delegate, and the descriptor is the delegate's descriptor marked as nullable.
 */
package unnamed;

public final class NullableAdapter implements TypeAdapter {
    public final TypeAdapter delegate;
    public final NullableDescriptor descriptor;

    public NullableAdapter(TypeAdapter typeAdapter) {
        typeAdapter.getClass();
        this.delegate = typeAdapter;
        // The descriptor is built once here, so getDescriptor always returns the same instance.
        this.descriptor = new NullableDescriptor(typeAdapter.getDescriptor());
    }

    @Override
    public final Object read(JsonInput jsonInput) {
        // When the input has no value, the result is null and the delegate is never called.
        if (jsonInput.hasValue()) {
            return jsonInput.readWith(this.delegate);
        }
        return null;
    }

    @Override
    public final void write(JsonOutput jsonOutput, Object obj) {
        if (obj == null) {
            jsonOutput.writeNull();
        } else {
            jsonOutput.writeWith(this.delegate, obj);
        }
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    /**
     * Two wrappers are equal when their delegates are equal, which matches hashCode using the
     * delegate's hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NullableAdapter.class != obj.getClass()) {
            return false;
        }
        NullableAdapter nullableAdapter = (NullableAdapter) obj;
        if (!ObjectUtils.equals(this.delegate, nullableAdapter.delegate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
