/*
 * Deferred getter over a held PermissionsRequestActivity. Each call to a invokes j for kind 0, c
 * for kind 1, or a for any other kind, and returns that call's result.
 */
package unnamed;

import com.torvino.permissions.PermissionsRequestActivity;

public final class PermissionsRequestProvider implements CancelCheck {
    public final byte kind;
    public final PermissionsRequestActivity activity;

    public PermissionsRequestProvider(PermissionsRequestActivity permissionsRequestActivity, byte b) {
        this.kind = b;
        this.activity = permissionsRequestActivity;
    }

    @Override // unnamed.CancelCheck
    public final Object a() {
        byte b = this.kind;
        PermissionsRequestActivity activity = this.activity;
        // The activity method runs on every call, so no result is cached between calls.
        return switch (b) {
            case 0 -> activity.j();
            case 1 -> activity.c();
            default -> activity.a();
        };
    }
}
