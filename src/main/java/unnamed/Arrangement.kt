/*
 * Gathers many unrelated strategies behind one class: every instance answers the window-metrics,
 * weak-key map segment, arrangement, text-range, executor-factory and content-loading interfaces,
 * and the kind byte only changes toString. Window metrics first unwrap the context, then pick a
 * bounds calculator by SDK level. On API 28 that calculator is WrapContent, so the call comes back
 * into this class's reflection-based computeBounds, which widens the app bounds over the
 * navigation bar and display cutout. The map callbacks create and copy weak-key entries tied to
 * the segment's key queue. The companion resolves constraint parameters from percentage slots and
 * parses unknown protocol-buffer fields recursively into a store that is created only when first
 * needed.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import android.view.WindowManager
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * kind is read only by toString, so all instances behave the same in every interface method.
 */
class Arrangement(@JvmField val kind: Byte) :
    BoundsCalculator,
    VerticalArrangement,
    HorizontalArrangement,
    NodeOperations,
    TextRangeResolver,
    OffsetResolver,
    MetricsCalculator,
    ComponentCreator,
    SpacedArrangement,
    ArrangementSpec {

    /**
     * Spacing is always zero for every instance.
     */
    override fun spacing(): Float = 0.0f

    override fun newSegment(
        map: WeakKeyMap,
        capacity: Int,
    ): MapSegment = WeakKeySegment(map, capacity)

    override fun computeMetrics(
        context: Context,
        densityProvider: DensityProvider,
    ): WindowMetricsData? {
        // Unwrap to the nearest Activity or InputMethodService; otherwise fall back to the given context.
        var current = context
        // Walks down baseContext links until it finds an Activity or InputMethodService.
        while (true) {
            // If the walk reaches something that is not a ContextWrapper, the walk's result is
            // discarded and the original context is used.
            if (current !is ContextWrapper) {
                current = context
                break
            }
            if (current is Activity || current is InputMethodService) {
                break
            }
            // A wrapper with a null baseContext ends the walk on that wrapper itself.
            current = current.baseContext ?: break
        }
        if (current is Activity) {
            val sdk = Build.VERSION.SDK_INT
            // API 30 and up, API 29, API 28 and older levels each get their own calculator; for
            // API 28 it is the WrapContent instance, which runs this class's computeBounds.
            val calculator: BoundsCalculator = when {
                sdk >= 30 -> Api30BoundsCalculator
                sdk >= 29 -> SharedCallbacks.api29Bounds
                sdk >= 28 -> WrapContent
                else -> LegacyCallbacks.legacyBounds
            }
            val rect = calculator.computeBounds(current)
            return WindowMetricsData(RectBounds(rect), densityProvider.density(current))
        }
        // Any non-Activity context must be an InputMethodService or an Application; anything else
        // is reported through ArgumentErrors and null is returned.
        if (current !is InputMethodService && current !is Application) {
            ArgumentErrors.raise("Must provide a UiContext or Application Context")
            return null
        }
        // Uses the original context, not the unwrapped one, and reports the whole real display
        // size as a rect anchored at 0,0.
        val windowManager = context.getSystemService("window") as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getRealSize(point)
        val rect = Rect(0, 0, point.x, point.y)
        return WindowMetricsData(rect, densityProvider.density(context))
    }

    /**
     * Returns null when the weak key has already been cleared, so no copy is made; otherwise the
     * copy keeps the old hash and links to target when one is given.
     */
    override fun copyEntry(
        segment: MapSegment,
        current: MapEntry,
        target: MapEntry?,
    ): MapEntry? {
        segment as WeakKeySegment
        current as WeakKeyEntry
        target as WeakKeyEntry?
        return current.get()?.let { key ->
            if (target == null) {
                WeakKeyEntry(segment.keyQueue, key, current.hash)
            } else {
                LinkedWeakKeyEntry(segment.keyQueue, key, current.hash, target)
            }
        }
    }

    /**
     * Reads the hidden windowConfiguration through reflection: getBounds in multi-window mode,
     * getAppBounds otherwise.
     */
    override fun computeBounds(activity: Activity): Rect {
        val bounds = Rect()
        val configuration = activity.resources.configuration
        try {
            val windowConfigField = Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfigField.isAccessible = true
            val windowConfig = windowConfigField.get(configuration)
            if (activity.isInMultiWindowMode) {
                val windowBounds = windowConfig.javaClass.getDeclaredMethod("getBounds").invoke(windowConfig)
                bounds.set(windowBounds as Rect)
            } else {
                val windowBounds = windowConfig.javaClass.getDeclaredMethod("getAppBounds").invoke(windowConfig)
                bounds.set(windowBounds as Rect)
            }
        } catch (e: Exception) {
            // Only the four reflection failures fall back to the display's rect size; any other
            // exception propagates.
            if (e !is NoSuchFieldException && e !is NoSuchMethodException &&
                e !is IllegalAccessException && e !is InvocationTargetException
            ) {
                throw e
            }
            Log.w(BoundsCalculator.TAG, e)
            activity.windowManager.defaultDisplay.getRectSize(bounds)
        }

        // The real size includes system decorations, so it is the reference for growing bounds to
        // the screen edges.
        val metrics = Point()
        val display = activity.windowManager.defaultDisplay
        display.getRealSize(metrics)

        if (!activity.isInMultiWindowMode) {
            val resources = activity.resources
            val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val navigationBarHeight: Int = if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }

            // Whichever edge lines up with the real size after adding the navigation bar is
            // extended; for example, a bottom of 2280, a bar of 120 and a real height of 2400 give
            // a bottom of 2400. If neither matches and left equals the bar height, the bar is
            // taken to be on the left and left becomes 0.
            if (bounds.bottom + navigationBarHeight == metrics.y) {
                bounds.bottom += navigationBarHeight
            } else if (bounds.right + navigationBarHeight == metrics.x) {
                bounds.right += navigationBarHeight
            } else if (bounds.left == navigationBarHeight) {
                bounds.left = 0
            }
        }

        // Cutout handling runs only while the bounds are still smaller than the real display in
        // either dimension.
        if (bounds.width() < metrics.x || bounds.height() < metrics.y) {
            val cutout = if (activity.isInMultiWindowMode) {
                null
            } else {
                try {
                    // Builds a DisplayInfo through reflection, fills it through the display's
                    // getDisplayInfo, and reads its displayCutout field; a value that is not a
                    // DisplayCutout becomes null.
                    val cutout = Class.forName("android.view.DisplayInfo")
                        .getConstructor()
                        .apply { isAccessible = true }
                        .newInstance()
                    val getDisplayInfo = display.javaClass
                        .getDeclaredMethod("getDisplayInfo", cutout.javaClass)
                        .apply { isAccessible = true }
                    getDisplayInfo.invoke(display, cutout)
                    cutout.javaClass.getDeclaredField("displayCutout")
                        .apply { isAccessible = true }[cutout] as? DisplayCutout
                } catch (e: Exception) {
                    // The listed reflection failures are logged and yield no cutout; other
                    // exceptions propagate.
                    when (e) {
                        is ClassNotFoundException,
                        is NoSuchMethodException,
                        is NoSuchFieldException,
                        is IllegalAccessException,
                        is InvocationTargetException,
                        is InstantiationException,
                            -> Log.w(BoundsCalculator.TAG, e)

                        else -> throw e
                    }
                    null
                }
            }

            // Each edge whose gap equals that side's safe inset is pushed to the screen edge; for
            // example, a left of 80 with safeInsetLeft 80 becomes 0.
            if (cutout != null) {
                if (bounds.left == cutout.safeInsetLeft) {
                    bounds.left = 0
                }
                if (metrics.x - bounds.right == cutout.safeInsetRight) {
                    bounds.right += cutout.safeInsetRight
                }
                if (bounds.top == cutout.safeInsetTop) {
                    bounds.top = 0
                }
                if (metrics.y - bounds.bottom == cutout.safeInsetBottom) {
                    bounds.bottom += cutout.safeInsetBottom
                }
            }
        }

        return bounds
    }

    override fun arrangeHorizontally(
        context: ScreenDensity,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDir,
        outPositions: IntArray,
    ) {
        // The positions are reversed for every direction except Ltr.
        Placement.place(totalSize, sizes, outPositions, layoutDirection != LayoutDir.Ltr)
    }

    /**
     * Packs the start and end of the text range around offset into one Long through
     * TextSpans.pack.
     */
    override fun wordRangeAt(
        layoutResult: TextLayoutOutput,
        offset: Int,
    ): Long {
        val text = layoutResult.layoutInput.params.annotatedString.text
        return TextSpans.pack(TextBoundaries.rangeStart(text, offset), TextBoundaries.rangeEnd(text, offset))
    }

    /**
     * Looks up the Executor registered under BackgroundQualifier and wraps it; the cast fails if
     * the registry returns something else.
     */
    override fun create(registry: ServiceContainer): Any {
        return ExecutorFactory.wrap(
            registry.get(QualifiedType(BackgroundQualifier::class.java, Executor::class.java)) as Executor,
        )
    }

    override fun setValue(
        segment: MapSegment,
        entry: MapEntry,
        value: Any?,
    ) {
        // Entries carry no value, so there is nothing to store.
    }

    // Runs the loader off the main thread; on cancellation, releases whatever it opened before rethrowing.
    suspend fun runSafely(
        cleanup: ContentCleanup,
        loader: ResourceLoader,
    ): Any? {
        // The holder is handed to the loader task, so a resource it opened stays reachable here
        // after cancellation.
        val holder = ResourceHolder()
        try {
            return withContext(Dispatchers.IO + NonCancellable, GuardedTask(loader, holder, null, 1))
        } catch (e: CancellationException) {
            val resource = holder.resource as OpenedResource?
            if (resource != null) {
                // Cleanup also runs on IO and non-cancellable, so it completes before the
                // exception is rethrown.
                withContext(Dispatchers.IO + NonCancellable, GuardedTask(cleanup, resource.value, null, 2))
            }
            // Rethrowing keeps cancellation propagating to the caller.
            throw e
        }
    }

    /**
     * Builds a head entry when t is null and otherwise an entry linked to t, both registered on
     * the segment's key queue.
     */
    override fun newEntry(
        segment: MapSegment,
        x: Any?,
        i: Int,
        t: MapEntry?,
    ): MapEntry {
        segment as WeakKeySegment
        t as WeakKeyEntry?

        return when (t) {
            null -> WeakKeyEntry(segment.keyQueue, x, i)
            else -> LinkedWeakKeyEntry(segment.keyQueue, x, i, t)
        }
    }

    override fun arrangeVertically(
        context: ScreenDensity,
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
    ) {
        Placement.place(totalSize, sizes, outPositions, false)
    }

    override fun toString(): String {
        // Only kind 29 has its own name; every other kind uses the default Object string.
        return when (kind.toInt()) {
            29 -> "Arrangement#SpaceBetween"
            else -> super.toString()
        }
    }

    /**
     * The shared instances differ only in kind, which affects nothing but toString.
     */
    companion object {
        @JvmField
        val WrapContent = Arrangement(2)

        @JvmField
        val SpaceEvenly = Arrangement(3)

        @JvmField
        val SpaceAround = Arrangement(4)

        @JvmField
        val Center = Arrangement(5)

        /**
         * Every component is NaN, and NaN never equals any value, itself included.
         */
        @JvmField
        val unsetBounds = FrameResult(Float.NaN, Float.NaN, Float.NaN, Float.NaN)

        @JvmField
        val Right = Arrangement(7)

        @JvmField
        val Bottom = Arrangement(8)

        @JvmField
        val SpaceAroundVec = Arrangement(9)

        @JvmField
        val VectorConnectorCompToDot = Arrangement(10)

        @JvmField
        val FastOutSlowInInterpolator = Arrangement(11)

        @JvmField
        val VectorConnectorBar = Arrangement(12)

        @JvmField
        val MatrixScaleItem = Arrangement(13)

        @JvmField
        val MatrixClock = Arrangement(14)

        @JvmField
        val MatrixCircle = Arrangement(15)

        @JvmField
        val MatrixCheck = Arrangement(16)

        @JvmField
        val MatrixBell = Arrangement(17)

        @JvmField
        val MatrixBarChart = Arrangement(18)

        @JvmField
        val MarginToTopText = Arrangement(20)

        @JvmField
        val MarginToTopTempView = Arrangement(21)

        @JvmField
        val MarginToTopSectionTitle = Arrangement(22)

        @JvmField
        val MarginToTopRoot = Arrangement(23)

        @JvmField
        val MainToMenu = Arrangement(24)

        @JvmField
        val MainStyleToMenu = Arrangement(25)

        @JvmField
        val MainScroll = Arrangement(26)

        @JvmField
        val MainRoot = Arrangement(27)

        // True when some parameter (of the given group, if any) is off its default
        // and its dependency is either absent or also off its default.
        @JvmStatic
        fun hasUnsatisfiedConstraint(
            positions: List<Float>,
            parentConstraint: ConstraintGroup?,
        ): Boolean {
            val sz = resolveSizes(positions)
            for (constraint in ConstraintParam.entries) {
                // Groups are compared by identity; a null parentConstraint matches every
                // parameter.
                if ((parentConstraint == null || constraint.group === parentConstraint) &&
                    sz[constraint.ordinal] != constraint.defaultValue
                ) {
                    val to = constraint.dependency
                    // A parameter whose dependency is still at its default does not count, so the
                    // scan continues with the next parameter.
                    if (to == null || sz[to.ordinal] != to.defaultValue) return true
                }
            }
            return false
        }

        @JvmStatic
        fun isUnsatisfied(positions: List<Float>): Boolean {
            // Passing null checks parameters from all groups.
            return hasUnsatisfiedConstraint(positions, null)
        }

        // Resolves every parameter from its slot in positions; missing or NaN slots use the default.
        @JvmStatic
        fun resolveSizes(positions: List<Float>): ArrayList<Float> {
            val constraints = ConstraintParam.entries
            // The result has one slot per ConstraintParam entry, ordered by ordinal.
            return constraints.mapTo(ArrayList(constraints.size)) { constraint ->
                positions.getOrNull(constraint.ordinal)?.takeIf {
                    // NaN is treated the same as a missing slot.
                    !it.isNaN()
                }?.let { size ->
                    Scaling.fromPercent(size, constraint.range, 100f)
                } ?: constraint.defaultValue
            }
        }

        @JvmStatic
        suspend fun fetchContent(
            context: Context,
            uri: Uri,
        ): Any? {
            val resolve = SimpleFunction(25)
            val release = SimpleFunction(26)
            val loader = ContentLoader(context, uri, null, resolve, 1)
            val applicationContext = context.applicationContext
            // Cleanup gets the application context, so it does not hold the caller's context.
            val cleanup = ContentCleanup(applicationContext, release, 14)
            // Any instance would do here, because runSafely never reads kind.
            return SpaceEvenly.runSafely(cleanup, loader)
        }

        // Stores the field at the reader's current tag into fieldSet; returns false at the end of a group.
        @JvmStatic
        @Throws(IOException::class)
        fun skipField(
            depth: Int,
            inputStream: WireReader,
            fieldSet: Any,
        ): Boolean {
            val input = inputStream.input as WireInput
            val wireTag = inputStream.lastTag
            // A tag holds the field number above the low three bits and the wire type in them; for
            // example, tag 26 is field 3 with wire type 2.
            val wireFieldNumber = wireTag ushr 3
            // Wire types 0, 1, 2 and 5 are varint, fixed64, length-delimited and fixed32; 3 and 4
            // start and end a group.
            return when (wireTag and 7) {
                0 -> {
                    inputStream.requireWireType(0)
                    val value = input.readInt64()
                    (fieldSet as UnknownFieldStore).store(wireFieldNumber shl 3, value)
                    true
                }

                1 -> {
                    inputStream.requireWireType(1)
                    val value = input.readFixed64()
                    (fieldSet as UnknownFieldStore).store(wireFieldNumber shl 3 or 1, value)
                    true
                }

                2 -> {
                    val bytes = inputStream.readBytes()
                    (fieldSet as UnknownFieldStore).store(wireFieldNumber shl 3 or 2, bytes)
                    true
                }

                3 -> {
                    val subFieldSet = UnknownFieldStore.create()
                    val shiftedFieldNumber = wireFieldNumber shl 3
                    val nextDepth = depth + 1
                    // Nesting is capped at 100 levels, so deep input cannot recurse without limit.
                    if (nextDepth >= 100) {
                        ProtocolErrors.invalid("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                        return false
                    }
                    // Reads nested fields until readTag returns Int.MAX_VALUE or a nested call
                    // returns false on an end-group tag.
                    while (inputStream.readTag() != Int.MAX_VALUE) {
                        if (!skipField(nextDepth, inputStream, subFieldSet)) {
                            break
                        }
                    }
                    // The closing tag must carry the same field number with wire type 4.
                    if ((shiftedFieldNumber or 4) != inputStream.lastTag) {
                        ProtocolErrors.invalid("Protocol message end-group tag did not match expected tag.")
                        return false
                    }
                    // Stops any further changes to the nested store before it is stored in the
                    // parent.
                    if (subFieldSet.mutable) {
                        subFieldSet.mutable = false
                    }
                    (fieldSet as UnknownFieldStore).store(shiftedFieldNumber or 3, subFieldSet)
                    true
                }

                4 -> {
                    // At depth above zero, an end group ends the caller's loop; at depth zero, it
                    // has no matching start.
                    if (depth != 0) {
                        return false
                    }
                    ProtocolErrors.invalid("Protocol message end-group tag did not match expected tag.")
                    false
                }

                5 -> {
                    inputStream.requireWireType(5)
                    val value = input.readFixed32()
                    (fieldSet as UnknownFieldStore).store(wireFieldNumber shl 3 or 5, value)
                    true
                }

                else -> {
                    ProtocolErrors.invalidWireType()
                    false
                }
            }
        }

        /**
         * Replaces the shared EMPTY store with a fresh one on first access, so writes never reach
         * the shared instance.
         */
        @JvmStatic
        fun unknownFieldsOf(msg: Any): UnknownFieldStore {
            val message = msg as LiteMessage
            var fields = message.unknownFields
            if (fields === UnknownFieldStore.EMPTY) {
                fields = UnknownFieldStore.create()
                message.unknownFields = fields
            }
            return fields
        }
    }
}
