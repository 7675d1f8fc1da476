/*
 * Serves several roles, and which one applies depends on the constructor that filled delegate,
 * fixedSize and depth. As an applier it forwards edits to a wrapped Buffer2 and shifts indices by
 * fixedSize only while depth is 0; addItem raises depth and up lowers it. As a sample-size reader
 * it parses a header from a byte cursor and keeps either one fixed size or -1, in which case
 * per-sample sizes are read on demand. Other constructors wrap a hash function for n-gram
 * fingerprints, a transition resolver or a time supplier.
 */
package unnamed;

import android.util.Base64OutputStream;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

public final class OffsetApplier implements Applier, Buffer2, Tracker, Owner {
    public final Object delegate;
    public final int fixedSize;
    public int depth;

    /**
     * resolve and resolveTransition use this delegate, and both cast it to ServerResponse.
     */
    public OffsetApplier(int fixedSize, int maxSize, BinSpec binSpec) {
        this.fixedSize = fixedSize;
        this.depth = maxSize;
        this.delegate = new ServerResponse(new BinParams(fixedSize, maxSize, binSpec));
    }

    public OffsetApplier(ItemSelectionListener reader, androidx.media3.common.Format metadata) {
        Object sampleInfo = reader.data;
        this.delegate = sampleInfo;
        ((ByteCursor) sampleInfo).skip(12);
        int i = ((ByteCursor) sampleInfo).readInt();
        if ("audio/raw".equals(metadata.sampleMimeType)) {
            int r = TimeUtil.bytesPerSample(metadata.pcmEncoding) * metadata.channelCount;
            // For raw PCM the size must be a multiple of bytes per sample times channels. For
            // example, 2 bytes and 2 channels give r = 4, so a read size of 6 (6 % 4 = 2) is
            // replaced by 4.
            if (i % r != 0) {
                BitmapUtils.warn("BoxParsers", "Audio sample size mismatch. stsd sample size: " + r + ", stsz sample size: " + i);
                i = r;
            }
        }
        // A size of 0 means the sizes vary per sample. It is stored as -1, which makes
        // getSampleSizeOrDefault read each size from the cursor.
        this.fixedSize = i == 0 ? -1 : i;
        this.depth = ((ByteCursor) sampleInfo).readInt();
    }

    /**
     * Does the same parse as the ByteCursor constructor but over a ByteScanner; getSampleCount is
     * the reader that matches this delegate.
     */
    public OffsetApplier(BoxReader reader, Format uri) {
        Object sampleInfo = reader.data;
        this.delegate = sampleInfo;
        ((ByteScanner) sampleInfo).skip(12);
        int i = ((ByteScanner) sampleInfo).readInt();
        if ("audio/raw".equals(uri.sampleMimeType)) {
            int r = PcmUtil.bytesPerSample(uri.pcmEncoding) * uri.channelCount;
            if (i % r != 0) {
                // The builder's capacity is both numbers' digit counts plus 66, the combined
                // length of the two fixed text pieces.
                JsonParser.warn("BoxParsers", HashUtil.buildMismatchMessage(r, i, "Audio sample size mismatch. stsd sample size: ", ", stsz sample size: ", new StringBuilder(String.valueOf(r).length() + 66 + String.valueOf(i).length())));
                i = r;
            }
        }
        this.fixedSize = i == 0 ? -1 : i;
        this.depth = ((ByteScanner) sampleInfo).readInt();
    }

    /**
     * Hashing mode. A maxCount outside 0..64 becomes 64 (for example, 100 or -1 becomes 64), and a
     * non-positive maxDepth becomes 1, which is the n-gram length. fixedSize caps the number of
     * distinct n-grams collected.
     */
    public OffsetApplier(int fixedSize, int maxCount, int maxDepth) {
        this.fixedSize = fixedSize;
        if (maxCount > 64 || maxCount < 0) {
            maxCount = 64;
        }
        if (maxDepth <= 0) {
            this.depth = 1;
        } else {
            this.depth = maxDepth;
        }
        this.delegate = new HashFunction(maxCount);
    }

