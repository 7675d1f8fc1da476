/*
 * Reads motion samples from its input stream and hands each decoded three-float vector to a
 * listener set through message 8, with a timestamp relative to K. C pulls samples until it is
 * about 100 ms ahead of the playback position. t and r both call the listener's b, and t also
 * resets the read position.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class MotionDataRenderer extends cz {
    public o70 listener;
    public final zz0 motionSamplingBuffer;
    public final et3 scratchBuffer;
    public long sampleTimeUs;

    public MotionDataRenderer() {
        super(6);
        this.motionSamplingBuffer = new zz0(1);
        this.scratchBuffer = new et3();
    }

    @Override
    public final void d(int i, Object obj) {
        // Other message types are ignored, and a null object clears the listener.
        if (i == 8) {
            this.listener = (o70) obj;
        }
    }

    @Override
    public final void t(long j, boolean z, boolean z2) {
        // Long.MIN_VALUE makes the next C call read from the first available sample.
        this.sampleTimeUs = Long.MIN_VALUE;
        o70 motionListener = this.listener;
        if (motionListener != null) {
            motionListener.b();
        }
    }

    @Override
    public final void r() {
        o70 motionListener = this.listener;
        if (motionListener != null) {
            motionListener.b();
        }
    }

    @Override
    public final void C(long j, long j2) {
        // Reads ahead by 100000 us: at position 2,000,000 it keeps reading until a sample at or
        // past 2,100,000 has been taken.
        while (!m() && this.sampleTimeUs < j + 100000) {
            zz0 sampleBuffer = this.motionSamplingBuffer;
            sampleBuffer.e();
            ci2 formatHolder = this.C;
            formatHolder.F();
            // Stops when no sample was read (B did not return -4) or when the buffer carries flag
            // 4.
            if (B(formatHolder, sampleBuffer, 0) != -4 || sampleBuffer.c(4)) {
                return;
            }
            long j3 = sampleBuffer.G;
            this.sampleTimeUs = j3;
            // Samples before L are consumed but not delivered.
            boolean z = j3 < this.L;
            if (this.listener != null && !z) {
                sampleBuffer.i();
                ByteBuffer buffer = sampleBuffer.E;
                String utilConstant = qz5.a;
                float[] parseMotionData;
                // A motion sample is a 4 byte header followed by three little-endian floats
                if (buffer.remaining() != 16) {
                    parseMotionData = null;
                } else {
                    byte[] array = buffer.array();
                    int limit = buffer.limit();
                    et3 scratch = this.scratchBuffer;
                    scratch.K(limit, array);
                    // Positions the scratch reader past the header, at arrayOffset plus 4.
                    scratch.M(buffer.arrayOffset() + 4);
                    parseMotionData = new float[3];
                    for (int i = 0; i < 3; i++) {
                        parseMotionData[i] = Float.intBitsToFloat(scratch.o());
                    }
                }
                if (parseMotionData != null) {
                    this.listener.a(this.sampleTimeUs - this.K, parseMotionData);
                }
            }
        }
    }
}
