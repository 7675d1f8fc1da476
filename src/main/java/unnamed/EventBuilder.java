/*
 * A holder whose untyped slots are cast differently by each method. build reads them as the parts
 * of a qw event, and f reads two strings from a ThanksMessage in slotE into an su7. start, a and g
 * drive a u22 player in slotF, using a source made from slotD and slotG. The bits field is the
 * timestamp-set flag in build and a state code in the player methods.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EventBuilder implements wp {
    public Object slotD;
    public Object slotE;
    public Object slotF;
    public Object slotG;
    public Object type;
    public long timestamp;
    public byte bits;

    @Override
    public final void a() {
        ((u22) slotF).c1();
        // Resets the state code after the player's c1 call.
        bits = (byte) 0;
    }

    public final qw build() {
        // Needs bits equal to 1 and a non-null type, app and device. slotF and slotG may be null.
        if (bits == 1 && (String) type != null && (ApplicationData) slotD != null && (cx) slotE != null) {
            return new qw(timestamp, (String) type, (ApplicationData) slotD, (cx) slotE, (dx) slotF, (hx) slotG);
        }
        // Lists every missing property. For example, bits 0 and a null type give " timestamp
        // type".
        StringBuilder sb = new StringBuilder();
        if ((bits & 1) == 0) {
            sb.append(" timestamp");
        }
        if ((String) type == null) {
            sb.append(" type");
        }
        if ((ApplicationData) slotD == null) {
            sb.append(" app");
        }
        if ((cx) slotE == null) {
            sb.append(" device");
        }
        CoroutineErrors.x(ComposeNodeCleaner.o("Missing required properties:", sb));
        // Reached only if CoroutineErrors.x returns normally.
        return null;
    }

    @Override
    public final mw2 f() {
        su7 builder = new su7(4, (byte) 7);
        ThanksMessage message = (ThanksMessage) slotE;
        String str = (String) message.F;
        if (str != null) {
            // Fields 1 and 2 are written only when the matching string is non-null.
            builder.r(1, str);
        }
        String str2 = (String) message.G;
        if (str2 != null) {
            builder.r(2, str2);
        }
        return builder.g(true);
    }

    @Override
    public final int g(sr4 positionHolder) {
        // A position is computed only when bits is 2. The timestamp is divided by 1000 (2500000
        // gives 2500), capped by the player's O() through min, then passed to StringTable.X. The
        // state code is returned in every case.
        if (bits == 2) {
            long j = timestamp;
            long j2 = j / 1000;
            positionHolder.a = StringTable.X(Math.min(((u22) slotF).O(), j2), j2);
        }
        return bits;
    }

    @Override
    public final void start() {
        u22 player = (u22) slotF;
        ft3 sourceFactory = (ft3) slotG;
        yw1 item = (yw1) slotD;
        l10 source = sourceFactory.c(item.a);
        UnitConverter unitConverter = item.g;
        // A non-default converter wraps the source in nv5 together with the item's a.e value.
        if (unitConverter != UnitConverter.DEFAULT_CONVERTER) {
            source = new nv5(source, unitConverter, item.a.e);
        }
        player.r1();
        List list = Collections.singletonList(source);
        player.r1();
        player.r1();
        player.g1(list, -1, -9223372036854775807L, true);
        player.b();
        // Marks the player as started. a() sets the code back to 0.
        bits = (byte) 1;
    }
}
