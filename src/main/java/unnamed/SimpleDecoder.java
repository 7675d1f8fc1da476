/*
 * Runs decoding on its own thread through a bounded handoff of input and output buffers, all
 * guarded by lock. Callers take an empty input with e, return it filled through f or g, collect
 * results with b and give each back through n. Each l call pairs the oldest queued input with a
 * free output, decodes with k outside the lock, then queues or discards the output.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class SimpleDecoder implements d71 {
    public final Object lock = new Object();
    public final uo5 decodeThread;
    public long outputStartTimeUs = -9223372036854775807L;
    public final ArrayDeque queuedInputBuffers = new ArrayDeque();
    public final ArrayDeque queuedOutputBuffers = new ArrayDeque();
    /**
     * The available arrays work as stacks: each count is the number of free buffers and also the
     * index of the next slot to push.
     */
    public int availableInputCount;
    public final h71[] availableInputBuffers;
    public int availableOutputCount;
    public final i71[] availableOutputBuffers;
    public h71 currentInput;
    /**
     * A decode error is stored here and rethrown by every later call to e, f and b; no method of
     * this class resets it.
     */
    public f71 exception;
    public boolean flushed;
    public boolean released;

    /**
     * The caller's arrays become the pools, and every slot is overwritten with h() or i(), so all
     * buffers start out free.
     */
    public SimpleDecoder(h71[] inputBuffers, i71[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        this.availableInputCount = inputBuffers.length;
        for (int i = 0; i < this.availableInputCount; i++) {
            this.availableInputBuffers[i] = h();
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputCount = outputBuffers.length;
        for (int i2 = 0; i2 < this.availableOutputCount; i2++) {
            this.availableOutputBuffers[i2] = i();
        }
        this.decodeThread = new uo5(this);
        this.decodeThread.start();
    }

    public final boolean l() throws InterruptedException {
        h71 inputBuffer;
        i71 outputBuffer;
        boolean z;
        boolean z2;
        synchronized (this.lock) {
            // Waits until the decoder is released, or until a queued input and a free output both
            // exist; f, n and a call notify to wake it.
            while (!this.released && (this.queuedInputBuffers.isEmpty() || this.availableOutputCount <= 0)) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            h71 firstInput = (h71) this.queuedInputBuffers.removeFirst();
            i71[] outputBuffers = this.availableOutputBuffers;
            int i = this.availableOutputCount - 1;
            this.availableOutputCount = i;
            outputBuffer = outputBuffers[i];
            // Reading flushed and clearing it under the lock passes reset = true to k exactly once
            // after a flush.
            z = this.flushed;
            this.flushed = false;
            inputBuffer = firstInput;
        }
        // Flag 4 on the input is copied to the output, and k is skipped for that buffer.
        if (inputBuffer.d(4)) {
            outputBuffer.a(4);
        } else {
            outputBuffer.F = inputBuffer.J;
            if (inputBuffer.d(134217728)) {
                outputBuffer.a(134217728);
            }
            long j = inputBuffer.J;
            synchronized (this.lock) {
                long j2 = this.outputStartTimeUs;
                // A buffer earlier than outputStartTimeUs is marked G and later released instead
                // of queued: with a start of 1000, a timestamp of 900 is dropped and 1000 is kept,
                // while the initial value turns the check off.
                z2 = j2 == -9223372036854775807L || j >= j2;
            }
            if (!z2) {
                outputBuffer.G = true;
            }
            f71 decodeError = null;
            // RuntimeException and OutOfMemoryError are turned into an f71 by j, and a stored
            // error ends this step with false.
            try {
                decodeError = k(inputBuffer, outputBuffer, z);
            } catch (RuntimeException e) {
                decodeError = j(e);
            } catch (OutOfMemoryError e2) {
                decodeError = j(e2);
            }
            if (decodeError != null) {
                synchronized (this.lock) {
                    this.exception = decodeError;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            try {
                // If flush ran while k was decoding, flushed is set again and this output is
                // released instead of queued.
                if (this.flushed) {
                    outputBuffer.h();
                } else if (outputBuffer.G) {
                    outputBuffer.h();
                } else {
                    this.queuedOutputBuffers.addLast(outputBuffer);
                }
                // On this path the input buffer goes back onto its stack after the output has been
                // settled.
                inputBuffer.f();
                h71[] inputBuffers = this.availableInputBuffers;
                int i2 = this.availableInputCount;
                this.availableInputCount = i2 + 1;
                inputBuffers[i2] = inputBuffer;
            } catch (Throwable th) {
                throw th;
            }
        }
        return true;
    }

    public abstract f71 k(h71 inputBuffer, i71 outputBuffer, boolean reset);

    @Override
    public final void g(Object obj) throws f71 {
        f((h71) obj);
    }

    public h71 h() {
        return new h71(1);
    }

    public abstract i71 i();

    public f71 j(Throwable th) {
        return new ConfigurationException("Unexpected decode error", th);
    }

    @Override
    public final void a() {
        synchronized (this.lock) {
            // Setting released under the lock and notifying lets a waiting l return false; an
            // interrupt during join is re-asserted on the current thread.
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException unused) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final Object e() throws f71 {
        h71 inputBuffer;
        synchronized (this.lock) {
            try {
                f71 error = this.exception;
                if (error != null) {
                    throw error;
                }
                // mc9.A receives currentInput == null, so a second dequeue before the first buffer
                // is queued breaks that condition; an empty pool returns null and leaves
                // currentInput null.
                mc9.A(this.currentInput == null);
                int i = this.availableInputCount;
                if (i == 0) {
                    inputBuffer = null;
                } else {
                    h71[] inputBuffers = this.availableInputBuffers;
                    int i2 = i - 1;
                    this.availableInputCount = i2;
                    inputBuffer = inputBuffers[i2];
                }
                this.currentInput = inputBuffer;
            } catch (Throwable th) {
                throw th;
            }
        }
        return inputBuffer;
    }

    public final void f(h71 inputBuffer) throws f71 {
        synchronized (this.lock) {
            try {
                f71 error = this.exception;
                if (error != null) {
                    throw error;
                }
                // Only the buffer last handed out by e may be queued; notify wakes the decode
                // thread once a free output also exists.
                mc9.o(inputBuffer == this.currentInput);
                this.queuedInputBuffers.addLast(inputBuffer);
                if (!this.queuedInputBuffers.isEmpty() && this.availableOutputCount > 0) {
                    this.lock.notify();
                }
                this.currentInput = null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            // Every input, whether the caller holds it or it is queued, goes back to the pool, and
            // pending outputs are released; the output being decoded at that moment is dropped
            // later in l because flushed is set.
            this.flushed = true;
            h71 current = this.currentInput;
            if (current != null) {
                current.f();
                h71[] inputBuffers = this.availableInputBuffers;
                int i = this.availableInputCount;
                this.availableInputCount = i + 1;
                inputBuffers[i] = current;
                this.currentInput = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                h71 queued = (h71) this.queuedInputBuffers.removeFirst();
                queued.f();
                h71[] inputBuffers2 = this.availableInputBuffers;
                int i2 = this.availableInputCount;
                this.availableInputCount = i2 + 1;
                inputBuffers2[i2] = queued;
            }
            while (!this.queuedOutputBuffers.isEmpty()) {
                ((i71) this.queuedOutputBuffers.removeFirst()).h();
            }
        }
    }

    @Override
    public final void c(long positionUs) {
        synchronized (this.lock) {
            try {
                // mc9.A is given the condition that all inputs are free or flushed is set; the
                // stored value then decides which timestamps l keeps.
                mc9.A(this.availableInputCount == this.availableInputBuffers.length || this.flushed);
                this.outputStartTimeUs = positionUs;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final i71 b() throws f71 {
        synchronized (this.lock) {
            try {
                f71 error = this.exception;
                if (error != null) {
                    throw error;
                }
                // Returns the oldest decoded output, or null when none is ready; a stored error
                // takes precedence.
                if (this.queuedOutputBuffers.isEmpty()) {
                    return null;
                }
                return (i71) this.queuedOutputBuffers.removeFirst();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final void n(i71 outputBuffer) {
        synchronized (this.lock) {
            try {
                outputBuffer.f();
                i71[] outputBuffers = this.availableOutputBuffers;
                int i = this.availableOutputCount;
                this.availableOutputCount = i + 1;
                outputBuffers[i] = outputBuffer;
                if (!this.queuedInputBuffers.isEmpty() && this.availableOutputCount > 0) {
                    this.lock.notify();
                }
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
