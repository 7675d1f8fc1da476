/*
 * Dispatches messages on the looper it was built with, and the kind byte fixed at construction
 * picks the behaviour. Kind 0 passes dialog button codes to an OnClickListener, handing it the
 * dialog held by a WeakReference in owner, or dismisses a dialog. Kind 1 drives a
 * CodecBufferEnqueuer and any other kind drives a CodecBufferEnqueuer2: it queues plain or secure
 * input buffers or parameter bundles into the owner's codec, or releases the owner's condition.
 * Codec failures are not thrown out of handleMessage. They are recorded in the owner's
 * pendingError, where only the first is kept, and used parameter objects go back to the owner
 * class's static paramsPool.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackHandler extends Handler {
    /**
     * Selects the branch in handleMessage. Because it is final, one handler serves one kind of
     * owner for its whole life.
     */
    public final byte kind;
    /**
     * Its type depends on kind: a WeakReference to a dialog for kind 0, a CodecBufferEnqueuer for
     * kind 1, and a CodecBufferEnqueuer2 otherwise. If these disagree, the casts in handleMessage
     * throw ClassCastException.
     */
    public Object owner;

    public CallbackHandler(Object owner, Looper looper, byte b) {
        super(looper);

        this.kind = b;
        this.owner = owner;
    }

    /**
     * Uses the Handler no-arg constructor, so it binds to the calling thread's looper, with kind 0
     * and owner left null. With this constructor only the dismiss message (what 1) needs no owner.
     */
    public CallbackHandler() {
        super();

        this.kind = 0;
    }

    @Override
    public final void handleMessage(Message message) {
        // Holds the params object to recycle. It stays null for messages that carry none, so the
        // pool step at the end is skipped.
        Object obj = null;

        switch (this.kind) {
            case 0:
                switch (message.what) {
                    // -1, -2 and -3 are the DialogInterface button codes for positive, negative
                    // and neutral. They are passed through unchanged as the which argument.
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) message.obj)
                                .onClick((DialogInterface) ((WeakReference) this.owner).get(), message.what);
                        break;
                    // For this code message.obj is the dialog itself, not a listener.
                    case 1:
                        ((DialogInterface) message.obj).dismiss();
                        break;
                }
                break;
            case 1: {
                CodecBufferEnqueuer enqueuer = (CodecBufferEnqueuer) this.owner;
                int what = message.what;
                switch (what) {
                    case 1: {
                        QueueParams params = (QueueParams) message.obj;
                        int index = params.index;
                        int size = params.size;
                        long presentationTimeUs = params.presentationTimeUs;
                        int flags = params.flags;
                        // The offset is always 0, since the params carry only an index, size, time
                        // and flags.
                        try {
                            enqueuer.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                        } catch (RuntimeException e) {
                            // Records the failure instead of letting it escape on the handler
                            // thread. compareAndSet from null keeps the first error, and the loop
                            // exits as soon as any error is present, so later failures are
                            // dropped.
                            AtomicReference atomicReference = enqueuer.pendingError;
                            while (!atomicReference.compareAndSet(null, e)) {
                                if (atomicReference.get() != null) {
                                    break;
                                }
                            }
                        }
                        // Marks params for return to the pool. This runs whether or not the queue
                        // call threw.
                        obj = params;
                        break;
                    }
                    case 2: {
                        QueueParams params = (QueueParams) message.obj;
                        int index = params.index;
                        MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
                        long presentationTimeUs = params.presentationTimeUs;
                        int flags = params.flags;
                        try {
                            // From API 31 the call is made without the lock. Below that, secure
                            // queue calls from every CodecBufferEnqueuer are serialized on the
                            // class-wide codecLock.
                            if (Build.VERSION.SDK_INT >= 31) {
                                enqueuer.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            } else {
                                synchronized (CodecBufferEnqueuer.codecLock) {
                                    enqueuer.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                                }
                            }
                        } catch (RuntimeException e) {
                            // Uses the same first-error-wins recording as the plain queue path.
                            AtomicReference atomicReference = enqueuer.pendingError;
                            while (!atomicReference.compareAndSet(null, e)) {
                                if (atomicReference.get() != null) {
                                    break;
                                }
                            }
                        }
                        obj = params;
                        break;
                    }
                    // Opens the owner's condition so that a thread waiting on it can go on.
                    // Messages run in order on one looper, so this happens only after every
                    // earlier message has been handled.
                    case 3:
                        enqueuer.condition.open();
                        break;
                    case 4: {
                        // The Bundle goes to setParameters as it is, and it is not pooled
                        // afterwards.
                        Bundle bundle = (Bundle) message.obj;
                        try {
                            enqueuer.codec.setParameters(bundle);
                        } catch (RuntimeException e) {
                            AtomicReference atomicReference = enqueuer.pendingError;
                            while (!atomicReference.compareAndSet(null, e)) {
                                if (atomicReference.get() != null) {
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    // An unknown what code becomes an IllegalStateException whose message is that
                    // code (what 7 gives "7"). It is recorded like a codec failure rather than
                    // thrown.
                    default: {
                        AtomicReference atomicReference = enqueuer.pendingError;
                        IllegalStateException exception = new IllegalStateException(String.valueOf(what));
                        while (!atomicReference.compareAndSet(null, exception)) {
                            if (atomicReference.get() != null) {
                                break;
                            }
                        }
                        break;
                    }
                }
                // Adding happens under the deque's own monitor because paramsPool is static and
                // shared by every handler of this kind, and ArrayDeque is not thread-safe.
                if (obj != null) {
                    ArrayDeque arrayDeque = CodecBufferEnqueuer.paramsPool;
                    synchronized (arrayDeque) {
                        arrayDeque.add(obj);
                    }
                }
                break;
            }
            // Mirrors kind 1 for a CodecBufferEnqueuer2, using QueueParams2 and that class's own
            // codecLock and paramsPool.
            default: {
                CodecBufferEnqueuer2 enqueuer = (CodecBufferEnqueuer2) this.owner;
                int what = message.what;
                switch (what) {
                    case 1: {
                        QueueParams2 params = (QueueParams2) message.obj;
                        int index = params.index;
                        int size = params.size;
                        long presentationTimeUs = params.presentationTimeUs;
                        int flags = params.flags;
                        try {
                            enqueuer.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                        } catch (RuntimeException e) {
                            AtomicReference atomicReference = enqueuer.pendingError;
                            while (!atomicReference.compareAndSet(null, e)) {
                                if (atomicReference.get() != null) {
                                    break;
                                }
                            }
                        }
                        obj = params;
                        break;
                    }
                    case 2: {
                        QueueParams2 params = (QueueParams2) message.obj;
                        int index = params.index;
                        MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
                        long presentationTimeUs = params.presentationTimeUs;
                        int flags = params.flags;
                        try {
                            // Same API split as kind 1, but the pre-31 calls are serialized on
                            // CodecBufferEnqueuer2.codecLock.
                            if (Build.VERSION.SDK_INT >= 31) {
                                enqueuer.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            } else {
                                synchronized (CodecBufferEnqueuer2.codecLock) {
                                    enqueuer.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                                }
                            }
                        } catch (RuntimeException e) {
                            AtomicReference atomicReference = enqueuer.pendingError;
                            while (!atomicReference.compareAndSet(null, e)) {
                                if (atomicReference.get() != null) {
                                    break;
                                }
                            }
                        }
                        obj = params;
                        break;
                    }
                    // Unlike kind 1, this owner's condition is signalled rather than opened.
                    case 3:
                        enqueuer.condition.signal();
                        break;
                    case 4: {
                        Bundle bundle = (Bundle) message.obj;
                        try {
                            enqueuer.codec.setParameters(bundle);
                        } catch (RuntimeException e) {
                            AtomicReference atomicReference = enqueuer.pendingError;
                            while (!atomicReference.compareAndSet(null, e)) {
                                if (atomicReference.get() != null) {
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    // Unknown codes are recorded as an IllegalStateException named by the code,
                    // just as in kind 1.
                    default: {
                        AtomicReference atomicReference = enqueuer.pendingError;
                        IllegalStateException exception = new IllegalStateException(String.valueOf(what));
                        while (!atomicReference.compareAndSet(null, exception)) {
                            if (atomicReference.get() != null) {
                                break;
                            }
                        }
                        break;
                    }
                }
                if (obj != null) {
                    ArrayDeque arrayDeque = CodecBufferEnqueuer2.paramsPool;
                    synchronized (arrayDeque) {
                        arrayDeque.add(obj);
                    }
                }
                break;
            }
        }
    }
}
