/*
 * A single final class fills many unrelated callback roles: each constructor stores a kind tag and
 * two untyped slots, first and second, and each interface method casts those slots to the types it
 * needs. A method therefore works only on an instance whose constructor filled the slots with
 * matching types; on any other instance its casts throw ClassCastException. The roles include
 * AES-CMAC computation, signing-certificate checks, lock-free creation of tracks per index in an
 * AtomicReferenceArray, advancing an event queue on success or failure, fanning events out to
 * handler threads, persisting buffered pings and recovering failed tasks. Among the methods, only
 * computeCmac reads kind; the byte-only constructor also switches on it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.gms.ads.internal.util.client.zze;
import com.google.android.gms.ads.internal.util.zzbo;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayInputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public final class MultiTaskHandler implements ResponseConverter, EventBinder, TaskSource, EventReceiver, CertificateChecker, CmacPrimitive, zze, FailureHandler, ScheduledSender, PreferenceSetter, RecordMatcher {
    /**
     * Tag that records which constructor built the instance. The fixed tags are 16 for the Context
     * constructor, 17 for tracks, 7 for DefaultValues, 14 for FlagSet and 10 for the AES key;
     * computeCmac treats 10 differently from every other value.
     */
    public final byte kind;
    /**
     * Final and assigned once per constructor, so the referenced object never changes after
     * construction, although it may itself be mutable, as with the AtomicReferenceArray used by
     * the track methods.
     */
    public final Object first;
    public final Object second;

    /**
     * For kind 9 this builds a private copy of VideoEditorUtilsKt.basePoint; every other kind gets
     * a fresh KeyBuffer plus a KeysetKey wrapping it.
     */
    public MultiTaskHandler(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                MultiTaskHandler multiTaskHandler = VideoEditorUtilsKt.basePoint;
                PointCoordinates source = (PointCoordinates) multiTaskHandler.first;
                PointCoordinates copy = new PointCoordinates();
                // Arrays.copyOf gives new arrays, so later writes through this instance never
                // reach the shared basePoint; a shorter source is zero-padded to 10 and a longer
                // one is cut to 10.
                copy.x = Arrays.copyOf((long[]) source.x, 10);
                copy.y = Arrays.copyOf((long[]) source.y, 10);
                copy.z = Arrays.copyOf((long[]) source.z, 10);
                this.first = copy;
                this.second = Arrays.copyOf((long[]) multiTaskHandler.second, 10);
                return;
            default:
                KeyBuffer keyBuffer = new KeyBuffer((byte) 13);
                this.first = keyBuffer;
                // The KeysetKey receives the same KeyBuffer stored in first, so both slots share
                // one buffer.
                this.second = new KeysetKey(keyBuffer, (byte) 12);
                return;
        }
    }

    @Override
    public final a9b withDefaultExecutor() {
        a9b client = ((ClientHolder) this.first).getClient();
        AdResult adResult = new AdResult(this, (byte) 25);
        return client.f(k56.a, adResult);
    }

    @Override
    public final byte[] computeCmac(int i, byte[] bArr) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        int i2 = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i2) {
            case 10:
                // An AES-CMAC tag is one 16-byte block, so longer outputs are refused; 16 returns
                // the full tag, and a negative length makes Arrays.copyOf below throw
                // NegativeArraySizeException.
                if (i > 16) {
                    throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
                }
                // The provider is given explicitly, so the algorithm must be supported by that
                // provider or NoSuchAlgorithmException is thrown.
                Mac mac = Mac.getInstance("AESCMAC", (Provider) obj);
                mac.init((SecretKeySpec) obj2);
                byte[] doFinal = mac.doFinal(bArr);
                // Shorter outputs are truncated, e.g. outputLength 12 keeps the first 12 of the 16
                // tag bytes.
                if (i != doFinal.length) {
                    doFinal = Arrays.copyOf(doFinal, i);
                }
                return doFinal;
            default:
                // Example: a 64-byte input goes to the MacStrategy, while a 65-byte input goes to
                // second with the same outputLength; if second is kind 10, that length must still
                // be at most 16.
                if (bArr.length <= 64) {
                    return ((MacStrategy) obj2).computeMac(i, bArr);
                }
                return ((MultiTaskHandler) obj).computeCmac(i, bArr);
        }
    }

    @Override
    public final Object checkCertificates(CertificateCallback certificateCallback) {
        Context context = (Context) this.first;
        PackageInfoProvider packageInfoProvider = (PackageInfoProvider) this.second;
        if (Build.VERSION.SDK_INT < 31) {
            certificateCallback.report("");
            return "";
        }
        try {
            String packageName = context.getPackageName();
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // The provider's certificate comes first, with the embedded hex-encoded certificate as
            // the fallback.
            String[] strArr = {packageInfoProvider.getSigningCert(), "308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a"};
            String str = "";
            int i = 0;
            // Takes the first non-empty candidate; e.g. a null or empty string from getSigningCert
            // selects the embedded constant.
            while (true) {
                if (i >= 2) {
                    break;
                }
                String str2 = strArr[i];
                if (TextUtils.isEmpty(str2)) {
                    i++;
                } else {
                    str = str2;
                    break;
                }
            }
            ArrayList arrayList = new ArrayList();
            // The hex text is decoded to DER bytes and parsed; malformed data raises
            // CertificateException, which the catch below turns into a report.
            arrayList.add(certificateFactory.generateCertificate(new ByteArrayInputStream(HexCodec.INSTANCE.getDecoder().decode(str))));
            // Builds whose type is not "user", e.g. "userdebug" or "eng", also accept a debug
            // certificate, so the list then holds two entries.
            if (!Build.TYPE.equals("user")) {
                String[] strArr2 = {packageInfoProvider.getDebugSigningCert(), "308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b"};
                int i2 = 0;
                String str3;
                // Same first-non-empty selection as above, between the provider's debug
                // certificate and the embedded one.
                while (true) {
                    if (i2 >= 2) {
                        str3 = "";
                        break;
                    }
                    str3 = strArr2[i2];
                    if (!TextUtils.isEmpty(str3)) {
                        break;
                    }
                    i2++;
                }
                arrayList.add(certificateFactory.generateCertificate(new ByteArrayInputStream(HexCodec.INSTANCE.getDecoder().decode(str3))));
            }
            // VerificationCallback with tag 2 wraps the caller's callback, so the result is
            // reported from inside verify.
            CertificateVerifier.verify(context.getPackageManager(), packageName, arrayList, new VerificationCallback(certificateCallback, (byte) 2));
            return "";
        } catch (PackageManager.NameNotFoundException | CertificateException | NoClassDefFoundError unused) {
            certificateCallback.report("");
            return "";
        }
    }

    @Override
    public final void bindEvent(Object obj, FlagSet flagSet) {
        Registry registry = (Registry) this.first;
        Descriptor descriptor = (Descriptor) this.second;
        Dispatcher dispatcher = (Dispatcher) obj;
        SparseArray entries = registry.entries;
        dispatcher.register(descriptor, new MultiTaskHandler(flagSet, entries));
    }

    /**
     * Needs the TrackFactory constructor's layout, with first as the AtomicReferenceArray and
     * second as the TrackFactory; an index outside the array's length throws
     * IndexOutOfBoundsException.
     */
    public final Track getOrCreateTrack(int i, String str, boolean z) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.first;
        Track track = (Track) atomicReferenceArray.get(i);
        if (track == null) {
            // Several threads may call the factory for the same empty slot, but only one result
            // gets published; the others are dropped.
            Track create = ((TrackFactory) this.second).create(str, z);
            // Retries the compare-and-set while the slot still reads null; once another thread has
            // filled it, that thread's track is returned, so every caller gets the same instance
            // for an index.
            do {
                track = create;
                if (atomicReferenceArray.compareAndSet(i, null, create)) {
                    return track;
                }
            } while (atomicReferenceArray.get(i) == null);
            Track track2 = (Track) atomicReferenceArray.get(i);
            // getClass() forces a NullPointerException if the slot reads null.
            track2.getClass();
            return track2;
        }
        return track;
    }

    /**
     * Same lock-free publish as getOrCreateTrack, but it builds a TimedTrack from the factory's
     * timebase and the given long.
     */
    public final Track getOrCreateTimedTrack(int i, String str, long j) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.first;
        Track track = (Track) atomicReferenceArray.get(i);
        if (track == null) {
            TimedTrack timedTrack = new TimedTrack(str, (Timebase) ((TrackFactory) this.second).timebase, j);
            do {
                track = timedTrack;
                if (atomicReferenceArray.compareAndSet(i, null, timedTrack)) {
                    return track;
                }
            } while (atomicReferenceArray.get(i) == null);
            Track track2 = (Track) atomicReferenceArray.get(i);
            track2.getClass();
            return track2;
        }
        return track;
    }

    @Override
    public final void onReceiveEvent(Object obj) {
        EventQueue eventQueue = (EventQueue) this.second;
        IncomingEvent incomingEvent = (IncomingEvent) obj;
        synchronized (eventQueue) {
            ((PendingQueue) eventQueue.pendingQueue).add(incomingEvent, (PendingItem) this.first);
            PendingItem pendingItem = ((PendingQueue) eventQueue.pendingQueue).poll();
            if (pendingItem != null) {
                eventQueue.dispatch(pendingItem);
            }
        }
    }

    /**
     * Reads first as a FlagSet; SparseBooleanArray.get returns false for keys that were never
     * stored.
     */
    public final boolean isFlagSet(int i) {
        return ((FlagSet) this.first).flags.get(i);
    }

    /**
     * Same lock-free publish as getOrCreateTrack, building a KeyedTrack from the factory's
     * timebase and the extra string.
     */
    public final Track getOrCreateKeyedTrack(int i, String str, String str2) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.first;
        Track track = (Track) atomicReferenceArray.get(i);
        if (track == null) {
            KeyedTrack keyedTrack = new KeyedTrack(str, (Timebase) ((TrackFactory) this.second).timebase, str2);
            do {
                track = keyedTrack;
                if (atomicReferenceArray.compareAndSet(i, null, keyedTrack)) {
                    return track;
                }
            } while (atomicReferenceArray.get(i) == null);
            Track track2 = (Track) atomicReferenceArray.get(i);
            track2.getClass();
            return track2;
        }
        return track;
    }

    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
     * dispatch do not affect this pass and cannot cause ConcurrentModificationException.
     */
    public final void dispatchToListeners(Event event) {
        for (ListenerRegistration listenerRegistration : (CopyOnWriteArrayList<ListenerRegistration>) this.second) {
            DispatchTask dispatchTask = new DispatchTask(event, listenerRegistration.listener, (byte) 28);
            Handler handler = listenerRegistration.handler;
            String str = StringsHolder.TAG;
            Looper looper = handler.getLooper();
            // Handlers whose looper thread has ended are skipped, so their listeners never receive
            // this event.
            if (looper.getThread().isAlive()) {
                // On the handler's own thread the task runs at once; from any other thread it is
                // posted, so listeners always run on their handler's thread.
                if (looper == Looper.myLooper()) {
                    dispatchTask.run();
                } else {
                    handler.post(dispatchTask);
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        EventQueue eventQueue = (EventQueue) this.second;
        synchronized (eventQueue) {
            PendingQueue pendingQueue = (PendingQueue) eventQueue.pendingQueue;
            PendingItem failedItem = (PendingItem) this.first;
            pendingQueue.remove(failedItem);
            PendingItem pendingItem = ((PendingQueue) eventQueue.pendingQueue).poll();
            if (failedItem.chained) {
                while (pendingItem != null) {
                    eventQueue.dispatch(pendingItem);
                    pendingItem = ((PendingQueue) eventQueue.pendingQueue).poll();
                }
            } else if (pendingItem != null) {
                eventQueue.dispatch(pendingItem);
            }
        }
    }

    @Override
    public final Object convert(Object obj) {
        PingSender pingSender = (PingSender) this.first;
        DispatchEvent dispatchEvent = (DispatchEvent) this.second;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        pingSender.getClass();
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(dispatchEvent.timestamp));
        contentValues.put("gws_query_id", (String) dispatchEvent.gwsQueryId);
        contentValues.put("url", (String) dispatchEvent.url);
        // The stored state is shifted down by one, e.g. an eventState of 1 is written as 0.
        contentValues.put("event_state", Integer.valueOf(dispatchEvent.eventState - 1));
        sQLiteDatabase.insert("offline_buffered_pings", null, contentValues);
        zzt.zzc();
        Context context = pingSender.context;
        zzbo zzC = zzs.zzC(context);
        // When zzC returns null nothing is scheduled, but the inserted row stays in the table.
        if (zzC != null) {
            try {
                zzC.zzf(new BinderHelper(context));
                return null;
            } catch (RemoteException e) {
                com.google.android.gms.ads.internal.util.zze.zzb("Failed to schedule offline ping sender.", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Builds the kind-16 layout: a ClientHolder with default options in first and the single
     * shared PurchaseOrigin in second.
     */
    public MultiTaskHandler(Context context) {
        this.kind = (byte) 16;
        this.first = new ClientHolder(context, ClientOptions.DEFAULT);
        PurchaseOrigin purchaseOrigin;
        // lazily created process-wide instance
        synchronized (PurchaseOrigin.class) {
            purchaseOrigin = PurchaseOrigin.instance;
            if (purchaseOrigin == null) {
                // Built from the application context, so the shared instance does not keep the
                // caller's context, which may be short-lived, reachable.
                purchaseOrigin = new PurchaseOrigin(context.getApplicationContext(), (byte) 0);
                PurchaseOrigin.instance = purchaseOrigin;
            }
        }
        this.second = purchaseOrigin;
    }

    @Override
    public final Object recoverFromError(a9b task) {
        Exception exception = task.g();
        if (exception != null) {
            Object obj = this.second;
            Object[] objArr = {MissingFeatureException.class, StatusException.class, StatusException.class};
            int i = 0;
            while (true) {
                if (i >= 3) {
                    i = -1;
                    break;
                }
                Object obj2 = objArr[i];
                // Class entries match through isInstance, so subclasses also match; any other
                // entry would be compared with equals.
                if (obj2 instanceof Class ? ((Class) obj2).isInstance(exception) : obj2.equals(exception)) {
                    break;
                }
                i++;
            }
            if (i == 0) {
                // Recovery passes the value from the RecoverySource in second to the Recovery in
                // first, and its result replaces the task.
                return ((Recovery) this.first).recover(((RecoverySource) obj).getValue());
            }
            if (i == 1) {
                if (((StatusException) exception).status.D == 29514) {
                    return ((Recovery) this.first).recover(((RecoverySource) obj).getValue());
                }
                // the same exception is checked against the next entry
                i = 2;
            }
            if (i == 2) {
                Status status = ((StatusException) exception).status;
                if (status.D == 17) {
                    ConnectionResult connectionResult = status.G;
                    // Example: status 17 with connection code 26 recovers, while status 17 with a
                    // null ConnectionResult falls through and returns the task.
                    if (connectionResult != null && connectionResult.E == 26) {
                        return ((Recovery) this.first).recover(((RecoverySource) obj).getValue());
                    }
                }
            }
        }
        return task;
    }

    @Override
    public final void sendScheduled() {
        RemoteHolder remoteHolder = (RemoteHolder) this.first;
        Request request = (Request) this.second;
        IpcChannel channel = (IpcProxy) (IpcStub) remoteHolder.binder;
        Parcel obtainParcel = channel.obtainParcel();
        ParcelHelper.write(obtainParcel, request);
        channel.transact(obtainParcel, 1);
    }

    @Override
    public final com.google.android.gms.ads.internal.util.client.zzt zza(String str) {
        PreferenceConfig preferenceConfig = zzs.zza;
        zzt.zzc();
        zzs.zzO((Context) this.first, (String) this.second, str);
        return com.google.android.gms.ads.internal.util.client.zzt.SUCCESS;
    }

    /**
     * General constructor that stores both slots exactly as given, with the caller choosing the
     * tag.
     */
    public MultiTaskHandler(Object obj, Object obj2, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final int matchesRecord(Object obj) {
        y8b record = (y8b) obj;
        HashMap cache = ValueUtils.CACHE;
        Context context = (Context) this.first;
        Format2 format2 = (Format2) this.second;
        String str = record.key;
        if (str.equals(format2.formatId) || str.equals(ValueUtils.keyOf(format2))) {
            // The && skips matchesFormat when the context check fails.
            return (record.matchesContext(context, format2, false) && record.matchesFormat(format2)) ? 1 : 0;
        }
        return 0;
    }

    /**
     * Stores the arguments in reverse order, with obj2 in first and obj in second; the boolean is
     * not kept.
     */
    public MultiTaskHandler(Object obj, boolean z, Object obj2, byte kind) {
        this.kind = kind;
        this.first = obj2;
        this.second = obj;
    }

    /**
     * Creates i empty slots that the getOrCreate methods fill lazily; valid indexes run from 0 to
     * i - 1.
     */
    public MultiTaskHandler(TrackFactory trackFactory, int i) {
        this.kind = (byte) 17;
        this.second = trackFactory;
        this.first = new AtomicReferenceArray(i);
    }

    /**
     * Kind-7 layout: the DefaultValues wrapped by Extras in first and the int array in second, as
     * given.
     */
    public MultiTaskHandler(DefaultValues defaultValues, int[] iArr) {
        this.kind = (byte) 7;
        this.first = Extras.wrap(defaultValues);
        this.second = iArr;
    }

    /**
     * Builds a SparseArray holding, for every key stored in flags (true or false), the Handle that
     * sparseArray holds under that key. A missing Handle throws NullPointerException at
     * construction.
     */
    public MultiTaskHandler(FlagSet flagSet, SparseArray sparseArray) {
        this.kind = (byte) 14;
        this.first = flagSet;
        SparseBooleanArray sparseBooleanArray = flagSet.flags;
        SparseArray sparseArray2 = new SparseArray(sparseBooleanArray.size());
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            SqlPlaceholders.checkIndex(i, sparseBooleanArray.size());
            int keyAt = sparseBooleanArray.keyAt(i);
            Handle handle = (Handle) sparseArray.get(keyAt);
            handle.getClass();
            // keyAt walks keys in ascending order, so append always adds at the end of the new
            // array.
            sparseArray2.append(keyAt, handle);
        }
        this.second = sparseArray2;
    }

    @Override
    public final void notifyFailure(Object obj) {
        ((ErrorSink) obj).report((ErrorType) ((ErrorInfo) this.first).errorType, ((ErrorInfo) this.first).errorCode, (Throwable) this.second);
    }

    public MultiTaskHandler(byte[] bArr, Provider provider) {
        this.kind = (byte) 10;
        // When the module check fails, the constructor logs a warning and throws, so no kind-10
        // instance exists without it.
        if (!FipsChecker.isAvailable(1)) {
            Logger3.warn("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw null;
        }
        this.first = new SecretKeySpec(bArr, "AES");
        this.second = provider;
    }
}
