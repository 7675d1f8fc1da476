/*
 * Packet filter that never skips and accepts a packet only when it is non-null, not the default
 * instance, and its header key's type and value match a constant byte pattern. Each rejection
 * reports its own code before returning false.
 */
package unnamed;

public final class PacketValidator implements PacketFilter {

    public final ErrorReporter reporter;

    @Override
    public final boolean shouldSkip(Packet packet) {
        return false;
    }

    @Override
    public final boolean isValid(Packet packet) {
        ErrorReporter reporter = this.reporter;

        // An empty default packet is rejected the same way as null, with code 20204; a header
        // mismatch below reports 20206.
        if (packet == null || packet.equals(Packet.getDefaultInstance())) {
            reporter.report(20204);
            return false;
        }

        if (!ViewUtils.matchesHeader(
                (short)packet.getHeader().getKey().getType(),
                packet.getHeader().getKey().getValue(),
                MediaUiUtils.buildConstantBytes())) {
            reporter.report(20206);
            return false;
        }
        return true;
    }

    public PacketValidator(ErrorReporter reporter) {
        this.reporter = reporter;
    }
}
