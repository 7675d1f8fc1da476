/*
 * Static helpers plus an abstract equality base: composer-based remember helpers that keep values
 * in remembered slots, resource-string lookup, packed range and constraint arithmetic, direct-boot
 * and EGL capability checks, logging, and small collection, hash and interpolation utilities. The
 * remember helpers compare each slot with the Defaults4.DEFAULT_OPTIONS sentinel to detect an
 * empty slot. The only non-final shared state is the cached UserManager and the volatile unlocked
 * flag used by isUserUnlocked. Subclasses supply compareValues and computeHash, and safeEquals
 * wraps compareValues with identity and null handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LayoutUtils2 {

   /**
    * Lazily cached by isUserUnlocked and reset to null after a NullPointerException or once the
    * user is unlocked.
    */
   public static UserManager userManager;
   /**
    * Latches true once unlocked; volatile so isUserUnlocked can read it before taking the class
    * lock.
    */
   public static volatile boolean directBootUnlocked;
   public static final ComposableLambda textStyleSaver;
   public static final ComposableLambda colorSaver;
   public static final ComposableLambda shapeSaver;
   public static final ComposableLambda brushSaver;
   public static final ComposableLambda fontSaver;
   public static final SortKeyComparator listSaver;
   public static final SwitchingComparator mapSaver;
   public static final byte[] zeroVersionBytes;
   public static final byte[] version010Bytes;
   public static final byte[] version009Bytes;
   public static final byte[] version005Bytes;
   public static final byte[] version001Bytes;
   public static final byte[] version001Marker;
   public static final byte[] version002Bytes;
   public static final ByteTable defaultTextFieldMeasurer;
   public static final ByteSet byteSet;

   static {
      SharedContentLambda content = new SharedContentLambda((byte) 13);
      textStyleSaver = new ComposableLambda(846823344, false, content);
      SharedBodyLambda body = new SharedBodyLambda((byte) 25);
      colorSaver = new ComposableLambda(327973608, false, body);
      SharedBodyLambda body1 = new SharedBodyLambda((byte) 26);
      shapeSaver = new ComposableLambda(-1868856541, false, body1);
      SharedBodyLambda body2 = new SharedBodyLambda((byte) 27);
      brushSaver = new ComposableLambda(1403895796, false, body2);
      SharedContentLambda content1 = new SharedContentLambda((byte) 14);
      fontSaver = new ComposableLambda(2120711264, false, content1);
      listSaver = new SortKeyComparator((byte) 12);
      mapSaver = new SwitchingComparator((byte) 18);
      zeroVersionBytes = new byte[]{48, 49, 53, 0};
      version010Bytes = new byte[]{48, 49, 48, 0};
      version009Bytes = new byte[]{48, 48, 57, 0};
      version005Bytes = new byte[]{48, 48, 53, 0};
      version001Bytes = new byte[]{48, 48, 49, 0};
      version001Marker = new byte[]{48, 48, 49, 0};
      version002Bytes = new byte[]{48, 48, 50, 0};
      defaultTextFieldMeasurer = new ByteTable((byte) 6);
      byteSet = new ByteSet((byte) 4);
   }

   public LayoutUtils2() {}

   /**
    * Keys the value by the composer's keyHash in base 36, so a keyHash of 100 gives "2s". On first
    * use the registry entry, mapped through saver.secondary, seeds a SaverScope; without one the
    * calculation runs. Later the saved value is reused only while inputs match the saved keys
    * element by element.
    */
   public static final Object rememberCachedValue(Object[] inputs, TypedHolder saver, TimeSupplier calculation, Composer $composer, int $changed) {
      long keyHash = $composer.keyHash;
      ViewUtils.checkRadix(36);
      String key = Long.toString(keyHash, 36);
      key.getClass();
      saver.getClass();
      SaveableRegistry registry = (SaveableRegistry)$composer.consume(LocalSaveableRegistry.instance);
      Object remembered = $composer.rememberedValue();
      Object value = null;
      RememberSentinel empty = Defaults4.DEFAULT_OPTIONS;
      if (remembered == empty) {
         Object stored;
         Object restored;
         if (registry != null && (stored = registry.restore(key)) != null) {
            restored = ((ValueMapper)saver.secondary).transform(stored);
         } else {
            restored = null;
         }
         // A null restore (no registry, no entry, or a null mapping) falls back to the
         // calculation.
         Object initial = restored == null ? calculation.getNowMillis() : restored;
         SaverScope scope = new SaverScope(
            saver,
            registry,
            key,
            initial,
            inputs
         );
         $composer.updateRememberedValue(scope);
         remembered = scope;
      }

      SaverScope holder = (SaverScope)remembered;
      if (Arrays.equals(inputs, holder.savedKeys)) {
         value = holder.savedValue;
      }

      // Mismatched inputs or a null saved value trigger recomputation.
      if (value == null) {
         value = calculation.getNowMillis();
      }

      // Non-short-circuit | runs every changed call on each pass, whatever the earlier ones
      // return.
      boolean invalid = $composer.changed(holder) | $composer.changed(saver) | $composer.changed(registry) | $composer.changedString(key) | $composer.changed(value) | $composer.changed(inputs);
      // Second remembered slot, holding the CachedValueEffect; it is rebuilt when anything tracked
      // changed or the slot is empty.
      Object effect = $composer.rememberedValue();
      Object result;
      if (!invalid && effect != empty) {
         result = value;
      } else {
         CachedValueEffect update = new CachedValueEffect(
            holder, saver, registry, key, result = value, inputs, (byte) 2
         );
         $composer.updateRememberedValue(update);
         effect = update;
      }

      // runEffect gets the effect on every call, whether it was reused or rebuilt.
      ModifierKt.runEffect((TimeSupplier)effect, $composer);
      return result;
   }

   public static final Object rememberCachedValueCopy(Object[] inputs, TypedHolder saver, TimeSupplier calculation, Composer $composer, int $changed) {
      // Copies inputs, then folds $changed into a new mask: shifted left 3, kept within 0x1c00 and
      // ORed with 0x180, so 0x300 becomes 0x1980.
      return rememberCachedValue(Arrays.copyOf(inputs, inputs.length), saver, calculation, $composer, 0x180 | $changed << 3 & 0x1c00);
   }

   public static final String stringResource(int id, Composer $composer) {
      return ((Resources)$composer.consume(ComposeErrors.RESOURCES)).getString(id);
   }

   public static final String stringResourceWithArgs(int id, Object[] formatArguments, Composer $composer) {
      return ((Resources)$composer.consume(ComposeErrors.RESOURCES)).getString(id, Arrays.copyOf(formatArguments, formatArguments.length));
   }

   /**
    * Empty input returns the shared ChipDefaults.defaultSpacing instance rather than a new set;
    * otherwise elements are copied in link order.
    */
   public static final ObjectSet copySet(ObjectSet source) {
      int size = source.size;
      if (size == 0) {
         ObjectSet emptySet = ChipDefaults.defaultSpacing;
         emptySet.getClass();
         return emptySet;
      }
      ObjectSet copy = new ObjectSet(size);
      Object[] elements = source.elements;
      long[] metadata = source.metadata;
      int next;
      // Follows the insertion-order links stored in the metadata words.
      for (int index = source.head; index != Integer.MAX_VALUE; index = next) {
         // Bits 31 to 61 hold the next index, so a word of 5L << 31 links to slot 5;
         // Integer.MAX_VALUE, that field's all-ones value, ends the chain.
         next = (int)(metadata[index] >> 31 & 0x7fffffffL);
         copy.add(elements[index]);
      }
      return copy;
   }

   // Murmur3 mixing step.
   public static int mixHash(int value) {
      // Casting the long product to int keeps the same low 32 bits as a wrapping int multiply;
      // mixHash(0) is 0, so hashOf(null) is 0.
      return (int)((long)Integer.rotateLeft((int)-862048943L * value, 15) * 461845907L);
   }

   public static final int dpToPx(Activity activity, int dp) {
      // Adding 0.5 before truncation rounds non-negative results: 10 dp at density 2.625 gives
      // 26.25 + 0.5 = 26.75, cast to 26.
      return (int)(dp * activity.getResources().getDisplayMetrics().density + 0.5F);
   }

   public static final void logVerbose(String message) {
      // Level 2 is Log.VERBOSE, and level 5 in logWarning is Log.WARN; messages are dropped unless
      // that level is enabled for the tag.
      if (Log.isLoggable("InstallReferrerClient", 2)) {
         Log.v("InstallReferrerClient", message);
      }

   }

   /**
    * From API 26 on, only the EGL extension check decides. Below 26 the device must also match
    * neither of one named manufacturer and one named model, and must report the high-performance
    * VR feature. A GlException from hasEglExtension propagates.
    */
   public static final boolean supportsProtectedContent(Context context) throws GlException {
      if (((Build.VERSION.SDK_INT >= 26 || !"samsung".equals(Build.MANUFACTURER)
         && !"XT1650".equals(Build.MODEL))
         && (Build.VERSION.SDK_INT >= 26 || context.getPackageManager().hasSystemFeature("android.hardware.vr.high_performance"))) && hasEglExtension("EGL_EXT_protected_content")) {
         return true;
      } else {
         return false;
      }
   }

   public static int screenHeightPx(Activity activity) {
      return dpToPx(activity, activity.getResources().getConfiguration().screenHeightDp);
   }

   public static int hashOf(Object value) {
      return mixHash(value == null ? 0 : value.hashCode());
   }

   public static void logWarning(String message) {
      if (Log.isLoggable("InstallReferrerClient", 5)) {
         Log.w("InstallReferrerClient", message);
      }
   }

   // Runs the task right away if the user is unlocked, otherwise once the unlock broadcast arrives.
   public static ListenableResult runWhenUnlocked(Context context, Callable callable, Executor executor) {
      CallableAdapter task = new CallableAdapter(callable, (byte) 20);
      if (isUserUnlocked(context)) {
         RunnableFutureTask future = new RunnableFutureTask();
         future.runner = new CallableRunner(future, task);
         executor.execute(future);
         return future;
      }
      SettableResult result = new SettableResult();
      AtomicBoolean handled = new AtomicBoolean();
      UnlockReceiver receiver = new UnlockReceiver(handled, context, result, task, executor);
      // Registering before the second unlock check means an unlock between the first check and
      // registration is still seen by the re-check.
      context.registerReceiver(receiver, new IntentFilter("android.intent.action.USER_UNLOCKED"));
      // handled is shared with the receiver and the cleanup listener; this path continues only if
      // it is the one to flip the flag from false to true.
      if (isUserUnlocked(context) && handled.compareAndSet(false, true)) {
         try {
            // Unregistering an already removed receiver throws IllegalArgumentException; it is
            // logged and the task still runs.
            context.unregisterReceiver(receiver);
         } catch (IllegalArgumentException e) {
            Log.w("DirectBootUtils", "Failed to unregister receiver", e);
         }
         RunnableFutureTask future = new RunnableFutureTask();
         future.runner = new CallableRunner(future, task);
         executor.execute(future);
         result.setFuture(future);
         return result;
      }
      // Still locked: result stays pending, and ReceiverCleanup runs on the direct executor once
      // result completes.
      result.addListener(new ReceiverCleanup(result, handled, context, receiver, (byte) 18, false), DirectExecutor.INSTANCE);
      return result;
   }

   public static boolean hasEglExtension(String extension) throws GlException {
      EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
      // ^ true negates the test, so this fails when the display is EGL_NO_DISPLAY.
      checkEgl("No EGL display.", display.equals(EGL14.EGL_NO_DISPLAY) ^ true);
      checkEgl("Error in eglInitialize.", EGL14.eglInitialize(display, new int[1], 0, new int[1], 0));
      int errorCode = EGL14.eglGetError();
      // Any code other than 12288 after initialization is thrown, with the hex code in the message
      // and the code in the sequence.
      if (errorCode != 12288) {
         String hexCode = String.valueOf(Integer.toHexString(errorCode));
         ArraySequence errorCodes = ImmutableSequence.of(errorCode);
         String message = "Error in getDefaultEglDisplay, error code: 0x".concat(hexCode);
         throw new GlException(message, errorCodes);
      } else {
         String eglExtensions = EGL14.eglQueryString(display, 12373);
         // A null extension string yields false.
         return eglExtensions != null && eglExtensions.contains(extension);
      }
   }

   /**
    * Double-checked: the volatile flag is read before taking the lock and again inside it. Only a
    * true result is latched; false is recomputed on every call.
    */
   public static boolean isUserUnlocked(Context context) {
      if (directBootUnlocked) {
         return true;
      }
      synchronized (LayoutUtils2.class) {
         if (directBootUnlocked) {
            return true;
         }

         // Tries at most twice; a NullPointerException from UserManager resets it and retries.
         int attempts = 1;
         boolean result;
         while (true) {
            result = false;
            if (attempts <= 2) {
               UserManager um = userManager;
               if (um == null) {
                  um = context.getSystemService(UserManager.class);
                  userManager = um;
               }
               // No UserManager service counts as unlocked.
               if (um == null) {
                  result = true;
                  break;
               }
               try {
                  // A user that is not running also counts as unlocked.
                  if (um.isUserUnlocked()
                     || !um.isUserRunning(android.os.Process.myUserHandle())) {
                     result = true;
                  }
               } catch (final NullPointerException e) {
                  Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                  userManager = null;
                  // After two NullPointerExceptions attempts is 3, the guard fails and result
                  // stays false.
                  attempts++;
                  continue;
               }
            }
            if (result) {
               // The latched flag answers later calls, so the cached manager is dropped.
               userManager = null;
            }
            break;
         }

         if (result) {
            directBootUnlocked = true;
         }
         return result;
      }
   }

   /**
    * Caps minSize and maxSize at 262142 (an unbounded maxSize stays Integer.MAX_VALUE) and buckets
    * the larger, or minCapped when maxSize is unbounded. Under 8191 the bucket allows 262142,
    * under 32767 it allows 65534, under 65535 it allows 32766, and otherwise 8190. min and max are
    * limited to that, so maxSize 40000 allows 32766 and min 50000 becomes 32766.
    */
   public static long constraintsFromSizes(int min, int max, int minSize, int maxSize) {
      int maxAllowedSize = 262142;
      int minCapped = Math.min(minSize, 262142);
      int maxCapped;
      if (maxSize == Integer.MAX_VALUE) {
         maxCapped = Integer.MAX_VALUE;
      } else {
         maxCapped = Math.min(maxSize, 262142);
      }
      int largerCapped = maxCapped == Integer.MAX_VALUE ? minCapped : maxCapped;
      if (largerCapped >= 8191) {
         if (largerCapped < 32767) {
            maxAllowedSize = 65534;
         } else if (largerCapped < 65535) {
            maxAllowedSize = 32766;
         } else {
            if (largerCapped >= 262143) {
               PackedMath.checkMaxSize(largerCapped);
               ComponentFactory.throwUnsupported();
               return 0L;
            }
            maxAllowedSize = 8190;
         }
      }
      int maxBounded = max != Integer.MAX_VALUE ? Math.min(maxAllowedSize, max) : Integer.MAX_VALUE;
      return PackedMath.pack(
              Math.min(maxAllowedSize, min),
              maxBounded,
              minCapped,
              maxCapped
      );
   }

   /**
    * Same buckets with the roles swapped: min and max are capped and choose the bucket, and
    * minSize and maxSize are limited by it. With max 10000, maxSize 70000 becomes 65534.
    */
   public static long constraintsFromBounds(int min, int max, int minSize, int maxSize) {
      int maxAllowedSize = 262142;
      int minCapped = Math.min(min, 262142);
      int maxCapped;
      if (max == Integer.MAX_VALUE) {
         maxCapped = Integer.MAX_VALUE;
      } else {
         maxCapped = Math.min(max, 262142);
      }
      int largerCapped = maxCapped == Integer.MAX_VALUE ? minCapped : maxCapped;
      if (largerCapped >= 8191) {
         if (largerCapped < 32767) {
            maxAllowedSize = 65534;
         } else if (largerCapped < 65535) {
            maxAllowedSize = 32766;
         } else {
            if (largerCapped >= 262143) {
               PackedMath.checkMaxSize(largerCapped);
               ComponentFactory.throwUnsupported();
               return 0L;
            }
            maxAllowedSize = 8190;
         }
      }
      int maxSizeBounded = maxSize != Integer.MAX_VALUE ? Math.min(maxAllowedSize, maxSize) : Integer.MAX_VALUE;
      return PackedMath.pack(
              minCapped,
              maxCapped,
              Math.min(maxAllowedSize, minSize),
              maxSizeBounded
      );
   }

   /**
    * Throws with an empty error-code sequence.
    */
   public static void checkEgl(String message, boolean condition) throws GlException {
      if (!condition) {
         SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
         ArraySequence noErrorCodes = ArraySequence.EMPTY;
         throw new GlException(message, noErrorCodes);
      }
   }

   /**
    * Draws DividerComposable with key and value wrapped by Check.withTapHandler inside a restart
    * group, then stores a RecomposeBlock with the same arguments as the scope's block.
    */
   public static final void showOverlay(Modifier2 key, ValueMapper value, Composer $composer, int $changed) {
      $composer.startRestartGroup(-932836462);
      // If $changed has no bit of mask 6 set, key is compared here (4 if changed, 2 if not). value
      // is always compared (32 or 16). With $changed 0 and both unchanged, dirty is 18.
      int dirty = (($changed & 6) == 0 ? ($composer.changedString(key) ? 4 : 2) | $changed : $changed) | ($composer.changed(value) ? 32 : 16);

      // For dirty 18, dirty & 1 is 0 and (dirty & 19) != 18 is false; drawing runs only when
      // shouldSkip returns true.
      if ($composer.shouldSkip(dirty & 1, (dirty & 19) != 18)) {
         DividerComposable.draw($composer, Check.withTapHandler(key, value));
      } else {
         $composer.skipToGroupEnd();
      }

      RecomposeScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RecomposeBlock(key, value, $changed, (byte)0);
      }

   }

   // Packs start into the high 32 bits and end into the low 32 bits.
   public static final long packRange(int start, int end) {
      boolean negative;
      if (start >= 0 && end >= 0) {
         negative = false;
      } else {
         negative = true;
      }

      if (negative) {
         RangeCheck.fail("start and end cannot be negative. [start: " + start + ", end: " + end + ']');
      }

      // end is masked to its low 32 bits, so start 3 and end 7 pack to 0x0000000300000007.
      long packed = (long)start << 32 | (long)end & 4294967295L;
      int unspecified = TextRange.UNSPECIFIED;
      return packed;

   }

   public static final ModifierBlockElementHolder withBlock(Modifier2 modifier, ModifierBlock block) {
      return modifier.then(new ModifierBlockElement(block));
   }

   /**
    * Keeps one LoopingAnimationState per call site. The updater effect runs on each call, and a
    * registration built from transition and state goes to runDisposableEffect keyed on state; the
    * registration is rebuilt when transition changes.
    */
   public static final LoopingAnimationState animateLoopingValue(LoopingTransition transition, float initialValue, float targetValue, RepeatingSpec spec, Composer $composer) {
      Float initial = initialValue;
      Float target = targetValue;
      Object remembered = $composer.rememberedValue();
      RememberSentinel empty = Defaults4.DEFAULT_OPTIONS;
      if (remembered == empty) {
         remembered = new LoopingAnimationState(transition, initial, target, spec);
         $composer.updateRememberedValue(remembered);
      }
      LoopingAnimationState state = (LoopingAnimationState) remembered;
      boolean specChanged = $composer.changed(initial) | $composer.changed(target) | $composer.changed(spec);
      // Each rememberedValue read returns the next slot, so the state, updater and registration
      // reads must keep this order.
      Object updater = $composer.rememberedValue();
      // The updater is rebuilt when spec, initialValue or targetValue change.
      if (specChanged || updater == empty) {
         updater = new AnimationStateUpdater(initial, state, target, spec, (byte) 4);
         $composer.updateRememberedValue(updater);
      }
      ModifierKt.runEffect((TimeSupplier) updater, $composer);
      boolean transitionChanged = $composer.changed(transition);
      Object registration = $composer.rememberedValue();
      if (transitionChanged || registration == empty) {
         registration = new AnimationRegistration(transition, state, (byte) 6);
         $composer.updateRememberedValue(registration);
      }
      ModifierKt.runDisposableEffect(state, (ValueMapper) registration, $composer);
      return state;
   }

   /**
    * Same test as isSelectedStart, with collapsed hosts excluded.
    */
   public static final boolean isSelectedOnly(ChildHost host) {
      return !host.isCollapsed() && !host.isFirst && host.isLast;
   }

   public static final boolean isSelectedStart(ChildHost host) {
      return !host.isFirst && host.isLast;
   }

   /**
    * Same test as isCollapsedSelection, with collapsed hosts excluded.
    */
   public static final boolean isSelectedEnd(ChildHost host) {
      return !host.isCollapsed() && host.isFirst && !host.isLast;
   }

   public static final boolean isCollapsedSelection(ChildHost host) {
      return host.isFirst && !host.isLast;
   }

   /**
    * Clamps both halves into [0, length] and returns range itself if neither moved; with length 5,
    * start 2 and end 9 it repacks as (2, 5). A negative length yields negative bounds, which
    * packRange rejects.
    */
   public static final long coerceRange(int length, long range) {
      int unspecified = TextRange.UNSPECIFIED;
      int start = (int)(range >> 32);
      int end = 0;
      int coercedStart;
      if (start < 0) {
         coercedStart = 0;
      } else {
         coercedStart = start;
      }

      if (coercedStart > length) {
         coercedStart = length;
      }

      // Read as a signed int, so an end with its top bit set counts as negative and becomes 0.
      int rawEnd = (int)(0xffffffffL & range);
      if (rawEnd >= 0) {
         end = rawEnd;
      }

      int coercedEnd = length;
      if (end <= length) {
         coercedEnd = end;
      }

      if (coercedStart == start && coercedEnd == rawEnd) {
         return range;
      }

      return packRange(coercedStart, coercedEnd);
   }

   /**
    * Width stays unbounded unless constraints are specified and either softWrap is set or overflow
    * is 2, 4 or 5. If the minimum equals that width it is kept; otherwise the rounded intrinsic
    * width is clamped between them. The result goes to constraintsFromBounds with minimums of 0
    * and stepOf as maxSize.
    */
   public static final long constrainSize(long constraints, boolean softWrap, int overflow, float maxIntrinsicWidth) {
      int maxWidth;
      if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !SpanMath.isSpecified(constraints)) {
         maxWidth = Integer.MAX_VALUE;
      } else {
         maxWidth = SpanMath.maxValue(constraints);
      }

      return constraintsFromBounds(0, SpanMath.minValue(constraints) != maxWidth ? ClampMath.clamp(UriMetadataUtil.roundUpToInt(maxIntrinsicWidth), SpanMath.minValue(constraints), maxWidth) : maxWidth, 0, SpanMath.stepOf(constraints));
   }

   public static final String unsavableMessage(Object value) {
      return value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
   }

   // Collects every string reachable from start, depth first.
   public static final List collectTransitive(ReferenceSource source, String start) {
      source.getClass();
      start.getClass();
      Set found = new LinkedHashSet<>();
      ArrayList pending = CollectionUtils.toArrayList(source.referencesOf(start));
      while (!pending.isEmpty()) {
         String next = (String) ListUtils.removeLast(pending);
         if (found.add(next)) {
            pending.addAll(source.referencesOf(next));
         }
      }
      return CollectionUtils.toList(found);
   }

   public static boolean isContinuationByte(byte value) {
      // Signed test: false only for 0x80 through 0xBF (signed -128 to -65), so 0x41 gives true and
      // 0x9F gives false.
      return value > (byte)-65;
   }

   /**
    * Unpacks host.range as two floats and pos as two ints, high half first. The headerSpec margins
    * apply only when direction is 1. Returns true if either float lies outside [-margin, pos half
    * + margin]; with direction 0, a first float of -1 is outside.
    */
   public static final boolean isOutsideBounds(ChildHost host, long pos, long headerSpec) {
      boolean partial = host.direction == 1;
      boolean flag = false;
      long range = host.range;
      float left = Float.intBitsToFloat((int)(range >> 32));
      float right = Float.intBitsToFloat((int)((range) & 0xFFFFFFFFL));
      float leftSpec = Float.intBitsToFloat((int)(headerSpec >> 32));
      float signedLeft = leftSpec * (partial ? 1 : 0);
      float signedRight = Float.intBitsToFloat((int)((headerSpec) & 0xFFFFFFFFL)) * (partial ? 1 : 0);
      if (left < -signedLeft) flag = true;
      if (left > (int)(pos >> 32) + signedLeft) flag = true;
      if (right < -signedRight) flag = true;
      if (right > (int)((pos) & 0xFFFFFFFFL) + signedRight) flag = true;
      return flag;
   }

   // Piecewise-linear lookup on the magnitude; the sign of the input is kept.
   public static float interpolateLookup(float value, float[] keys, float[] values) {
      float abs = Math.abs(value);
      float signum = Math.signum(value);
      // keys must be non-empty, sorted ascending and no longer than values; a miss returns
      // -(insertion point) - 1.
      int index = Arrays.binarySearch(keys, abs);
      if (index >= 0) {
         return signum * values[index];
      }
      index++;
      // upper is the insertion point and lower the key below it. With keys {1, 2}, values {10, 30}
      // and input -1.5: insertion point 1, fraction 0.5, value 20, signed result -20.
      int upper = -index;
      int lower = upper - 1;
      // Past the last key the result follows a line through the origin with the last point's
      // slope, so input 4 gives 30 / 2 * 4 = 60; a last key of 0 returns 0.
      if (lower >= keys.length - 1) {
         float lastKey = keys[keys.length - 1];
         float lastValue = values[keys.length - 1];
         if (lastKey == 0.0F) {
            return 0.0F;
         }
         return lastValue / lastKey * value;
      }
      float endValue;
      float endKey;
      float startKey;
      float startValue;
      // Below the first key, interpolation starts at (0, 0).
      if (lower == -1) {
         endKey = keys[0];
         endValue = values[0];
         startKey = 0.0F;
         startValue = 0.0F;
      } else {
         startKey = keys[lower];
         endKey = keys[upper];
         startValue = values[lower];
         endValue = values[upper];
      }
      // The fraction is clamped to [0, 1], and equal neighbouring keys give 0 instead of dividing
      // by zero.
      return ((endValue - startValue) * Math.max(0.0F, Math.min(1.0F, startKey == endKey ? 0.0F : (abs - startKey) / (endKey - startKey))) + startValue) * signum;
   }

   /**
    * Makes three passes: count photos, sum durations, sum sizes. MediaSummary gets the non-photo
    * count first. Empty lists give zeros, and photo-count overflow is reported through
    * CollectionErrors.
    */
   public static MediaSummary summarize(List items) {
      items.getClass();
      boolean empty = items.isEmpty();
      MediaKind photo = MediaKind.PHOTO;
      int photoCount = 0;
      if (!empty) {
         Iterator iterator = items.iterator();
         while (iterator.hasNext()) {
            if (((MediaItem) iterator.next()).kind == photo && ++photoCount < 0) {
               CollectionErrors.throwCountOverflow();
               throw null;
            }
         }
      }
      int otherCount = items.size() - photoCount;
      Iterator durationIterator = items.iterator();
      long totalDuration = 0L;
      while (durationIterator.hasNext()) {
         MediaItem item = (MediaItem) durationIterator.next();
         // Photos count with a fixed duration.
         totalDuration += item.kind == photo ? 3000L : item.duration;
      }
      Iterator sizeIterator = items.iterator();
      long totalSize = 0L;
      while (sizeIterator.hasNext()) {
         totalSize += ((MediaItem) sizeIterator.next()).size;
      }
      return new MediaSummary(otherCount, photoCount, totalDuration, totalSize);
   }

   public static void findParentHint(EditorInfo info, InputConnection connection, TextView view) {
      if (connection != null && info.hintText == null) {
         for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {}
      }
   }

   public static final String pluralStringResource(int id, int count, Object[] formatArguments, Composer $composer) {
      // count selects the plural form.
      return ((Resources)$composer.consume(ComposeErrors.RESOURCES)).getQuantityString(id, count, Arrays.copyOf(formatArguments, formatArguments.length));
   }

   /**
    * Returns range plus anchor, or 0 when the host is collapsed and includeCollapsed is false.
    */
   public static final long selectionLength(ChildHost host, boolean includeCollapsed) {
      long frame = host.anchor;
      long length = DurationHolder.plus(host.range, frame);
      if (!includeCollapsed && host.isCollapsed()) {
         return 0L;
      }
      return length;
   }

   /**
    * Created once per call site, but init(0, $composer) runs on every call.
    */
   public static final LoopingTransition rememberEmptyState(Composer $composer) {
      Object remembered = $composer.rememberedValue();
      if (remembered == Defaults4.DEFAULT_OPTIONS) {
         remembered = new LoopingTransition();
         $composer.updateRememberedValue(remembered);
      }

      LoopingTransition transition = (LoopingTransition) remembered;
      transition.init(0, $composer);
      return transition;
   }

   public static final Object rememberCachedValueDefault(Object[] inputs, TimeSupplier calculation, Composer $composer, int $changed) {
      // The saver is HolderDefaults.FIXED_SIZE_SPEC_HOLDER; $changed is shifted left 6, kept
      // within 0x1c00 and ORed with 0x180, so 0x40 becomes 0x1180.
      return rememberCachedValue(Arrays.copyOf(inputs, inputs.length), HolderDefaults.FIXED_SIZE_SPEC_HOLDER, calculation, $composer, $changed << 6 & 0x1c00 | 0x180);
   }

   /**
    * Identical references, two nulls included, are equal, and a single null is unequal; only
    * distinct non-null pairs reach compareValues.
    */
   public final boolean safeEquals(Object first, Object second) {
      boolean equal;
      if (first == second) {
         equal = true;
      } else if (first != null && second != null) {
         equal = this.compareValues(first, second);
      } else {
         equal = false;
      }

      return equal;
   }

   /**
    * Receives only distinct non-null values when called from safeEquals.
    */
   public abstract boolean compareValues(Object first, Object second);

   public abstract int computeHash(Object value);

   public LayoutUtils2(int ignored) {}
}
