/*
 * Runs many unrelated suspend blocks through one class. Each instance carries a stateIndex that
 * selects a body, plus up to three captured values in firstArg, secondArg and thirdArg. A caller
 * reaches a body through invoke, which calls create to copy the captured values into a fresh
 * instance bound to the call's argument and completion, then runs invokeSuspend with Unit. Most
 * bodies have the same two passes. On the first pass they check the incoming result, set started
 * and make one suspending call, returning the suspended marker if the call suspends. The resume
 * then re-enters invokeSuspend with started set, so the code after that call runs. The fields also
 * store values that are needed after resumption.
 */
package unnamed

import android.app.Application
import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import android.view.SurfaceView
import androidx.fragment.app.FragmentActivity
import com.torvino.VidTrim.ExternalEntry
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Several coroutine blocks merged into one class; [stateIndex] picks the block that runs,
 * [started] marks that the block has already suspended once.
 */
class MergedCoroutineLambda : SuspendBlock, BinaryCall {

  /**
   * False on a fresh instance from create. Each body sets it true right before its suspending
   * call, so a later invokeSuspend takes the resume branch, checks the result for failure and
   * continues after the call. It is set even when that call completes at once without suspending.
   */
  @JvmField var started = false
  /**
   * Fixed per instance and copied by create. Values 0 to 28 select a branch in invoke, create and
   * invokeSuspend. Any other value falls to their last branch; create's fallback always builds 29.
   */
  @JvmField val stateIndex: Byte
  /**
   * Mutable because body 22 receives the invoke argument here and body 25 parks its channel cursor
   * here across suspensions. Body 22 also clears it before collecting.
   */
  @JvmField var secondArg: Any? = null
  /**
   * Set only by the constructors and never reassigned by a body, so values read from it can be
   * read again after a suspension.
   */
  @JvmField val thirdArg: Any?
  @JvmField var firstArg: Any? = null

  /**
   * Builds a variant-14 instance: host goes to firstArg, block to secondArg and state to thirdArg.
   * The tag is not stored and only selects this overload.
   */
  constructor(
    host: ActorHost?,
    tag: ConstructorTag?,
    block: BinaryCall?,
    state: WrappedState?,
    completion: ContinuationHandle?
  ) : super(2, completion) {
    stateIndex = 14
    firstArg = host
    secondArg = block
    thirdArg = state
  }

