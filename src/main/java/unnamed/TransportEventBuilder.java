/*
 * Holds twelve untyped slots that each method reads as different types. build treats them as
 * TransportEvent properties, and toConfig as corners, sizes and edges of an EditorUtilsConfig. The
 * two signal methods treat them as a task factory, signal sources and request extras. The
 * no-argument constructor fills the slots with SparseBuilder, FloatWrapper(0) and PolicyKind(0)
 * objects matching toConfig's layout, while the int constructor leaves them null. Each method
 * casts its slots, so it works only when they hold the types it expects.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class TransportEventBuilder {
   public Object transportName;
   public Object instanceId;
   public Object contextId;
   public Object code;
   public Object productId;
   public Object encodedPayload;
   public Object eventMillis;
   public Object uptimeMillis;
   public Object autoMetadata;
   public Object payloadBytes;
   public Object legacyPayloadBytes;
   public Object extensions;

   public TransportEventBuilder() {
      this.transportName = new SparseBuilder();
      this.instanceId = new SparseBuilder();
      this.contextId = new SparseBuilder();
      this.code = new SparseBuilder();
      this.productId = new FloatWrapper(0.0F);
      this.encodedPayload = new FloatWrapper(0.0F);
      this.eventMillis = new FloatWrapper(0.0F);
      this.uptimeMillis = new FloatWrapper(0.0F);
      this.autoMetadata = new PolicyKind((byte) 0);
      this.payloadBytes = new PolicyKind((byte) 0);
      this.legacyPayloadBytes = new PolicyKind((byte) 0);
      this.extensions = new PolicyKind((byte) 0);
   }

   /**
    * If the map is unset, it logs an error and drops the pair instead of throwing.
    */
   public final void putAutoMetadata(String key, String value) {
      HashMap metadata = (HashMap)this.autoMetadata;
      if (metadata != null) {
         metadata.put(key, value);
         return;
      }

      Logger2.error("Property \"autoMetadata\" has not been set");
   }

   /**
    * Gathers the names of unset required properties into one space-prefixed string. If eventMillis
    * and autoMetadata are unset, it logs "Missing required properties: eventMillis autoMetadata"
    * and returns null. code, productId, instanceId, the payload arrays, extensions and contextId
    * may stay null.
    */
   public final TransportEvent build() {
      String missing;
      if ((String)this.transportName == null) {
         missing = " transportName";
      } else {
         missing = "";
      }

      if ((EncodedBody)this.encodedPayload == null) {
         missing = missing.concat(" encodedPayload");
      }

      if ((Long)this.eventMillis == null) {
         missing = missing.concat(" eventMillis");
      }

      if ((Long)this.uptimeMillis == null) {
         missing = missing.concat(" uptimeMillis");
      }

      if ((HashMap)this.autoMetadata == null) {
         missing = missing.concat(" autoMetadata");
      }

      if (missing.isEmpty()) {
         return new TransportEvent((String)this.transportName, (Integer)this.code, (EncodedBody)this.encodedPayload, (Long)this.eventMillis, (Long)this.uptimeMillis, (HashMap)this.autoMetadata, (Integer)this.productId, (String)this.instanceId, (byte[])this.payloadBytes, (byte[])this.legacyPayloadBytes, (ArrayList)this.extensions, (String)this.contextId);
      }

      Logger2.error("Missing required properties:".concat(missing));
      return null;
   }

   /**
    * Maps slots in declaration order: four corners, then four sizes, then four edges, each
    * clockwise from the top left.
    */
   public final EditorUtilsConfig toConfig() {
      EditorUtilsConfig config = new EditorUtilsConfig(0);
      config.topLeftCorner = (EditorUtils)this.transportName;
      config.topRightCorner = (EditorUtils)this.instanceId;
      config.bottomRightCorner = (EditorUtils)this.contextId;
      config.bottomLeftCorner = (EditorUtils)this.code;
      config.topLeftSize = (Corner)this.productId;
      config.topRightSize = (Corner)this.encodedPayload;
      config.bottomRightSize = (Corner)this.eventMillis;
      config.bottomLeftSize = (Corner)this.uptimeMillis;
      config.topEdge = (PolicyKind)this.autoMetadata;
      config.rightEdge = (PolicyKind)this.payloadBytes;
      config.bottomEdge = (PolicyKind)this.legacyPayloadBytes;
      config.leftEdge = (PolicyKind)this.extensions;
      return config;
   }

   /**
    * Calls check() on legacyPayloadBytes first. Then uptimeMillis collects signals into a fresh
    * per-network bundle, and that future is wrapped as a SIGNALS task with no dependencies, built
    * from an already settled empty future.
    */
   public final SignalFuture collectSignals(Bundle signalsBundle) {
      ((Checkable)this.legacyPayloadBytes).check();
      TaskFactory factory = (TaskFactory)this.contextId;
      // A null task factory fails here before any signals are collected.
      Objects.requireNonNull(factory);
      Bundle perNetworkBundle = new Bundle();
      ListenableFutureResult inputFuture = ((ServerResponse)this.uptimeMillis).collectSignals(signalsBundle, perNetworkBundle);
      SettledFuture emptyFuture = TaskFactory.EMPTY_FUTURE;
      List dependencies = Collections.EMPTY_LIST;
      SignalType type = SignalType.SIGNALS;
      return new LoaderFutureBuilder(factory, type, null, emptyFuture, dependencies, inputFuture).build();
   }

   public final SignalFuture collectRequestSignals() {
      Bundle bundle = new Bundle();
      Flag flag = Flags.MERGE_REQUEST_EXTRAS;
      // With MERGE_REQUEST_EXTRAS on, the stored extras are copied in and "ls" is set to false;
      // otherwise the bundle passed on is empty.
      if ((Boolean)zzba.zzc().get(flag)) {
         Bundle extras = ((Holder)this.payloadBytes).extras;
         if (extras != null) {
            bundle.putAll(extras);
         }

         bundle.putBoolean("ls", false);
      }

      SignalFuture signal = this.collectSignals(bundle);
      TaskFactory factory = (TaskFactory)this.contextId;
      // The request waits on two inputs: the signal future and the value supplied by eventMillis.
      AsyncResult[] results = new AsyncResult[]{signal, (AsyncResult)((ValueProvider)this.eventMillis).get()};
      factory.getClass();
      List futures = Arrays.asList(results);
      RequestCallback callback = new RequestCallback(this, signal, bundle, (byte)7);
      FlowMerger merger = FutureUtils.combine(futures);
      // Two continuations of one combined future: a no-op on the default executor gives the
      // completion future, and the callback on the factory's executor gives the result. Both feed
      // a REQUEST_PARCEL task that lists the two inputs as dependencies.
      ListenableFutureResult done = merger.call(Tags.NOOP, Executors2.DEFAULT);
      ListenableFutureResult result = merger.call(callback, factory.executor);
      SignalType type = SignalType.REQUEST_PARCEL;
      return new LoaderFutureBuilder(factory, type, null, done, futures, result).build();
   }

   /**
    * Leaves every slot null, so build reports all five required properties missing until they are
    * set.
    */
   public TransportEventBuilder(int unused) {}
}
