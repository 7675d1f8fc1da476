/*
 * Holds a client connection and posts connection-state changes between handler threads, and its
 * three Object fields hold different types depending on the constructor. With ClientOptions,
 * handler2 is a plain lock object, executor holds the options and ctx holds a ServiceClient built
 * with this object as both listeners; onConnected then sends one request and disconnects. The
 * Looper constructors put handler wrappers in executor and handler2, which the two post methods
 * cast to. The setters change connecting and post only while shown is true.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzgay;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectionClient implements ConnectionCallbacks, ConnectionFailedListener {
    public final Object ctx;
    public final Object executor;
    public final Object handler2;
    public boolean shown;
    public boolean connecting;

    public ConnectionClient(Context context, Looper looper) {
        this.ctx = new ClientProxy(context.getApplicationContext());
        this.executor = new HandlerWrapper(new Handler(looper, null));
        Looper mainLooper = Looper.getMainLooper();
        this.handler2 = new HandlerWrapper(new Handler(mainLooper, null));
    }

    public ConnectionClient(Context context, Looper looper, ClientOptions options) {
        this.handler2 = new Object();
        this.shown = false;
        this.connecting = false;
        this.executor = options;
        // Passes this object twice, as the ConnectionCallbacks and ConnectionFailedListener this
        // class implements.
        this.ctx = new ServiceClient(12800000, this, this, context, looper);
    }

    public final void setConnectingPrimary(boolean connecting) {
        if (this.connecting != connecting) {
            this.connecting = connecting;
            if (this.shown) {
                // The setter is a no-op when the value is unchanged. z is always true here, so
                // connecting true takes the immediate path and false takes the path with the 1000
                // ms task.
                postStateChange(true, connecting);
            }
        }
    }

    public final void setConnectingSecondary(boolean connecting) {
        if (this.connecting != connecting) {
            this.connecting = connecting;
            if (this.shown) {
                // Same as the primary setter, but routed through postStateChangeDelayed.
                postStateChangeDelayed(true, connecting);
            }
        }
    }

    /**
     * When both flags are true, a single task is posted on executor. Otherwise one AtomicBoolean,
     * starting true, is shared by a task posted on executor and a task posted 1000 ms later on
     * handler2's handler.
     */
    public final void postStateChange(boolean z, boolean z2) {
        MessageSender sender = (MessageSender) this.executor;
        if (z && z2) {
            sender.post(new StateChangeRunnable(this, z, z2));
            return;
        }
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        MessageSender messageSender = (MessageSender) this.handler2;
        DispatchTask2 dispatchTask2 = new DispatchTask2(this, atomicBoolean, (byte) 24);
        Handler handler = messageSender.handler;
        handler.postDelayed(dispatchTask2, 1000L);
        sender.post(new DelayedStateRunnable(this, atomicBoolean, z, z2));
    }

    public final void postStateChangeDelayed(boolean z, boolean z2) {
        HandlerWrapper wrapper = (HandlerWrapper) this.executor;
        if (z && z2) {
            wrapper.post(new SignalRunnable(this, z, z2, (byte) 1));
            return;
        }
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        HandlerWrapper handlerWrapper = (HandlerWrapper) this.handler2;
        TimeoutTask timeoutTask = new TimeoutTask(this, atomicBoolean, (byte) 8);
        Handler handler = handlerWrapper.handler;
        handler.postDelayed(timeoutTask, 1000L);
        wrapper.post(new DialogTask(this, atomicBoolean, z, z2));
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // Locks handler2, the lock object in the ClientOptions setup; disconnectClient takes the
        // same monitor, and Java monitors are reentrant, so calling it here does not block.
        synchronized (this.handler2) {
            // connecting guards the request, so a repeated callback sends it at most once per
            // client.
            if (this.connecting) {
                return;
            }
            this.connecting = true;
            // Builds a request from 1 and the options payload, writes it into a parcel and sends
            // it with transaction code 2.
            try {
                ServiceProxy service = (ISignalGenerator) ((ServiceClient) this.ctx).getService();
                zzgay request = new zzgay(1, ((ClientOptions) this.executor).payload());
                Parcel parcelObtainParcel = service.obtainParcel();
                ParcelUtils.writeRequest(parcelObtainParcel, request);
                service.transact(parcelObtainParcel, 2);
            } catch (Exception unused) {
            } catch (Throwable th) {
                // A Throwable that is not an Exception still disconnects before being rethrown;
                // Exceptions are swallowed and reach the disconnect after the try.
                disconnectClient();
                throw th;
            }
            disconnectClient();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }

    public final void disconnectClient() {
        synchronized (this.handler2) {
            ConnectionManager connectionManager = (ServiceClient) this.ctx;
            // Disconnects only while connected or connecting, then flushes Binder commands pending
            // on this thread to the kernel driver.
            if (connectionManager.isConnected() || connectionManager.isConnecting()) {
                connectionManager.disconnect();
            }
            Binder.flushPendingCommands();
        }
    }

    /**
     * Stores the five values directly, with executor holding the string and handler2 holding the
     * config.
     */
    public ConnectionClient(Context context, String str, ClientConfig clientConfig, boolean initialValue, boolean z) {
        this.ctx = context;
        this.executor = str;
        this.handler2 = clientConfig;
        this.shown = initialValue;
        this.connecting = z;
    }

    public ConnectionClient(Context context, Looper looper, HandlerFactory factory) {
        this.ctx = new ClientProxy(context.getApplicationContext());
        this.executor = factory.createHandler(looper, null);
        this.handler2 = factory.createHandler(Looper.getMainLooper(), null);
    }
}
