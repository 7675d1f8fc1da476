/*
 * Returns a different object from create depending on the kind byte. Kinds 0 to 2 wrap the shared
 * sl8.a executor in an oe9. Kinds 10, 12, 13 and 14 return shared executors from sl8 directly.
 * Kind 11 builds a private single-thread pool. The remaining kinds construct fresh instances,
 * except kind 7, which returns the shared q81.a.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FactoryProvider implements ppa {
    public final byte kind;

    public FactoryProvider(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ppa
    public final Object create() {
        switch (this.kind) {
            case 0:
                rl8 executor = sl8.a;
                tpa.c(executor);
                // Kinds 0, 1 and 2 wrap the same sl8.a executor and differ only in the byte passed
                // to oe9.
                return new oe9(executor, (byte) 1);
            case 1:
                rl8 executor2 = sl8.a;
                tpa.c(executor2);
                return new oe9(executor2, (byte) 2);
            case 2:
                rl8 executor3 = sl8.a;
                tpa.c(executor3);
                return new oe9(executor3, (byte) 5);
            case 3:
                return new aj9();
            case 4:
                return new zi9();
            case 5:
                gj9 instance = new gj9();
                // If a6a.a throws GeneralSecurityException, the error is logged and reported under
                // "CryptoUtils.registerAead". The new gj9 is still returned, so callers get an
                // instance whether or not that call succeeded.
                try {
                    a6a.a();
                    return instance;
                } catch (GeneralSecurityException e) {
                    zze.zza("Failed to Configure Aead. ".concat(e.toString()));
                    zzt.zzh().d("CryptoUtils.registerAead", e);
                    return instance;
                }
            case 6:
                return new jj9();
            case 7:
                // Each call returns the same q81.a object rather than a new one.
                return q81.a;
            case 8:
                oj9 holder = new oj9();
                holder.value = null;
                return holder;
            case 9:
                return new zj9();
            case 10:
                // Kinds 10 and 14 return the same sl8.f object. Kind 12 returns sl8.a without the
                // oe9 wrapper.
                rl8 singleExecutor = sl8.f;
                tpa.c(singleExecutor);
                return singleExecutor;
            case 11:
                e59 threadFactory = new e59();
                LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Uses one core and one maximum thread with a 60 second keep-alive. The
                // LinkedBlockingQueue is unbounded, so extra tasks wait in line instead of being
                // rejected.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, timeUnit, linkedBlockingQueue, threadFactory);
                // Lets the single thread end after 60 idle seconds. A new thread is started when
                // the next task arrives.
                threadPoolExecutor.allowCoreThreadTimeOut(true);
                // The wrapper hides ThreadPoolExecutor's setters, so holders of the result cannot
                // resize or reconfigure the pool.
                ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(threadPoolExecutor);
                // The Executors wrapper is a plain ExecutorService, not a
                // ScheduledExecutorService. It therefore reaches the rl8 branch unless it is
                // already an n4a.
                n4a listeningService = unconfigurableExecutorService instanceof n4a ? (n4a) unconfigurableExecutorService : unconfigurableExecutorService instanceof ScheduledExecutorService ? new ForwardingScheduledExecutorService((ScheduledExecutorService) unconfigurableExecutorService) : new rl8(unconfigurableExecutorService);
                return listeningService;
            case 12:
                rl8 executor4 = sl8.a;
                tpa.c(executor4);
                return executor4;
            case 13:
                ForwardingScheduledExecutorService scheduled = sl8.e;
                tpa.c(scheduled);
                return scheduled;
            case 14:
                rl8 singleExecutor2 = sl8.f;
                tpa.c(singleExecutor2);
                return singleExecutor2;
            case 15:
                return new zb1((byte) 2);
            case 16:
                return new mr9();
            case 17:
                return new ks9();
            case 18:
                return new mt9();
            case 19:
                return new yt9();
            case 20:
                return new qo9();
            case 21:
                return new aw9();
            case 22:
                return new fw9();
            // Kind 23, and any byte with no case above it, yields a new dx9.
            default:
                return new dx9();
        }
    }
}
