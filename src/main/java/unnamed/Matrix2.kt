/*
 * Serves as a multi-role holder whose single untyped value field is cast to whatever each method
 * needs, such as a latch, a clip transform holder, a subscription manager, a deque, a map of array
 * bundles, a scratch buffer, pointer snapshots, a layout manager or a menu delegate. The
 * byte-tagged constructor picks which container to create, and the other constructors take the
 * object directly. Each method is only valid on an instance built for its kind, and a call on the
 * wrong kind fails with a cast exception.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.Toolbar
import java.io.EOFException
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects
import java.util.Optional
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

class Matrix2 : MenuCallback,
  Listener,
  Callback2,
  Disposable,
  Sink,
  Provider,
  Consumer,
  Resolver,
  Reader,
  Writer,
  AdStatusProvider {
  /**
   * Single backing object; its runtime type decides which methods can run, and
   * runWithSubscriptions may swap it for a promoted manager.
   */
  var value: Any? = null

/**
 * Picks the container by tag. For example, 25 gives a one-count latch for the outcome callbacks,
 * 12 a ten-byte scratch buffer for peekId3Metadata and 29 a deque for pushEntry and peekEntry; any
 * unlisted tag falls back to default settings.
 */
constructor(kind: Byte) {
  when (kind.toInt()) {
    10 -> {
      value = ConcurrentHashMap<Any, Any>(16)
    }
    26 -> {
      value = LinkedHashMap<Any, Any>()
    }
    16 -> {
      value = ItemList(null)
    }
    25 -> {
      value = CountDownLatch(1)
    }
    12 -> {
      value = ParsableBytes(10)
    }
    13 -> {
      value = ArrayList<Any>()
    }
    29 -> {
      value = ArrayDeque<Any>()
    }
    else -> {
      value = DefaultSettings(18.toByte())
    }
  }
}

  constructor()

  /**
   * Only the first argument is kept; the second is ignored.
   */
  constructor(value: Any?, extra: Any?) {
    this.value = value
  }

  fun handleEvent(source: LifecycleSource) {}

  /**
   * Any of onError, onSuccess or onComplete releases the one-count latch, so a waiter wakes on the
   * first outcome.
   */
  override fun onError(e: Exception) {
    (value as CountDownLatch).countDown()
  }

  /**
   * The pivot packs x into the high 32 bits and y into the low 32 bits as float bit patterns.
   * Translating to the pivot, rotating and translating back makes the rotation turn about that
   * point instead of the origin.
   */
  fun drawOffsetShape(degrees: Float, pivot: Long) {
    val transform = (value as ClipHolder).transform()
    val pivotXBits = (pivot shr 32).toInt()
    val pivotX = java.lang.Float.intBitsToFloat(pivotXBits)
    val pivotYBits = (pivot and 4294967295L).toInt()
    transform.translate(pivotX, java.lang.Float.intBitsToFloat(pivotYBits))
    transform.rotate(degrees)
    transform.translate(-java.lang.Float.intBitsToFloat(pivotXBits), -java.lang.Float.intBitsToFloat(pivotYBits))
  }

  /**
   * Runs the block while tracking reads for the channel. A single-channel manager that meets a
   * different channel is first promoted to a multi-channel one, which copies every existing
   * subscription with its old channel, and the promoted manager replaces value.
   */
  fun runWithSubscriptions(channel: ChannelKey, block: CancelCheck): Any? {
    if (value == null) {
      Checks.fail("Called runAndWatch on a manager that has been disposed of")
    }
    val current = value as SubscriptionManager
    if (current is SubscriptionManagerSingle) {
        val single = current
        val existingChannel = single.channel
        if (existingChannel != null && existingChannel != channel) {
            val multi = SubscriptionManagerMulti()
            val promotedChannel = single.channel
            if (promotedChannel == null) {
                Checks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
            }
            val subscriptions = single.subscriptions
            val entries = multi.entries
            if (subscriptions == null) {
                val subscription = single.subscription
                entries.add(SubscriptionEntry(subscription, promotedChannel))
            } else {
                val elements = subscriptions.elements
                val metadata = subscriptions.metadata
                // Metadata packs eight one-byte slot states into each long, and lastGroup is the
                // index of the last word that is walked.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // Skip groups whose eight slots are all empty or deleted.
                        if (word.inv() shl 7 and word and -9187201950435737472L != -9187201950435737472L) {
                            // Gives 8 for groups before lastGroup and 7 for lastGroup itself: when
                            // group equals lastGroup the difference is 0, its inverse is -1, and
                            // the shifted-down sign bit is 1.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A low byte under 128 has its top bit clear, which marks a full
                                // slot; shifting by 8 brings the next slot's byte down.
                                if (word and 255L < 128L) {
                                    val element = elements[(group shl 3) + slot]
                                    entries.add(SubscriptionEntry(element, promotedChannel))
                                }
                                word = word shr 8
                            }
                            // Only the last group gives a partial count, so the walk ends there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
            // The new manager closes its run and the old one is released before value points at
            // the promoted manager.
            multi.finishRun()
            single.release()
            value = multi
        }
    }
    val manager = value as SubscriptionManager
    val observer = manager.observerFor(channel)
    // Reads inside the block go through a nested snapshot tied to the channel's observer. The
    // prior snapshot is restored and the nested one disposed even if the block throws.
    val snapshot = SubscriptionCloser.current().takeNested(observer)
    manager.startRun(channel)
    val result = try {
      val previous = snapshot.enter()
      try {
        block.run()
      } finally {
        ScopedSnapshot.restore(previous)
      }
    } finally {
      snapshot.dispose()
    }
    // Reached only when the block returns normally, so a throw skips finishRun.
    manager.finishRun()
    return result
  }

  /**
   * Uses the same pivot unpacking as drawOffsetShape but scales about the pivot; for example,
   * scale 2 about (10, 10) maps (11, 10) to (12, 10).
   */
  fun drawRectangle(scaleX: Float, scaleY: Float, pivot: Long) {
    val transform = (value as ClipHolder).transform()
    val pivotXBits = (pivot shr 32).toInt()
    val pivotX = java.lang.Float.intBitsToFloat(pivotXBits)
    val pivotYBits = (pivot and 4294967295L).toInt()
    transform.translate(pivotX, java.lang.Float.intBitsToFloat(pivotYBits))
    transform.scale(scaleX, scaleY)
    transform.translate(-java.lang.Float.intBitsToFloat(pivotXBits), -java.lang.Float.intBitsToFloat(pivotYBits))
  }

  /**
   * Writes each list number as a float into the record at the same position, growing the record
   * list as needed. The negative check catches the counter wrapping past Int.MAX_VALUE.
   */
  fun setFloatValues(list: ArrayList<*>) {
      val size = list.size
      var index = 0
      var position = 0
      while (position < size) {
          val item = list[position]
          position++
          val nextIndex = index + 1
          if (index < 0) {
              UiHelpers.throwIndexOverflow()
              throw NullPointerException()
          }
          val floatValue = (item as Number).toFloat()
          getOrCreateRecord(index).value = floatValue
          index = nextIndex
      }
  }

  fun moveTo(x: Float, y: Float) {
    (value as ClipHolder).transform().translate(x, y)
  }

  /**
   * Pushes a window onto the front of the deque and throws OverflowError once the size reaches a
   * limit computed from the constant table.
   */
  fun pushEntry(start: Long, end: Long, stamp: Long) {
    val parts = intArrayOf(1857962504, 67802545, 822753858, 1178641841, 1658857550, -1514359837, 393474692, 1520223205, 452867621)
    val first = parts[0]
    val second = parts[1]
    val third = parts[2]
    val fourth = parts[3]
    val fifth = parts[4]
    val sixth = parts[5]
    val seventh = parts[6]
    val eighth = parts[7]
    val mixed = MathUtil.mix(first.inv() and second or third, first and fourth or fifth, sixth, seventh)
    val remainder = eighth % 452867621
    val window = FrameWindow(start, end, stamp)
    val deque = value as ArrayDeque<FrameWindow?>
    if (deque.size >= (mixed xor remainder)) {
        throw OverflowError()
    }
    deque.push(window)
  }

  /**
   * Registers the bundle under its first key. A bundle with no keys is dropped, and a later bundle
   * whose first key is already present does not replace the earlier one.
   */
  fun putEntry(bundle: ArrayBundle) {
    val keys = bundle.keys
    if (keys.size > 0) {
      val map = value as LinkedHashMap<Long?, ArrayBundle?>
      if (!map.containsKey(keys[0])) {
        map[keys[0]] = bundle
      }
    }
  }

  /**
   * Concatenates each stored bundle's four arrays, in map insertion order, into one bundle. The
   * index total is summed as a Long, so a count past Int.MAX_VALUE fails the argument check
   * instead of wrapping.
   */
  fun buildArrays(): ArrayBundle {
      val indexArrays = ArrayList<IntArray>()
      val offsetArrays = ArrayList<LongArray>()
      val lengthArrays = ArrayList<LongArray>()
      val keyArrays = ArrayList<LongArray>()
      for (bundle in (value as LinkedHashMap<*, ArrayBundle>).values) {
          indexArrays.add(bundle.indices)
          offsetArrays.add(bundle.offsets)
          lengthArrays.add(bundle.lengths)
          keyArrays.add(bundle.keys)
      }
      val indexGroups = indexArrays.toTypedArray()
      var total = 0L
      for (group in indexGroups) {
          total += group.size.toLong()
      }
      val totalCount = total.toInt()
      ArrayFunctions.checkArgument(total, "the total number of elements (%s) in the arrays must fit in an int", total == totalCount.toLong())
      val mergedIndices = IntArray(totalCount)
      var offset = 0
      for (group in indexGroups) {
          val length = group.size
          System.arraycopy(group, 0, mergedIndices, offset, length)
          offset += length
      }
      val mergedOffsets = TimestampUtils.concatLongArrays(offsetArrays.toTypedArray())
      val mergedLengths = TimestampUtils.concatLongArrays(lengthArrays.toTypedArray())
      val mergedKeys = TimestampUtils.concatLongArrays(keyArrays.toTypedArray())
      return ArrayBundle(mergedIndices, mergedOffsets, mergedLengths, mergedKeys)
  }

  /**
   * Returns the most recently pushed window without removing it; on an empty deque it throws the
   * error built by EmptyDequeError.supplier.
   */
  fun peekEntry(): FrameWindow {
    return Optional.ofNullable((value as ArrayDeque<FrameWindow>).peek()).orElseThrow(EmptyDequeError.supplier)
  }

  /**
   * Subtracts the decoration inset and the top margin from the view's top, giving the upper edge
   * of all the space the view takes.
   */
  override fun getTopMargin(view: View): Int {
    val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as DecoratedLayoutParams
    return view.top - (view.layoutParams as DecoratedLayoutParams).decorInsets.top - layoutParams.topMargin
  }

  override fun getCount(): Int {
      return (value as LayoutManager).getPaddingTop()
  }

  /**
   * Finds the panel whose menu is the root of the given menu. For a submenu it reports the root
   * panel as closed and closes it with closing forced to true; otherwise it closes the panel with
   * the caller's flag.
   */
  override fun onStateChanged(menu: MenuBuilder, closing: Boolean) {
    val delegate = value as MenuPresenterHolder
    var target = menu
    val rootMenu = target.getRootMenu()
    var index = 0
    val subMenu: Int = if (rootMenu !== target) 1 else 0
    if (subMenu != 0) {
        target = rootMenu
    }
    val panels = delegate.panels
    val count = panels?.size ?: 0
    var panel: MenuHolder? = null
    // Linear search; a null panel list counts as empty, so panel stays null and nothing is closed.
    while (true) {
      if (index >= count) {
          panel = null
          break
      }
      panel = panels!![index]
      if (panel != null && panel.menu === target) {
          break
      }
      index++
    }
    if (panel != null) {
      if (subMenu != 0) {
        delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
        delegate.closePanel(panel, true)
        return
      }
      delegate.closePanel(panel, closing)
    }
  }

  /**
   * Runs a decay fling from the given start value and velocity, using value as the decay spec;
   * both nullable arguments must be non-null. A suspended marker is passed back so the caller
   * suspends too.
   */
  override fun animateTo(target: ScrollReceiver, initialValue: Float?, initialVelocity: Float?, frameListener: FrameListener, session: AnimationSession): Any? {
    val result = FlingAnimations.animateDecay(target, initialValue!!.toFloat(), Delays.create(0.0f, initialVelocity!!.toFloat(), 28), value as DecaySpec, frameListener, session)
    if (result === CoroutineState.COROUTINE_SUSPENDED) {
      return result
    }
    return result as AnimationResult
  }

  override fun getScrollRange(): Int {
    val layoutManager = value as LayoutManager
    return layoutManager.height - layoutManager.getPaddingBottom()
  }

  override fun getChildAt(index: Int): View {
    return (value as LayoutManager).getChildAt(index)
  }

  override fun onComplete() {
    (value as CountDownLatch).countDown()
  }

  /**
   * Builds a persistence factory over the wrapped context with the current schema version and a
   * fixed store name.
   */
  override fun get(): Any {
    val context: Context = (value as ApplicationHolder2).value as Context
      val version = PersistenceFactory.schemaVersion
    return PersistenceFactory(version, context, "com.google.android.datatransport.events")
  }

  override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
    return false
  }

  /**
   * Mirrors getTopMargin: it adds the bottom inset and bottom margin to the view's bottom.
   */
  override fun getBottomMargin(view: View): Int {
    val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as DecoratedLayoutParams
    return view.bottom + (view.layoutParams as DecoratedLayoutParams).decorInsets.bottom + layoutParams.bottomMargin
  }

  fun onMotion(source: LifecycleSource) {}

  fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
    (value as ClipHolder).transform().clipRect(left, top, right, bottom, op)
  }

  suspend fun collect(collector: FlowCollector<*>) {
    val holder = value as StateFlowHolder
    holder.collect(collector)
    // The collection above is not expected to return normally.
    Errors.unreachable()
  }

    /**
     * Appends empty records until the list has index + 1 entries, then returns the one at index;
     * for example, index 3 on a one-entry list adds three records. Synchronized so two callers on
     * this holder don't both append for the same slot.
     */
    @Synchronized
    fun getOrCreateRecord(index: Int): FloatRecord {
        while (true) {
            val size = (value as ArrayList<*>).size
            val list = value as ArrayList<FloatRecord>
            if (size <= index) {
                list.add(FloatRecord())
            } else {
                return list[index]
            }
        }
    }

  fun getTask(): WebHandle? {
    return null
  }

  fun getLifecycle(): LifecycleHandle? {
    return value as LifecycleHandle?
  }

  override fun onSuccess(result: Any?) {
    (value as CountDownLatch).countDown()
  }

  fun getSessionId(): UUID {
    return SessionIds.defaultId
  }

  /**
   * Null settings give an already-completed task. Otherwise it starts sending pending reports and
   * submitting uploads on the worker's executor, and returns a task that completes when both have.
   */
  override fun onSettingsLoaded(o: Any?): SettingsResult {
    val settings = o as AppSettings?
    val controller = (value as DataHolder).controller
    if (settings == null) {
      Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
      return StaticHelpers.completedTask(null)
    }
    val reportDefaults = ReportController.defaults
    val tasks = arrayOf<SettingsResult>(controller.sendPending(), controller.uploader.submit(null, controller.worker.executor as BackgroundExecutor))
    return StaticHelpers.whenAll(Arrays.asList(*tasks))
  }

  /**
   * Tells every menu provider the menu closed unless the overflow menu is still showing, then
   * passes the menu to the change callback if one is set.
   */
  override fun dismissPopups(menu: MenuBuilder) {
    val toolbar = value as Toolbar
    val presenter = toolbar.D.presenter
    if (presenter == null || !presenter.isOverflowShowing()) {
        val entries = toolbar.m0.providers as CopyOnWriteArrayList<MenuProviderEntry>
        for (entry in entries) {
            entry.provider.notifyClosed()
        }
    }
    val callback = toolbar.u0
    callback?.onMenuChanged(menu)
  }

  override fun createOverlay(): Overlay {
    return SliderOverlay(value as DefaultSettings)
  }

  fun getMenuType(): Int {
    return 1
  }

  /**
   * Only a root menu opened while an action bar exists reaches the window callback, and only while
   * the delegate isn't destroyed; the result is always true.
   */
  override fun accept(menu: MenuBuilder): Boolean {
    val delegate = value as MenuPresenterHolder
    if (menu === menu.getRootMenu() && delegate.hasActionBar) {
        val callback: Window.Callback? = delegate.window.callback
        if (callback != null && !delegate.destroyed) {
            // 108 is the support action bar feature id.
            callback.onMenuOpened(108, menu)
        }
    }
    return true
  }

  /**
   * Shrinks the holder's packed size by left+right and top+bottom and moves the origin to (left,
   * top); for example, 100x50 with insets 10, 5, 10, 5 becomes 80x40. A negative or NaN width or
   * height goes to the failure check before setSize.
   */
  fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
    val holder = value as ClipHolder
    val transform = holder.transform()
    val width = java.lang.Float.intBitsToFloat((holder.size() shr 32).toInt()) - (right + left)
    val height = java.lang.Float.intBitsToFloat((holder.size() and 4294967295L).toInt()) - (bottom + top)
    // Packs width into the high 32 bits and height into the low 32 bits, the same layout as the
    // pivot arguments.
    val size = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 4294967295L)
    if (!(java.lang.Float.intBitsToFloat((size shr 32).toInt()) >= 0.0f) || !(java.lang.Float.intBitsToFloat((4294967295L and size).toInt()) >= 0.0f)) {
      Checks2.fail("Width and height must be greater than or equal to zero")
    }
    holder.setSize(size)
    transform.translate(left, top)
  }

  fun submitRequest(key: RequestKey, list: List<*>) {
    (value as EventStore).post(PurchaseResponse(Objects.requireNonNull(key), Objects.requireNonNull(list)))
  }

  /**
   * Peeks over consecutive ID3 tags at the current position, decoding the first and skipping the
   * rest. It then resets the peek position to just past every tag seen. It stops at a valid MPEG
   * frame header, end of input, a tag longer than the input or after maxAttempts one-byte shifts.
   */
  @Throws(IOException::class)
  fun peekId3Metadata(input: ExtractorInput, framePredicate: FramePredicate, maxAttempts: Int): Metadata2? {
      val inputLength: Long = input.length
      val scratch = value as ParsableBytes
      var peekedId3Bytes = 0
      var metadata: Metadata2? = null
      while (true) {
          var attempt = 0
          while (true) {
              // The scratch acts as a sliding 10-byte window. The first read fills bytes 0..9, and
              // each later attempt adds one byte at slot+9 and inspects bytes slot..slot+9. Every
              // tenth attempt the last nine bytes move back to the front; for example, attempt 3
              // reads into index 12 and inspects bytes 3..12.
              val slot = attempt % 10
              val end = slot + 10
              if (slot == 0 && attempt != 0) {
                    val data = scratch.data
                    System.arraycopy(data, 10, data, 0, 9)
              }
              val readLength = if (attempt == 0) 10 else 1
              try {
                  input.peekFully(scratch.data, end - readLength, readLength, false)
              } catch (e: EOFException) {
                  input.peekBufferPosition = 0
                  input.advancePeekPosition(peekedId3Bytes, false)
                  return metadata
              }
              scratch.setPosition(slot)
              scratch.setLimit(end)
              if (scratch.bytesLeft() < 3) {
                  FramePredicate.checkBounds(scratch.position, scratch.limit)
                  return null
              }
              val header = scratch.readUnsignedInt24()
              scratch.position -= 3
              // 4801587 is the "ID3" tag marker.
              if (header == 4801587) {
                  scratch.skipBytes(3)
                  val majorVersion = scratch.readUnsignedByte()
                  if (majorVersion >= 2 && majorVersion <= 4) {
                      scratch.setPosition(slot)
                      val tagStart = scratch.position
                      scratch.skipBytes(6)
                      // The size field is synch-safe, four bytes of seven bits each, and adding
                      // the ten-byte header gives the whole tag length.
                      val framesLength = scratch.readSynchSafeInt()
                      val tagLength = framesLength + 10
                      // An unknown input length of -1 skips this bounds check.
                      if (inputLength != -1L && input.getPeekPosition() + framesLength > inputLength) {
                          MediaUtils3.warn("Id3Peeker", "Skipping ID3 tag with tagLength=$tagLength greater than input length=$inputLength")
                          input.peekBufferPosition = 0
                          input.advancePeekPosition(peekedId3Bytes, false)
                          return metadata
                      }
                      // Only the first tag is decoded: its header comes from the scratch and its
                      // frames are peeked straight after it, while later tags are only skipped
                      // over.
                      if (metadata == null) {
                            val tagBytes = ByteArray(tagLength)
                            System.arraycopy(scratch.data, tagStart, tagBytes, 0, 10)
                            input.peekFully(tagBytes, 10, framesLength, false)
                          metadata = FlacReader(framePredicate).decode(tagLength, tagBytes)
                      } else {
                          input.advancePeekPosition(framesLength, false)
                      }
                      peekedId3Bytes += tagLength
                      // Leaving the inner loop restarts the search at attempt 0, just past this
                      // tag, to look for another tag.
                      break
                  }
              } else if (StaticHelpers.mpegFrameSize(scratch.readInt()) != -1) {
                  input.peekBufferPosition = 0
                  input.advancePeekPosition(peekedId3Bytes, false)
                  return metadata
              }
              if (attempt == 0) {
                  scratch.reset(20)
              }
              if (++attempt > maxAttempts) {
                  input.peekBufferPosition = 0
                  input.advancePeekPosition(peekedId3Bytes, false)
                  return metadata
              }
          }
      }
  }

  /**
   * Turns an event's pointer list into changes keyed by id, each paired with the pointer's
   * previous uptime, position and down state from the snapshots in value. A pointer without a
   * snapshot reports its current values and not-down. Down pointers refresh their snapshot and
   * lifted ones are removed, so the next event treats them as new.
   */
  fun computeDiff(mapper: PositionMapper, event: PurchaseOrigin): Outcome {
      val previous = value as ItemList
      val list = event.items as ArrayList<*>
      val changes = ItemList(list.size)
      val size = list.size
      for (i in 0 until size) {
          val data = list[i] as PointerData
          val id = data.id
          val snapshot = previous.get(id) as PointerSnapshot?
          val previousUptime: Long
          val previousPosition: Long
          val previousDown: Boolean
          if (snapshot == null) {
              previousUptime = data.uptime
              previousPosition = data.position
              previousDown = false
          } else {
              previousUptime = snapshot.uptime
              previousDown = snapshot.down
              // Snapshots keep screen coordinates, so the old position is mapped into local space
              // with the current mapper.
              previousPosition = mapper.screenToLocal(snapshot.screenPosition)
          }
          val changeId = data.id
          changes.put(changeId, PointerChange(changeId, data.uptime, data.position, data.down, data.pressure, previousUptime, previousPosition, previousDown, false, data.type, data.historical, data.scrollDelta, data.originalPosition, data.panOffset, data.zoomFactor))
          val down = data.down
          if (down) {
              previous.put(id, PointerSnapshot(data.uptime, data.screenPosition, down))
          } else {
              previous.remove(id)
          }
      }
      val outcome = Outcome()
      outcome.changes = changes
      outcome.source = event
      return outcome
  }

  /**
   * Wraps the held application in a new analytics object on every call.
   */
  override fun createAnalytics(): Any {
    val application = (value as ApplicationHolder).value as Application
    return AppAnalytics(application)
  }

  constructor(value: Any?) : this(value, null)

  companion object {
    @JvmStatic
    fun obtainCollectionItemInfo(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): Matrix2 {
      // Wraps newly obtained collection-item info for the given cell, with the heading flag always
      // false.
      return Matrix2(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected))
    }
  }
}
