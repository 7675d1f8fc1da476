/*
 * Five distinct shared instances, each built by passing the same byte 22 to the base class.
 */
package unnamed;

public final class ShareAction2 extends AppUiMediaUtils {
    public static final ShareAction2 SHARE_ACTION = new ShareAction2((byte) 22);
    public static final ShareAction2 VIEW_ACTION = new ShareAction2((byte) 22);
    public static final ShareAction2 EDIT_ACTION = new ShareAction2((byte) 22);
    public static final ShareAction2 REMOVE_ACTION = new ShareAction2((byte) 22);
    public static final ShareAction2 SAVE_ACTION = new ShareAction2((byte) 22);

    public ShareAction2(byte b) {
        super(b);
    }
}