    /**
     * depth keeps its default of 0, so index edits are shifted by fixedSize until addItem is
     * called.
     */
    public OffsetApplier(Buffer2 delegate, int fixedSize) {
        this.delegate = delegate;
        this.fixedSize = fixedSize;
    }

    public OffsetApplier(int size, int capacity, TimeSupplier supplier) {
        this.fixedSize = size;
        this.depth = capacity;
        this.delegate = supplier;
    }

    @Override
    public final void addAtOffset(int index, Object element) {
        // Example: with fixedSize 3 and depth 0, index 2 reaches the delegate as 5; at depth 1 it
        // stays 2.
        int count = 0;
        if (depth == 0) {
            count = fixedSize;
        }
        ((Buffer2)delegate).addAtOffset(index + count, element);
    }

    @Override
    public final void addItem(Object element) {
        // depth is raised before forwarding, so later index edits are no longer offset until up
        // brings depth back to 0.
        depth = depth + 1;
        ((Buffer2)delegate).addItem(element);
    }

    @Override
    public final void flushPending() {
        ((Buffer2)delegate).flushPending();
    }

    @Override
    public final void moveRange(int from, int to, int count) {
        // from and to shift by the same offset, and count is passed unchanged.
        int offset;
        if (depth == 0) {
            offset = fixedSize;
        }
        else {
            offset = 0;
        }
        ((Buffer2)delegate).moveRange(from + offset, offset + to, count);
    }

    @Override
    public final void removeRange(int index, int count) {
        ((Buffer2)delegate).removeRange(
                index + (depth == 0 ? fixedSize : 0),
                count
        );
    }

    /**
     * Sorts items in place, which reorders the caller's list. Each item's id picks a text, which
     * is NFKC-normalized, lower-cased and split into lines, and each line yields overlapping
     * windows of depth words. Distinct windows are collected until the set reaches fixedSize; each
     * is hashed by the HashFunction delegate, and the hash bytes are Base64-encoded into the
     * returned string.
     */
    public final String computeNgramHash(ArrayList texts, ArrayList items) {
        Collections.sort(items, new BoundsComparator((byte) 14));
        HashSet valueSet = new HashSet();
        collect:
        for (int i2 = 0; i2 < items.size(); i2++) {
            // An id outside the range of texts throws IndexOutOfBoundsException.
            CharSequence str = (CharSequence) texts.get(((BoundsRect) items.get(i2)).id);
            String str2 = Normalizer.normalize(str, Normalizer.Form.NFKC).toLowerCase(Locale.US);
            String[] lines = str2.split("\n");
            // split drops trailing empty strings, so a text made only of newlines yields no lines
            // and is skipped.
            if (lines.length == 0) continue;
            for (int i1 = 0; i1 < lines.length; i1++) {
                String line2 = lines[i1];
                // An apostrophe after a space becomes a space. One followed by s and then a space
                // or the line end gets a space inserted before it, and any other apostrophe
                // becomes a space; for example, "bob's car" becomes "bob 's car". The first and
                // last characters are never examined.
                if (line2.contains("'")) {
                    StringBuilder s = new StringBuilder(line2);
                    boolean z = false;
                    int i = 1;
                    while (i + 2 <= s.length()) {
                        if (s.charAt(i) == '\'') {
                            if (s.charAt(i - 1) == ' ') {
                                s.setCharAt(i, ' ');
                                z = true;
                            } else if ((s.charAt(i+1) == 's' || s.charAt(i+1) == 'S') && ((i + 2) == s.length() || s.charAt(i+2) == ' ')) {
                                s.insert(i, ' ');
                                // Moves past the shifted apostrophe and its s so the same
                                // apostrophe is not examined again.
                                i += 2;
                                z = true;
                            } else {
                                s.setCharAt(i, ' ');
                                z = true;
                            }
                        }
                        i++;
                    }
                    String line = z ? s.toString() : null;
                    if (line != null) {
                        line2 = line;
                    }
                }
                String[] split2 = LayoutUtils3.splitWords(line2, true);
                // A line with fewer words than the n-gram length contributes nothing.
                if (split2.length < this.depth) continue;
                int i4 = 0;
                // Slides the window one word at a time; for example, depth 2 over "a b c" gives "a
                // b" and then "b c".
                while (true) {
                    if (i4 >= split2.length) break;
                    String line3 = "";
                    boolean z1 = true;
                    for (int i = 0; i < this.depth && z1; i++) {
                        if (i4+i < split2.length) {
                            if (i > 0) {
                                line3 += " ";
                            }
                            String line4 = split2[i+i4];
                            line3 += line4;
                        } else z1 = false;
                    }
                    // An incomplete n-gram means the line has no more full windows
                    if (!z1) break;
                    valueSet.add(line3);
                    // Stops all collection once fixedSize distinct n-grams are held; repeated
                    // n-grams do not count toward the cap.
                    if (valueSet.size() >= this.fixedSize) break collect;
                    i4++;
                }
                if (valueSet.size() >= this.fixedSize) break collect;
            }
        }
        String result = "";
        ByteArrayOutputStream s = new ByteArrayOutputStream(4096);
        Base64OutputStream base64Stream = new Base64OutputStream(s, 10);
        Iterator hashIterator = valueSet.iterator();
        while (hashIterator.hasNext()) {
            String hashValue = (String) hashIterator.next();
            try {
                // On a write failure the error is logged and no further hashes are added.
                base64Stream.write(((HashFunction)delegate).hash(hashValue));
            } catch (IOException exception) {
                int ignored = zze.zza;
                zzo.zzg("Error while writing hash to byteStream", exception);
                break;
            }
        }
        try {
            // Closing the encoder flushes its final partial block; if that fails, the error is
            // logged and the output written so far is still returned.
            base64Stream.close();
        } catch (IOException exception) {
            int ignored = zze.zza;
            zzo.zzg("HashManager: Unable to convert to Base64.", exception);
        }
        try {
            s.close();
            result = s.toString();
        } catch (IOException exception) {
            int ignored = zze.zza;
            zzo.zzg("HashManager: Unable to convert to Base64.", exception);
        }
        return result;
    }