  /** Runs the block and hands its outcome (value, failure or cancellation) to the completer. */
  private fun completeFromBlock(result: Any?): Any? {
    // Body 27: firstArg holds the scope passed to invoke, secondArg the block, and thirdArg the
    // completer that receives the outcome instead of the caller.
    val completer = thirdArg as ResultCompleter
    val z = started
    var value = result
    var scope: ScopeRef? = null
    if (z) {
      if (!z) {
        Checks.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    } else {
      // On the first pass a failed incoming result is thrown here, outside the try, so it reaches
      // the caller rather than the completer.
      ResultUtil.throwOnFailure(value)
      scope = firstArg as ScopeRef?
    }
    try {
      // On resume the block's outcome arrives as result. A failure is rethrown inside the try, so
      // it goes to setFailure, or to the cancellation handling if it is a CancellationException.
      if (z) {
        ResultUtil.throwOnFailure(value)
      } else {
        val block = secondArg as BinaryCall
        started = true
        value = block.invoke(scope, this)
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (value === suspended) {
          return suspended
        }
      }
      // Reached when the block returned directly or on resume with its value. Example: a block
      // that returns 5 without suspending leads to setResult(5), and the method then returns Unit.
      completer.setResult(value)
    } catch (e: CancellationException) {
      // Cancellation marks the completer as attempted and cancels its pending future with
      // interruption. The three references are cleared only when that cancel call reports success.
      completer.attempted = true
      val future = completer.pendingFuture
      if (future != null && future.delegate.cancel(true)) {
        completer.tag = null
        completer.pendingFuture = null
        completer.cancelFuture = null
      }
    } catch (e: Throwable) {
      // Any other failure goes to the completer. The method still returns Unit, so the exception
      // does not reach the caller.
      completer.setFailure(e)
    }
    return UnitResult.INSTANCE
  }

  /**
   * Builds a fresh instance through create, passing arg as its value, and starts it with Unit as
   * the first result. The casts only fix the argument type per variant: InputArg for 3, PairValue
   * for 4, GestureScope for 16, ScopeRef for the rest of 0 to 28, and ProducerScopeRef otherwise.
   */
  override fun invoke(arg: Any?, completion: Any?): Any? {
    val unit = UnitResult.INSTANCE
    return when (stateIndex.toInt()) {
      3 -> (create(completion as ContinuationHandle?, arg as InputArg?) as MergedCoroutineLambda).invokeSuspend(unit)
      4 -> (create(completion as ContinuationHandle?, arg as PairValue?) as MergedCoroutineLambda).invokeSuspend(unit)
      16 -> (create(completion as ContinuationHandle?, arg as GestureScope?) as MergedCoroutineLambda).invokeSuspend(unit)
      in 0..28 -> (create(completion as ContinuationHandle?, arg as ScopeRef?) as MergedCoroutineLambda).invokeSuspend(unit)
      else -> (create(completion as ContinuationHandle?, arg as ProducerScopeRef?) as MergedCoroutineLambda).invokeSuspend(unit)
    }
  }

  /**
   * Returns a new instance with the same variant and the same captured values, so started begins
   * false. Variants 2, 3, 4, 8, 15, 16, 27 and 29 store value in firstArg, and variant 22 stores
   * it in secondArg; every other variant drops it. Example: variant 2 with value S gives an
   * instance whose firstArg is S, secondArg the producer and thirdArg the block.
   */
  override fun create(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
    val arg = thirdArg
    when (stateIndex.toInt()) {
      0 -> return MergedCoroutineLambda(firstArg as EventSource?, secondArg as SourceEvent?, arg as Releasable?, completion, 0)
      1 -> return MergedCoroutineLambda(firstArg as BinaryCall?, secondArg, arg as ScopeRef?, completion, 1)
      2 -> {
        val lambda = MergedCoroutineLambda(secondArg as ValueProducer?, arg as BinaryCall?, completion, 2)
        lambda.firstArg = value
        return lambda
      }
      3 -> {
        val lambda = MergedCoroutineLambda(secondArg as TriFunction?, arg as HandlerHost?, completion, 3)
        lambda.firstArg = value
        return lambda
      }
      4 -> {
        val lambda = MergedCoroutineLambda(secondArg as QuadFunction?, arg as HandlerHost?, completion, 4)
        lambda.firstArg = value
        return lambda
      }
      5 -> return MergedCoroutineLambda(firstArg as AnimatedHolder?, secondArg, arg as AnimSpec?, completion, 5)
      6 -> return MergedCoroutineLambda(firstArg as StateCheck?, secondArg as StateCell?, arg as InputBlocker?, completion, 6)
      7 -> return MergedCoroutineLambda(firstArg as HostNode?, secondArg as HostArg?, arg as ReaderLambda?, completion, 7)
      8 -> {
        val lambda = MergedCoroutineLambda(secondArg as FlowSink?, arg as ChannelFlowSource?, completion, 8)
        lambda.firstArg = value
        return lambda
      }
      9 -> return MergedCoroutineLambda(firstArg as TargetSource?, secondArg as StateCell?, arg as AnimatedValue?, completion, 9)
      10 -> return MergedCoroutineLambda(firstArg as ScreenModel?, secondArg as Application?, arg as String?, completion, 10)
      11 -> return MergedCoroutineLambda(firstArg as Application?, secondArg as ScreenModel?, arg as ModelListener?, completion, 11)
      12 -> return MergedCoroutineLambda(firstArg as SheetController?, secondArg as ScreenModel?, arg as String?, completion, 12)
      13 -> return MergedCoroutineLambda(secondArg as SurfaceView?, arg as StateCell?, completion, 13)
      // Variant 14 goes through the tagged constructor, so host, block and state land in firstArg,
      // secondArg and thirdArg as before.
      14 -> return MergedCoroutineLambda(firstArg as ActorHost?, null, secondArg as BinaryCall?, arg as WrappedState?, completion)
      15 -> {
        // Variant 15's constructor puts the host in secondArg and the block in thirdArg, leaving
        // firstArg for the scope passed to invoke.
        val lambda = MergedCoroutineLambda(secondArg as ActorHost?, arg as BinaryCall?, null, completion)
        lambda.firstArg = value
        return lambda
      }
      16 -> {
        val lambda = MergedCoroutineLambda(secondArg as DragController?, arg as BinaryCall?, completion, 16)
        lambda.firstArg = value
        return lambda
      }
      17 -> return MergedCoroutineLambda(firstArg as DragController?, secondArg as MutationPriority?, arg as BinaryCall?, completion, 17)
      18 -> return MergedCoroutineLambda(firstArg as FragmentActivity?, secondArg as String?, arg as ValueProducer?, completion, 18)
      19 -> return MergedCoroutineLambda(firstArg as String?, secondArg as RouteOpener?, arg as EditorModel?, completion, 19)
      20 -> return MergedCoroutineLambda(firstArg as PlaybackHost?, secondArg as PairValue?, arg as EditorModel?, completion, 20)
      21 -> return MergedCoroutineLambda(firstArg as ExternalEntry?, secondArg as String?, arg as String?, completion, 21)
      22 -> {
        // Variant 22's constructor keeps the source in firstArg and the sink in thirdArg, leaving
        // secondArg for value.
        val lambda = MergedCoroutineLambda(firstArg as EventSource?, arg as ItemSink?, completion)
        lambda.secondArg = value
        return lambda
      }
      23 -> return MergedCoroutineLambda(firstArg as EventSource?, secondArg as FollowUpEvent?, arg as Releasable?, completion, 23)
      24 -> return MergedCoroutineLambda(firstArg as AnimatedValue?, secondArg as ValueBox?, arg as ValueCell?, completion, 24)
      // Only the channel is captured; body 25 fills firstArg and secondArg itself while running.
      25 -> return MergedCoroutineLambda(arg as ChannelRef?, completion)
      26 -> return MergedCoroutineLambda(firstArg as LifecycleHolder?, secondArg as ContentResolver?, arg as ObserverTarget?, completion, 26)
      27 -> {
        val lambda = MergedCoroutineLambda(secondArg as BinaryCall?, arg as ResultCompleter?, completion, 27)
        lambda.firstArg = value
        return lambda
      }
      28 -> return MergedCoroutineLambda(firstArg as MeasurementClient?, secondArg as Uri?, arg as InputEvent?, completion, 28)
      else -> {
        // Any index outside 0 to 28 is rebuilt as variant 29.
        val lambda = MergedCoroutineLambda(secondArg as ConstraintSpec?, arg as NetworkGate?, completion, 29)
        lambda.firstArg = value as ContinuationHandle?
        return lambda
      }
    }
  }

  /**
   * Dispatches on stateIndex. Each branch is re-entered with started true after a suspension, so
   * the code after a suspending call runs on the pass that sees its result, whether the call
   * returned directly or resumed later.
   */
  override fun invokeSuspend(result: Any?): Any? {
    when (stateIndex.toInt()) {
      0 -> {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val source = firstArg as EventSource
          val event = secondArg as SourceEvent?
          started = true
          // Body 0 emits the captured event to the source. If emit suspends, the release below
          // waits for the resume.
          if (source.emit(event, this) === suspended) {
            return suspended
          }
        }
        // The release runs only when emit completed normally. An exception from emit or a failed
        // resume skips it, and a null thirdArg is ignored.
        val releasable = thirdArg as Releasable?
        releasable?.release()
        return UnitResult.INSTANCE
      }
      1 -> {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Body 1 invokes the block in firstArg with secondArg as its argument.
          val block = firstArg as BinaryCall
          val arg = secondArg
          started = true
          if (block.invoke(arg, this) === suspended) {
            return suspended
          }
        }
        // The scope in thirdArg is cancelled with a CancelCause only after the block finishes
        // normally, so a throwing block leaves it uncancelled.
        ScopeUtil.cancel(thirdArg as ScopeRef?, CancelCause())
        return UnitResult.INSTANCE
      }
      2 -> {
        // Body 2: firstArg holds the scope from invoke. It is read into a local before the field
        // is cleared, because the collector below needs it.
        val scope = firstArg as ScopeRef?
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val ref = ValueRef()
          val flow = androidx.compose.runtime.e.j(secondArg as ValueProducer?)
          // The collector gets a fresh ValueRef, the scope and the block from thirdArg.
          // CollectorLambda variant 0 is used here and variant 1 in body 22.
          val collector = CollectorLambda(ref, scope, thirdArg as BinaryCall?, 0)
          firstArg = null
          started = true
          if (flow.collect(collector, this) === suspended) {
            return suspended
          }
        }
        return UnitResult.INSTANCE
      }
      3 -> {
        // Body 3: firstArg holds the invoke argument. The handler gets the handler scope from the
        // host in thirdArg and that argument, and the field is cleared before the call.
        val input = firstArg as InputArg?
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val handler = secondArg as TriFunction
          val handlerScope = (thirdArg as HandlerHost).handlerScope as HandlerScope?
          firstArg = null
          started = true
          if (handler.invoke(handlerScope, input, this) === suspended) {
            return suspended
          }
        }
        return UnitResult.INSTANCE
      }
      4 -> {
        // Body 4 splits the pair from invoke: its first part becomes the InputArg and its second
        // the extra handler argument. A null pair throws from the !! before any handler runs.
        val pair = firstArg as PairValue?
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val input = pair!!.first as InputArg?
          val second = pair.second
          val handler = secondArg as QuadFunction
          val handlerScope = (thirdArg as HandlerHost).handlerScope as HandlerScope?
          firstArg = null
          started = true
          if (handler.invoke(handlerScope, input, second, this) === suspended) {
            return suspended
          }
        }
        return UnitResult.INSTANCE
      }
      5 -> {
        // Body 5 finishes only after the holder's animated value has been driven toward the target
        // in secondArg, using the spec in thirdArg.
        val holder = firstArg as AnimatedHolder
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val animated = holder.animated
          val target = secondArg
          val spec = thirdArg as AnimSpec?
          started = true
          if (AnimatedValue.animateToDefault(animated, target, spec, null, this, 12) === suspended) {
            return suspended
          }
        }
        return UnitResult.INSTANCE
      }
      6 -> {
        // Body 6 uses a state flag and an input blocker that follow a StateCheck.
        val check = firstArg as StateCheck
        val blocker = thirdArg as InputBlocker
        val state = secondArg as StateCell
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Input is blocked only when the check is set. The flag is raised first, then the
          // blocker is acquired at PreventUserInput priority, which may suspend.
          if (check.isSet()) {
            state.setValue(true)
            val priority = MutationPriority.PreventUserInput
            started = true
            if (blocker.acquire(priority, this) === suspended) {
              return suspended
            }
          }
        }
        // Runs on every pass that reaches it, including when the check was never set. It undoes
        // the block only if the flag is still true, the blocker is held and the check has since
        // cleared. Example: the check is set at the start and cleared while acquiring, so on
        // resume the flag drops to false and the blocker is released. If the check is still set,
        // both stay as they are.
        if (state.getValue() as Boolean && blocker.isAcquired() && !check.isSet()) {
          state.setValue(false)
          blocker.release()
        }
        return UnitResult.INSTANCE
      }
      7 -> {
        // Body 7 builds a HostBlock from the host, secondArg and thirdArg and hands it to the
        // host's runner. The body ends when the runner returns.
        val host = firstArg as HostNode
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val runner = host.runner
          val block = HostBlock(host, secondArg as HostArg?, thirdArg as ReaderLambda?)
          started = true
          if (runner.run(block, this) === suspended) {
            return suspended
          }
        }
        return UnitResult.INSTANCE
      }
      8 -> {
        val unit = UnitResult.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Body 8 uses the scope from invoke to turn the source in thirdArg into a channel, then
          // emits all of its elements into the sink from secondArg.
          val scope = firstArg as ScopeRef?
          val sink = secondArg as FlowSink?
          val channel = (thirdArg as ChannelFlowSource).produceIn(scope)
          started = true
          val emitted = FlowEmit.emitAll(sink, channel, true, this)
          if (emitted === suspended) {
            return suspended
          }
        }
        return unit
      }
      9 -> {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Body 9 passes a ReaderLambda over the target and state cell through e.j. It collects
          // the result with collectLatest into an AnimateCollector for the animated value in
          // thirdArg.
          val target = firstArg as TargetSource?
          val state = secondArg as StateCell?
          val flow = androidx.compose.runtime.e.j(ReaderLambda(target, state, 21))
          val collector = AnimateCollector(thirdArg as AnimatedValue?, null)
          started = true
          if (FlowOps.collectLatest(flow, collector, this) === suspended) {
            return suspended
          }
        }
        return UnitResult.INSTANCE
      }
      10 -> {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val defaultDispatcher = DispatcherRegistry.DEFAULT
          val dispatcher = WorkDispatcher.INSTANCE
          // Body 10 runs a BackgroundLambda over the application and string through withContext on
          // WorkDispatcher. The ScreenModel in firstArg is refreshed only after that block has
          // returned.
          val block = BackgroundLambda(secondArg as Application?, thirdArg as String?, null, 12)
          started = true
          if (CoroutineOps.withContext(dispatcher, block, this) === suspended) {
            return suspended
          }
        }
        (firstArg as ScreenModel).refresh()
        return UnitResult.INSTANCE
      }
      11 -> {
        // Body 11 reads the model and its uiState before the started check, so both passes fetch
        // them again from secondArg.
        val model = secondArg as ScreenModel
        val uiState = model.uiState
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val config = SharedConfig.INSTANCE
          val application = firstArg as Application?
          val list = CollectionOps.plus(
            (uiState.getValue() as SheetState).items,
            ListOps.asList((uiState.getValue() as SheetState).extraItem)
          )
          // The producer gets the application and a list made of the current items followed by the
          // extra item wrapped as a list.
          val producer = ScanLambda(application, list, null, 1)
          // The producer is wrapped in a ChannelFlowBuilder with the empty context and suspending
          // overflow. It then passes through flowOn with WorkDispatcher and buffer, and is
          // collected by a ModelCollector built from the model and the listener in thirdArg.
          val flow = ChannelFlowBuilder(producer, EmptyContext.INSTANCE, -2, OverflowPolicy.SUSPEND)
          val defaultDispatcher = DispatcherRegistry.DEFAULT
          val buffered = FlowUtil.buffer(FlowUtil.flowOn(flow, WorkDispatcher.INSTANCE), -1)
          val collector = ModelCollector(model, thirdArg as ModelListener?, 0)
          started = true
          if (buffered.collect(collector, this) === suspended) {
            return suspended
          }
        }
        return UnitResult.INSTANCE
      }
      12 -> {
        // Body 12 saves the sheet name from thirdArg only after the controller has settled.
        val sheet = thirdArg as String?
        val model = secondArg as ScreenModel
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val controller = firstArg as SheetController
          started = true
          if (controller.settle(this) === suspended) {
            return suspended
          }
        }
        // The name is stored under the key "sheet" in the saved state before uiState changes.
        // refresh runs last, after the new state is in place.
        model.savedState.put("sheet", sheet)
        val uiState = model.uiState
        // Retry until the state update wins the compare-and-set.
        while (true) {
          // Each attempt builds the copy from the value it just read. If another writer replaced
          // the value meanwhile, compareAndSet fails and the loop reads and copies again. The
          // sheet name is passed in two of copy's arguments.
          val value = uiState.getValue()
          if (uiState.compareAndSet(
              value,
              SheetState.copy(
                value as SheetState?, null, false, false, null, null, null, null, false, 0, null, 0, null,
                null, null, sheet, null, null, false, null, false, null, sheet, 4161535
              )
            )
          ) {
            break
          }
        }
        model.refresh()
        return UnitResult.INSTANCE
      }
      13 -> {
        // Body 13 tries a capture only when captureSupported is true and the view in secondArg is
        // non-null. Otherwise bitmap stays null and the state cell is set to null.
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        var bitmap: Bitmap? = null
        val state: StateCell
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // On resume the state cell is read from firstArg, where it was stored before suspending,
          // and the captured bitmap arrives as result.
          state = firstArg as StateCell
          ResultUtil.throwOnFailure(result)
          bitmap = result as Bitmap?
        } else {
          ResultUtil.throwOnFailure(result)
          state = thirdArg as StateCell
          if (SurfaceCapture.captureSupported) {
            val view = secondArg as SurfaceView?
            if (view != null) {
              firstArg = state
              started = true
              val captured = SurfaceCapture.capture(view, this)
              if (captured === suspended) {
                return suspended
              }
              // When capture returns without suspending, its value is used at once as the bitmap.
              bitmap = captured as Bitmap?
            }
          }
        }
        val captures = SurfaceCapture.captures
        state.setValue(bitmap)
        return UnitResult.INSTANCE
      }
      14 -> {
        // Body 14 returns the block's value rather than Unit. The first pass returns whatever
        // ScopeRunner.run gives, including the suspended marker, and a resume returns the result
        // it receives.
        var value: Any? = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (z) {
            ResultUtil.throwOnFailure(result)
            value = result
          } else {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            value = null
          }
        } else {
          ResultUtil.throwOnFailure(result)
          // ScopedLambda wraps the block from secondArg and the state from thirdArg.
          val block = ScopedLambda(secondArg as BinaryCall?, thirdArg as WrappedState?, null, 4)
          started = true
          val outcome = ScopeRunner.run(block, this)
          if (outcome !== value) {
            value = outcome
          }
        }
        return value
      }
      15 -> {
        val host = secondArg as ActorHost
        val scope = firstArg as ScopeRef?
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        var value: Any? = null
        if (z) {
          if (z) {
            ResultUtil.throwOnFailure(result)
            value = result
          } else {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
          }
        } else {
          ResultUtil.throwOnFailure(result)
          // Body 15 enqueues one task for the host's actor and waits for its answer. A fresh
          // deferred, the block, the current state and the invoke scope's context go into a
          // QueuedTask.
          val deferred = DeferredFactory.create()
          val block = thirdArg as BinaryCall?
          val current = host.stateSource.current()
          // A WrappedState is replaced by a StateWrapper around its inner value. Any other state,
          // null included, is passed as it is.
          val state: StateValue? = if (current is WrappedState) StateWrapper(current.inner) else current
          // The scope comes from firstArg; a null scope throws from the !! before anything is
          // sent.
          val task = QueuedTask(block, deferred, state, scope!!.scopeContext(), null)
          val actor = host.actor
          val sendResult = (actor.channel as ChannelRef).trySend(task)
          // A closed channel rethrows its cause, or a ClosedChannelError when it closed without a
          // cause. Closed results are checked before other failed sends.
          if (sendResult is ClosedResult) {
            val cause = sendResult.cause
            throw cause ?: ClosedChannelError("Channel was closed normally")
          }
          if (sendResult !is FailedResult) {
            // Start a consumer only for the first pending task.
            if (((actor.counter as CounterHolder).count as AtomicInteger).getAndIncrement() == 0) {
              // Only the sender that moves the counter from 0 launches the consumer ActorLambda in
              // the actor's scope. Example: with the counter at 0 this call launches it and leaves
              // 1, and the next sender sees 1 and only enqueues.
              CoroutineOps.launch(actor.scope as LaunchScope?, null, null, ActorLambda(actor, null, 9), 3)
            }
            // The scope is dropped from firstArg before waiting; the task already carries its
            // context.
            firstArg = null
            started = true
            // The deferred's value, or the suspended marker, becomes this body's return value. A
            // resume returns the delivered result.
            value = deferred.await(this)
            if (value === suspended) {
              value = suspended
            }
          } else {
            // Any failed send that is not closed ends in Checks.fail, and no consumer is launched.
            Checks.fail("Check failed.")
          }
        }
        return value
      }
      16 -> {
        // Body 16 sets inProgress true before the block runs. It sets it false however the block
        // ends: normal completion, a throw from the block, or a failed resume. Failures are
        // rethrown after the reset.
        val inProgress = (secondArg as DragController).inProgress
        val scope = firstArg as GestureScope?
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          try {
            ResultUtil.throwOnFailure(result)
          } catch (e: Throwable) {
            (inProgress as SnapshotCell).setValue(false)
            throw e
          }
        } else {
          ResultUtil.throwOnFailure(result)
          (inProgress as SnapshotCell).setValue(true)
          try {
            val block = thirdArg as BinaryCall
            firstArg = null
            started = true
            // The block from thirdArg runs with the gesture scope from invoke, and firstArg is
            // cleared before the call.
            if (block.invoke(scope, this) === suspended) {
              return suspended
            }
          } catch (e: Throwable) {
            (inProgress as SnapshotCell).setValue(false)
            throw e
          }
        }
        (inProgress as SnapshotCell).setValue(false)
        return UnitResult.INSTANCE
      }
      17 -> {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Body 17 builds a variant-16 instance over the controller and the block from thirdArg.
          // It runs that instance through withScope inside a MutateLambda, together with the
          // priority from secondArg, the controller's mutex and its drag scope.
          val controller = firstArg as DragController
          val mutex = controller.mutex
          val dragScope = controller.dragScope
          val priority = secondArg as MutationPriority?
          val inner = MergedCoroutineLambda(controller, thirdArg as BinaryCall?, null, 16)
          started = true
          if (ScopeUtil.withScope(MutateLambda(priority, mutex, inner, dragScope, null), this) === suspended) {
            return suspended
          }
        }
        return UnitResult.INSTANCE
      }
      18 -> {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Body 18 shows the sheet for this tag once the activity's lifecycle is at least
          // RESUMED.
          val activity = firstArg as FragmentActivity
          val tag = secondArg as String?
          val dialog = thirdArg as ValueProducer?
          val lifecycle = activity.A
          val target = LifecycleState.RESUMED
          val defaultDispatcher = DispatcherRegistry.DEFAULT
          val main = MainDispatchers.MAIN.immediate
          // When the immediate main dispatcher needs no dispatch, the lifecycle is checked inline.
          // Otherwise the inline checks are skipped and the work goes through suspendUntilState.
          val needsDispatch = main.isDispatchNeeded(callContext)
          if (!needsDispatch) {
            val current = lifecycle.currentState
            // A destroyed lifecycle fails at once with DestroyedError instead of waiting.
            if (current == LifecycleState.DESTROYED) {
              throw DestroyedError(null, 1)
            }
            // Already resumed: show the sheet right away if it is not shown yet.
            if (current.compareTo(target) >= 0) {
              val manager = activity.m()
              if (!manager.M() && manager.C(tag) == null) {
                (dialog!!.produce() as SheetDialog).showIn(manager, tag)
              }
              // The inline path returns without suspending and without setting started.
              return UnitResult.INSTANCE
            }
          }
          // Below RESUMED, or when dispatch is needed, a ShowSheetBlock with the same activity,
          // tag and dialog producer goes to suspendUntilState, along with needsDispatch and the
          // main dispatcher.
          val block = ShowSheetBlock(activity, tag, dialog)
          started = true
          if (CoroutineOps.suspendUntilState(lifecycle, target, needsDispatch, main, block, this) === suspended) {
            return suspended
          }
        }
        return UnitResult.INSTANCE
      }
      19 -> {
        val unit = UnitResult.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Body 19: a null route returns Unit at once, without opening anything and without
          // resetting the editor state.
          val route = firstArg as String?
          if (route == null) {
            return unit
          }
          val opener = secondArg as RouteOpener?
          started = true
          if (RouteOpener.openDefault(opener, route, null, null, this, 14) === suspended) {
            return suspended
          }
        }
        // After openDefault finishes, updateState receives a copy built from the editor's current
        // state value.
        val state = (thirdArg as EditorModel).state
        state.updateState(
          null,
          EditorState.copy(
            state.getValue() as EditorState?, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null,
            null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L,
            null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f,
            false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0,
            null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false,
            false, false, null, null, null, null, null, false, false, null, null, null, null, 0,
            false, -1, -8388609, 8388607
          )
        )
        return unit
      }
      20 -> {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Body 20 seeks the playback host with the pair from secondArg and the editor model's
          // position, which is read before the call.
          val host = firstArg as PlaybackHost
          val pair = secondArg as PairValue?
          val position = (thirdArg as EditorModel).position
          started = true
          if (host.seek(pair, position, this) === suspended) {
            return suspended
          }
        }
        return UnitResult.INSTANCE
      }
      21 -> {
        // Body 21 imports the URI parsed from secondArg through UriImporters. It acts on the
        // returned path only when the entry is neither finishing nor destroyed.
        val entry = firstArg as ExternalEntry
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        val imported: Any?
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
          imported = result
        } else {
          ResultUtil.throwOnFailure(result)
          val importer = UriImporters.INSTANCE
          val uri = Uri.parse(secondArg as String)
          started = true
          imported = importer.importUri(entry, uri, this)
          if (imported === suspended) {
            return suspended
          }
        }
        // A null path from the importer leaves a live entry untouched.
        val path = imported as String?
        if (!entry.isFinishing && !entry.isDestroyed) {
          if (path != null) {
            // The previous importedPath is discarded before it is replaced, so only the newest
            // import stays referenced by the entry.
            TempFiles.discard(entry, entry.importedPath)
            entry.importedPath = path
            val label = thirdArg as String?
            val callback = NoArgLambda(27)
            // An EntryLambda with the entry, the new path, the label from thirdArg and a
            // NoArgLambda callback is launched in the entry's scope.
            CoroutineOps.launch(FlowUtil.scopeOf(entry), null, null, EntryLambda(entry, path, label, callback, null, 11), 3)
          }
        } else {
          // The screen is gone, so the imported copy is not needed.
          TempFiles.discard(entry, path)
        }
        return UnitResult.INSTANCE
      }
      22 -> {
        // Body 22: secondArg holds the scope from invoke. It is cleared before collection, and the
        // collector gets that scope, a fresh item list and the sink from thirdArg.
        val scope = secondArg as ScopeRef?
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        var value: Any? = null
        if (z) {
          if (z) {
            ResultUtil.throwOnFailure(result)
            value = UnitResult.INSTANCE
          } else {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
          }
        } else {
          ResultUtil.throwOnFailure(result)
          val items = ArrayList<Any?>()
          val events = (firstArg as EventSource).events
          val collector = CollectorLambda(items, scope, thirdArg as ItemSink?, 1)
          secondArg = null
          started = true
          EventFlow.collectAll(events, collector, this)
          value = suspended
        }
        return value
      }
      23 -> {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Body 23 emits a FollowUpEvent to the source. The releasable in thirdArg is released
          // only after emit completes normally.
          val source = firstArg as EventSource
          val event = secondArg as FollowUpEvent?
          started = true
          if (source.emit(event, this) === suspended) {
            return suspended
          }
        }
        val releasable = thirdArg as Releasable?
        releasable?.release()
        return UnitResult.INSTANCE
      }
      24 -> {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Body 24 animates the value in firstArg to 1.0 with a tween spec. Only after that
          // finishes does it copy the ValueBox's value into the ValueCell.
          val animated = firstArg as AnimatedValue?
          val spec = AnimSpecs.tween(200, 2, Easings.DEFAULT)
          started = true
          if (AnimatedValue.animateToDefault(animated, 1.0f, spec, null, this, 12) === suspended) {
            return suspended
          }
        }
        (thirdArg as ValueCell).set((secondArg as ValueBox).value)
        return UnitResult.INSTANCE
      }
      25 -> {
        // Body 25 drains the channel in thirdArg. Each received element triggers one check for
        // pending snapshot changes.
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        val channel: ChannelRef
        lateinit var cursor: ChannelCursor
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // On resume the channel and cursor come back from firstArg and secondArg. They are
          // written before every hasNext call that may suspend.
          cursor = secondArg as ChannelCursor
          channel = firstArg as ChannelRef
        } else {
          ResultUtil.throwOnFailure(result)
          channel = thirdArg as ChannelRef
        }
        try {
          var hasNext: Any?
          if (z) {
            ResultUtil.throwOnFailure(result)
            hasNext = result
          } else {
            // On the first pass the cursor is created and stored before the first hasNext.
            cursor = ChannelCursor(channel)
            firstArg = channel
            secondArg = cursor
            started = true
            hasNext = cursor.hasNext(this)
            if (hasNext === suspended) {
              return suspended
            }
          }
          // Example: with two elements queued, the loop runs twice, then hasNext returns false and
          // the channel is cancelled with a null cause. The element values returned by next are
          // not used.
          while (hasNext as Boolean) {
            cursor.next()
            // The pending flag is reset for each element before the modified set is inspected.
            ApplyState.pending.set(false)
            // The modified set is read under SnapshotRegistry.lock, and sendNotifications is
            // called only after the lock is released.
            val hasChanges = synchronized(SnapshotRegistry.lock) {
              val modified = SnapshotRegistry.global.modified
              modified != null && modified.hasEntries()
            }
            if (hasChanges) {
              SnapshotRegistry.sendNotifications()
            }
            firstArg = channel
            secondArg = cursor
            started = true
            hasNext = cursor.hasNext(this)
            if (hasNext === suspended) {
              return suspended
            }
          }
        } catch (e: Throwable) {
          // A failing consumer cancels the channel before the failure propagates.
          val cause = e as? CancellationException
            ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
          channel.cancel(cause)
          throw e
        }
        // Normal completion also cancels the channel, with a null cause.
        channel.cancel(null)
        return UnitResult.INSTANCE
      }
      26 -> {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Body 26 hands an ObserverLambda over the content resolver and observer target to
          // runWhileAtLeast, with RESUMED as the target state.
          val lifecycle = firstArg as LifecycleHolder?
          val target = LifecycleState.RESUMED
          val block = ObserverLambda(secondArg as ContentResolver?, thirdArg as ObserverTarget?, null)
          started = true
          if (LifecycleOps.runWhileAtLeast(lifecycle, target, block, this) === suspended) {
            return suspended
          }
        }
        return UnitResult.INSTANCE
      }
      27 -> return completeFromBlock(result)
      28 -> {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Body 28 registers the URI and input event with the client's api, and returns Unit once
          // that call returns.
          val api = (firstArg as MeasurementClient).api
          val uri = secondArg as Uri?
          val event = thirdArg as InputEvent?
          started = true
          if (api.register(uri, event, this) === suspended) {
            return suspended
          }
        }
        return UnitResult.INSTANCE
      }
      else -> {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val z = started
        if (z) {
          if (!z) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Body 29 takes the network request from the spec's holder if one is present, otherwise
          // it builds one from requiredNetwork. NOT_REQUIRED yields no request.
          val scope = firstArg as ProducerScopeRef
          val spec = secondArg as ConstraintSpec
          var request = spec.networkRequestHolder.request
          if (request == null) {
            val requirement = spec.requiredNetwork
            if (requirement == NetworkRequirement.NOT_REQUIRED) {
              request = null
            } else {
              // The base builder adds and removes a fixed set of capabilities. Any further
              // addition depends on the requirement.
              var builder = NetworkRequest.Builder().addCapability(12)
                .addCapability(16).removeCapability(15).removeCapability(13)
              // On API 30 and later, TEMPORARILY_UNMETERED adds one more capability. Otherwise the
              // ordinal switch applies: ordinals 2, 3 and 4 each add one capability or transport,
              // and any other ordinal adds nothing.
              if (Build.VERSION.SDK_INT >= 30 && requirement == NetworkRequirement.TEMPORARILY_UNMETERED) {
                request = builder.addCapability(25).build()
              } else {
                when (requirement.ordinal) {
                  2 -> builder = builder.addCapability(11)
                  3 -> builder = builder.addCapability(18)
                  4 -> builder = builder.addTransportType(0)
                }
                request = builder.build()
              }
            }
          }
          // Without a request the producer channel is closed at once. The body ends without
          // registering any callback or launching any watcher.
          if (request == null) {
            scope.channel.close(null, false)
            return UnitResult.INSTANCE
          }
          // A NetworkWatchLambda is launched in the producer scope before any callback is
          // registered, and its job is passed to the ConstraintCallback.
          val job = CoroutineOps.launch(scope, null, null, NetworkWatchLambda(thirdArg as NetworkGate?, scope, null, 1), 3)
          val callback = ConstraintCallback(job, scope, 22)
          val dispose: ValueProducer
          if (Build.VERSION.SDK_INT >= 30) {
            // One default-network callback is shared by all pending requests.
            val watcher = DefaultNetworkWatcher.INSTANCE
            val manager = (thirdArg as NetworkGate).connectivityManager
            // The shared requests map is read and changed under DefaultNetworkWatcher.lock. The
            // block yields true only when registering the shared callback threw SecurityException.
            val registerFailed = synchronized(DefaultNetworkWatcher.lock) {
              val requests = DefaultNetworkWatcher.requests
              // An empty map means no callback is registered yet, so the first request registers
              // the shared watcher.
              if (requests.isEmpty()) {
                WorkLog.get().debug(NetworkLog.TAG, "NetworkRequestConstraintController register shared callback")
                try {
                  manager.registerDefaultNetworkCallback(watcher)
                } catch (e: SecurityException) {
                  WorkLog.get().error(NetworkLog.TAG, "NetworkRequestConstraintController couldn't register callback", e)
                  callback.report(NotMetState(7))
                  // On SecurityException the callback is told the constraint is not met, and the
                  // request is not added to the map.
                  return@synchronized true
                }
              } else if (DefaultNetworkWatcher.ready && DefaultNetworkWatcher.blocked != null) {
                // A later request gets an immediate report when the watcher is ready and its
                // blocked flag is known. The report is met when not blocked and the request can be
                // satisfied by the last capabilities, otherwise not met.
                WorkLog.get().debug(NetworkLog.TAG, "NetworkRequestConstraintController send initial capabilities")
                val capabilities = DefaultNetworkWatcher.capabilities
                val blocked = DefaultNetworkWatcher.blocked
                callback.report(
                  if (!blocked && request.canBeSatisfiedBy(capabilities)) MetState.INSTANCE else NotMetState(7)
                )
              }
              requests.put(callback, request)
              false
            }
            // A failed registration leaves nothing to unregister, so disposal is a no-op.
            // Otherwise SharedUnregisterLambda receives the callback and manager.
            dispose = if (registerFailed) NoOpLambda(24) else SharedUnregisterLambda(callback, manager, 9)
          } else {
            // Below API 30 each request registers its own callback. registered turns true only
            // when registerNetworkCallback returned, and UnregisterLambda receives that flag.
            val instanceCount = RequestCallback.instanceCount
            val manager = (thirdArg as NetworkGate).connectivityManager
            val requestCallback = RequestCallback(callback)
            val registered = FlagRef()
            try {
              WorkLog.get().debug(NetworkLog.TAG, "NetworkRequestConstraintController register callback")
              manager.registerNetworkCallback(request, requestCallback)
              registered.value = true
            } catch (e: SecurityException) {
              WorkLog.get().error(NetworkLog.TAG, "NetworkRequestConstraintController couldn't register callback", e)
              callback.report(NotMetState(7))
            } catch (e: RuntimeException) {
              // Only a RuntimeException whose class name ends in TooManyRequestsException is
              // logged as a warning and reported as not met. Every other runtime exception
              // propagates.
              if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                throw e
              }
              WorkLog.get().warning(NetworkLog.TAG, "NetworkRequestConstraintController couldn't register callback", e)
              callback.report(NotMetState(7))
            }
            dispose = UnregisterLambda(registered, manager, requestCallback, 13)
          }
          // The disposer wraps the chosen dispose action and is passed to awaitClose with the
          // producer scope.
          val disposer = DisposeLambda(dispose, 3)
          started = true
          if (ProducerOps.awaitClose(scope, disposer, this) === suspended) {
            return suspended
          }
        }
        return UnitResult.INSTANCE
      }
    }
  }

  /**
   * Variant-15 constructor: host in secondArg, block in thirdArg. firstArg stays null until create
   * stores the invoke argument, and tag is not stored.
   */
  constructor(
    host: ActorHost?,
    block: BinaryCall?,
    tag: ConstructorTag?,
    completion: ContinuationHandle?
  ) : super(2, completion) {
    stateIndex = 15
    secondArg = host
    thirdArg = block
  }

  /**
   * Variant-25 constructor: only the channel is captured, in thirdArg.
   */
  constructor(channel: ChannelRef?, completion: ContinuationHandle?) : super(2, completion) {
    stateIndex = 25
    thirdArg = channel
  }

  /**
   * Variant-22 constructor: source in firstArg and sink in thirdArg. secondArg is filled by
   * create.
   */
  constructor(source: EventSource?, sink: ItemSink?, completion: ContinuationHandle?) : super(2, completion) {
    stateIndex = 22
    firstArg = source
    thirdArg = sink
  }

  /**
   * Two-value constructor with an explicit variant. It leaves firstArg null for variants whose
   * create stores the invoke argument there, and for body 13, which fills firstArg itself.
   */
  constructor(second: Any?, third: Any?, completion: ContinuationHandle?, variant: Byte) : super(2, completion) {
    stateIndex = variant
    secondArg = second
    thirdArg = third
  }

  /**
   * Three-value constructor, used by create for variants whose captured values fill all three
   * fields.
   */
  constructor(first: Any?, second: Any?, third: Any?, completion: ContinuationHandle?, variant: Byte) : super(2, completion) {
    stateIndex = variant
    firstArg = first
    secondArg = second
    thirdArg = third
  }
}
