/*
 * Immutable value holder of seven flags, an EditUpdate and a CarriedState, with value equality, a
 * matching hash and a field-by-field string form. Instances never change; copy builds a new one,
 * taking each field either from an existing instance or from its own argument according to a bit
 * mask.
 */
package unnamed;

public final class KeepView {
    public final boolean sheet;
    public final boolean leaveAsk;
    public final boolean fromLeave;
    public final boolean guard;
    public final EditUpdate replaced;
    public final boolean kept;
    public final boolean leave;
    public final CarriedState carried;

    // Each set bit of mask keeps the matching field of keepView; "leave" becomes true unless bit 0x40 is set.
    public static KeepView copy(KeepView keepView, boolean sheet, boolean leaveAsk, boolean fromLeave, boolean guard, EditUpdate editUpdate, boolean kept, CarriedState carriedState, int mask) {
        // Bits 1, 2, 4, 8, 16, 32 and 128 select sheet, leaveAsk, fromLeave, guard, replaced, kept
        // and carried. For example, mask 33 keeps sheet and kept from keepView and takes the rest
        // from the arguments, with leave set to true.
        boolean newSheet = (mask & 1) != 0 ? keepView.sheet : sheet;
        boolean newLeaveAsk = (mask & 2) != 0 ? keepView.leaveAsk : leaveAsk;
        boolean newFromLeave = (mask & 4) != 0 ? keepView.fromLeave : fromLeave;
        boolean newGuard = (mask & 8) != 0 ? keepView.guard : guard;
        EditUpdate update = (mask & 16) != 0 ? keepView.replaced : editUpdate;
        boolean newKept = (mask & 32) != 0 ? keepView.kept : kept;
        boolean newLeave = (mask & 64) != 0 ? keepView.leave : true;
        CarriedState carriedState2 = (mask & 128) != 0 ? keepView.carried : carriedState;
        // With mask 0 no field of keepView is read above, so this call is what makes a null
        // keepView throw NullPointerException.
        keepView.getClass();
        return new KeepView(newSheet, newLeaveAsk, newFromLeave, newGuard, update, newKept, newLeave, carriedState2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof KeepView)) {
                return false;
            }
            KeepView keepView = (KeepView) obj;
            // replaced is compared through ObjectUtils.equal, while carried is compared by
            // reference with !=.
            if (this.sheet != keepView.sheet || this.leaveAsk != keepView.leaveAsk || this.fromLeave != keepView.fromLeave || this.guard != keepView.guard || !ObjectUtils.equal(this.replaced, keepView.replaced) || this.kept != keepView.kept || this.leave != keepView.leave || this.carried != keepView.carried) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and adds zero for a null
        // replaced or carried, so equal instances give equal hashes.
        int mix = HashUtils.mix(HashUtils.mix(HashUtils.mix(Boolean.hashCode(this.sheet) * 31, 31, this.leaveAsk), 31, this.fromLeave), 31, this.guard);
        EditUpdate editUpdate = this.replaced;
        int result = HashUtils.mix(HashUtils.mix((mix + (editUpdate == null ? 0 : editUpdate.hashCode())) * 31, 31, this.kept), 31, this.leave);
        CarriedState carriedState = this.carried;
        return result + (carriedState != null ? carriedState.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "KeepView(sheet=" + this.sheet + ", leaveAsk=" + this.leaveAsk + ", fromLeave=" + this.fromLeave + ", guard=" + this.guard + ", replaced=" + this.replaced + ", kept=" + this.kept + ", leave=" + this.leave + ", carried=" + this.carried + ")";
    }

    public KeepView(boolean sheet, boolean leaveAsk, boolean fromLeave, boolean guard, EditUpdate editUpdate, boolean kept, boolean leave, CarriedState carriedState) {
        this.sheet = sheet;
        this.leaveAsk = leaveAsk;
        this.fromLeave = fromLeave;
        this.guard = guard;
        this.replaced = editUpdate;
        this.kept = kept;
        this.leave = leave;
        this.carried = carriedState;
    }
}
