/*
 * Receives the checksum list produced by PackageManager and turns the first checksum of type 8
 * into one string for a target chosen by kind. Kind 0, which the no-argument constructor sets, and
 * any kind other than 1 pass the bytes through ChecksumFormatter and report an empty string when
 * nothing matches. Kind 1 hex-encodes the bytes itself and reports null instead.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager.OnChecksumsReadyListener;

import java.util.List;

public final class ChecksumCallback implements OnChecksumsReadyListener {
    public final byte kind;
    public final Object target;

    public ChecksumCallback() {
        this.kind = 0;
        this.target = new ChecksumSinkImpl();
    }

    public final void onChecksumsReady(final List list) {
        // The target is cast on every callback, so it must be a ChecksumSinkImpl for kinds 0 and 1
        // and a StringCallback for any other kind.
        switch (this.kind) {
            case 0: {
                if (list == null) {
                    ((ChecksumSinkImpl)this.target).accept("");
                    return;
                }
                // Any throwable inside the try, including one thrown by the target's own accept,
                // is swallowed and replaced by the empty result, so the target can be called a
                // second time.
                try {
                    final int size3 = list.size();
                    for (int l = 0; l < size3; ++l) {
                        final ApkChecksum apkChecksum3 = (ApkChecksum)list.get(l);
                        if (apkChecksum3.getType() == 8) {
                            final ChecksumSink checksumSink2 = (ChecksumSinkImpl)this.target;
                            // A fresh formatter is created from ChecksumFormatter.DEFAULT for each
                            // match and is given the byte count along with the bytes.
                            final ChecksumFormatter checksumFormatter2 = ChecksumFormatter.DEFAULT.create();
                            final byte[] value3 = apkChecksum3.getValue();
                            checksumSink2.accept(checksumFormatter2.format(value3.length, value3));
                            return;
                        }
                    }
                }
                catch (final Throwable ignored) {
                }
                ((ChecksumSinkImpl)this.target).accept("");
                return;
            }
            case 1: {
                final ChecksumSink checksumSink = (ChecksumSinkImpl)this.target;
                if (list == null) {
                    checksumSink.accept(null);
                    return;
                }
                try {
                    final int size2 = list.size();
                    for (int j = 0; j < size2; ++j) {
                        final ApkChecksum apkChecksum2 = (ApkChecksum)list.get(j);
                        if (apkChecksum2.getType() == 8) {
                            final byte[] value2 = apkChecksum2.getValue();
                            // Hex-encode the checksum bytes.
                            final char[] array = new char[value2.length << 1];
                            for (int k = 0; k < value2.length; ++k) {
                                final byte b = value2[k];
                                final char[] array2 = CoroutineBuilder.HEX_DIGITS;
                                final int n = k << 1;
                                // Masking with 0xFF first keeps the index in range for negative
                                // bytes: byte -1 becomes 255, so the high nibble is index 15,
                                // whereas sign extension would shift in ones. A byte 0x3A writes
                                // HEX_DIGITS[3] and then HEX_DIGITS[10].
                                array[n] = array2[(b & 0xFF) >>> 4];
                                array[n + 1] = array2[b & 0xF];
                            }
                            checksumSink.accept(new String(array));
                            return;
                        }
                    }
                    // A list with no type-8 entry yields null, the same as a null list.
                    checksumSink.accept(null);
                    return;
                }
                catch (final Throwable e) {
                    checksumSink.accept(null);
                }
                return;
            }
            default: {
                final StringCallback stringCallback = (StringCallback)this.target;
                if (list == null) {
                    stringCallback.accept("");
                    return;
                }
                try {
                    final int size = list.size();
                    for (int i = 0; i < size; ++i) {
                        final ApkChecksum apkChecksum = (ApkChecksum)list.get(i);
                        if (apkChecksum.getType() == 8) {
                            final ChecksumFormatter checksumFormatter = ChecksumFormatter.DEFAULT.create();
                            final byte[] value = apkChecksum.getValue();
                            stringCallback.accept(checksumFormatter.format(value.length, value));
                            return;
                        }
                    }
                }
                catch (final Throwable ignored) {
                }
                stringCallback.accept("");
                return;
            }
        }
    }

    public ChecksumCallback(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
