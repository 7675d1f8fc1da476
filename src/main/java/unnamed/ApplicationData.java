/*
 * Immutable value describing an application report: its execution, custom attributes, internal
 * keys, background flag, current and other process details, and UI orientation. Equality and
 * hashing cover all seven fields, treating nullable ones as equal when both are null. toBuilder
 * hands the same field values to a fresh ApplicationBuilder so a modified copy can be built.
 */
package unnamed;

import java.util.List;

public final class ApplicationData extends ApplicationReport {

    public final ApplicationExecution execution;

    public final List customAttributes;

    public final List internalKeys;

    public final Boolean background;

    public final ProcessInfo currentProcessDetails;

    public final List appProcessDetails;

    public final int uiOrientation;

    /**
     * Stores every argument as given, so lists are kept by reference and later changes to a passed
     * list show through this object. Only execution is dereferenced without a null check in equals
     * and hashCode, so it must be non-null; the others may be null.
     */
    public ApplicationData(ApplicationExecution execution, List customAttributes, List internalKeys, Boolean background, ProcessInfo currentProcessDetails, List appProcessDetails, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
        this.uiOrientation = uiOrientation;
    }

    /**
     * Copies each field reference into the builder, so the builder shares the same list instances,
     * then sets setFlags to 1 before returning it.
     */
    public final ApplicationBuilder toBuilder() {
        ApplicationBuilder builder = new ApplicationBuilder();
        builder.execution = this.execution;
        builder.customAttributes = this.customAttributes;
        builder.internalKeys = this.internalKeys;
        builder.background = this.background;
        builder.currentProcessDetails = this.currentProcessDetails;
        builder.appProcessDetails = this.appProcessDetails;
        builder.uiOrientation = this.uiOrientation;
        builder.setFlags = 1;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        List attributes;
        List keys;
        Boolean isBackground;
        ProcessInfo processInfo;
        List processDetails;
        if (obj == this) {
            return true;
        }
        if (obj instanceof ApplicationReport) {
            ApplicationData other = (ApplicationData) obj;
            // Fields are compared in declaration order with short-circuiting. Each nullable field
            // matches when both sides are null or equals returns true, and uiOrientation is
            // compared by value.
            if (this.execution.equals(other.execution) && ((attributes = this.customAttributes) != null ? attributes.equals(other.customAttributes) : other.customAttributes == null) && ((keys = this.internalKeys) != null ? keys.equals(other.internalKeys) : other.internalKeys == null) && ((isBackground = this.background) != null ? isBackground.equals(other.background) : other.background == null) && ((processInfo = this.currentProcessDetails) != null ? processInfo.equals(other.currentProcessDetails) : other.currentProcessDetails == null) && ((processDetails = this.appProcessDetails) != null ? processDetails.equals(other.appProcessDetails) : other.appProcessDetails == null) && this.uiOrientation == other.uiOrientation) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running value with the next field's hash (0 for null) and multiplies
        // by 1000003. For example, an execution hash of 0 gives 1000003 * 1000003, which wraps in
        // int arithmetic.
        int executionHash = (this.execution.hashCode() ^ 1000003) * 1000003;
        List attributes = this.customAttributes;
        int attributesHash = (executionHash ^ (attributes == null ? 0 : attributes.hashCode())) * 1000003;
        List keys = this.internalKeys;
        int keysHash = (attributesHash ^ (keys == null ? 0 : keys.hashCode())) * 1000003;
        Boolean isBackground = this.background;
        int backgroundHash = (keysHash ^ (isBackground == null ? 0 : isBackground.hashCode())) * 1000003;
        ProcessInfo processInfo = this.currentProcessDetails;
        int processHash = (backgroundHash ^ (processInfo == null ? 0 : processInfo.hashCode())) * 1000003;
        List processDetails = this.appProcessDetails;
        // uiOrientation is XORed in last without a further multiply, so objects that are equal by
        // equals always give equal hashes.
        return ((processHash ^ (processDetails != null ? processDetails.hashCode() : 0)) * 1000003) ^ this.uiOrientation;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Application{execution=");
        sb.append(this.execution);
        sb.append(", customAttributes=");
        sb.append(this.customAttributes);
        sb.append(", internalKeys=");
        sb.append(this.internalKeys);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", currentProcessDetails=");
        sb.append(this.currentProcessDetails);
        sb.append(", appProcessDetails=");
        sb.append(this.appProcessDetails);
        sb.append(", uiOrientation=");
        // The orientation and the closing brace are handed to appendSuffix together with the
        // builder, which produces the final string.
        return StringOutline.appendSuffix(this.uiOrientation, "}", sb);
    }
}