    @Override
    public final int getDepth() {
        return depth;
    }

    @Override
    public final int getFixedLength() {
        return fixedSize;
    }

    @Override
    public final int getFixedSize() {
        return fixedSize;
    }

    @Override
    public final void up() {
        // An unmatched up only logs a warning: depth still drops, here below zero, and the call is
        // still forwarded.
        if (depth <= 0) {
            Preconditions2.warn("OffsetApplier up called with no corresponding down");
        }
        depth--;
        ((Buffer2)delegate).up();
    }

    @Override
    public final void setAt(int index, Object value) {
        ((Buffer2)delegate).setAt(index + (depth == 0 ? fixedSize: 0), value);
    }

    @Override
    public final Transition resolveTransition(long time, Transition stateAtTime, Transition trajectory, Transition targetState) {
        return ((ServerResponse)delegate).resolveTransition(time, stateAtTime, trajectory, targetState);
    }

    @Override
    public final Object snapshot() {
        return ((Buffer2)delegate).snapshot();
    }

    /**
     * With a fixed size, returns that size. With -1, reads the next int from the ByteScanner, so
     * each call consumes one entry and calls must follow the stored order.
     */
    @Override
    public final int getSampleCount() {
        int i = fixedSize;
        if (i == -1) {
            return ((ByteScanner)delegate).readInt();
        }
        return i;
    }

    @Override
    public final int getSizeValue() {
        return fixedSize;
    }

    @Override
    public final Transition resolve(long time, Transition stateAtTime, Transition trajectory, Transition targetState) {
        return ((ServerResponse)delegate).resolve(time, stateAtTime, trajectory, targetState);
    }

    @Override
    public final int getLevelCount() {
        return depth;
    }

    @Override
    public final int getSampleSizeOrDefault() {
        int i = fixedSize;
        // Same rule as getSampleCount, except the next int is read from a ByteCursor delegate.
        if (i == -1) {
            return ((ByteCursor)delegate).readInt();
        }
        return i;
    }

    @Override
    public final int getLevel() {
        return depth;
    }

    @Override
    public final void bind(BinaryFunction function, Object value) {
        ((Buffer2)delegate).bind(function, value);
    }
}
