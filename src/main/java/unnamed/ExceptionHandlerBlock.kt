/*
 * A suspend block acts as a hand-written coroutine state machine whose action is chosen by tag.
 * Each tag pairs with one payload type and runs one suspending step on it. j builds a fresh block
 * through m, bound to the caller's completion, and starts it by calling p. On the first pass p
 * sets resumed and passes this block as the continuation to a suspending call. If that call
 * returns the suspended marker, p returns the marker, and a later resumption re-enters p, which
 * then takes the resumed branch and finishes.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.torvino.VidTrim.ExternalEntry

// Suspend block whose behaviour is selected by [tag]; [resumed] marks the suspension point.
class ExceptionHandlerBlock : vc5, m52 {

    /**
     * tag is fixed for the life of the block. resumed is false until the suspending call has been
     * started, except for tags 5 and 25, where it is a copied setting. payload is cast to a
     * different type in each branch, so a payload of the wrong type fails with ClassCastException.
     */
    val tag:Byte;var resumed: Boolean = false;var payload: Any? = null;

    /**
     * Only this constructor keeps a caller-supplied resumed. m uses it for tags 5 and 25, whose p
     * branches read resumed to decide whether to act, not to track suspension.
     */
    constructor (resumed:Boolean,payload:Any?,completion:zp0?,tag:Byte) :super(2,completion) {
        this.tag = tag;
        this.resumed = resumed;
        this.payload = payload
    }
    /**
     * Leaves resumed at false, so p starts in its first-run branch.
     */
    constructor (payload:Any?,completion:zp0?,tag:Byte) :super(2,completion) {
        this.tag = tag;
        this.payload = payload
    }
    /**
     * Fixes the tag at 18 and forwards i to the superclass. m fills payload afterwards with the
     * scope value.
     */
    constructor (i:Int,completion:zp0?) :super(i,completion) {
        this.tag = 18
    }

    /**
     * For most tags, j casts completion to zp0 and input to nr0, builds a copy through m and runs
     * p on it with the value bound in p as unit. Tags 5 and 25 then return that unit value instead
     * of p's result. Tag 20 expects input to be an Event rather than an nr0, and builds the copy
     * straight from payload without calling m.
     */
    override fun j(input:Any?,completion:Any?) : Any?{
        return when(tag.toInt()) {
            18-> (m(completion as zp0,input as nr0) as ExceptionHandlerBlock).p(jy5.a)
            5,25-> {(m(completion as zp0,input as nr0) as ExceptionHandlerBlock).p(jy5.a);jy5.a}
            20->  {val offset = (input as Event).packed
                ExceptionHandlerBlock(payload as TextSelection,completion as zp0,20.toByte()).p(jy5.a)}
            else-> (m(completion as zp0,input as nr0) as ExceptionHandlerBlock).p(jy5.a)
        };
    }

    /**
     * Makes a new block with the same tag and payload, bound to completion. resumed starts false
     * for every tag except 5 and 25, which copy it. Any tag missing from the list ends up as tag
     * 28, with payload treated as a DeferredTask.
     */
    override fun m(completion: zp0?, value:Any?): zp0 {
       return when(tag.toInt()) {
            // Tag 18 keeps no payload of its own; it stores value, the scope, so p can check
            // whether the scope is still active.
            18-> {
                (ExceptionHandlerBlock(2,completion).apply { this.payload = value;});
            };5->ExceptionHandlerBlock(resumed,payload as Action2 ,completion,5.toByte())
           // resumed is copied so the tag 25 branch of p knows whether to release the frame.
           25->ExceptionHandlerBlock(resumed,payload as VideoFrame,completion,25)
           20-> {
               // value must be an Event here, or the cast throws. The cast local is not stored on
               // the new block.
               ExceptionHandlerBlock(payload as TextSelection,completion,20.toByte()).apply {
                val event=value as Event
                }
            };
           27->ExceptionHandlerBlock(payload as FragmentActivity,completion,27.toByte())
           21->ExceptionHandlerBlock(payload as StartupTask,completion,21.toByte())
           9->ExceptionHandlerBlock(payload as FlowSource,completion,9.toByte())
           26->ExceptionHandlerBlock(payload as SuspendingAction,completion,26.toByte())
           24->ExceptionHandlerBlock(payload as TaskOwner,completion,24.toByte())
           3->ExceptionHandlerBlock(payload as QueueOwner,completion,3.toByte())
           17->ExceptionHandlerBlock(payload as ChannelOwner,completion,17.toByte())
           16->ExceptionHandlerBlock(payload as LoaderHolder,completion,16.toByte())
           19->ExceptionHandlerBlock(payload as AnimatedNode,completion,19.toByte())
           10->ExceptionHandlerBlock(payload as PendingFlow,completion,10.toByte())
           7->ExceptionHandlerBlock(payload as SignalHolder,completion,7.toByte())
           13->ExceptionHandlerBlock(payload as DragState,completion,13.toByte())
           11->ExceptionHandlerBlock(payload as Refresher,completion,11.toByte())
           12->ExceptionHandlerBlock(payload as SettingsRepository,completion,12.toByte())
           14->ExceptionHandlerBlock(payload as AnimationHolder,completion,14.toByte())
           23->ExceptionHandlerBlock(payload as FlagOwner,completion,23.toByte())
           4->ExceptionHandlerBlock(payload as ObservedState,completion,4)
           22->ExceptionHandlerBlock(payload as Clip,completion,22)
           15->ExceptionHandlerBlock(payload as LoadController,completion,15)
           2-> ExceptionHandlerBlock(payload as ConstraintTrackingWorker,completion,2.toByte())
           6-> ExceptionHandlerBlock(payload as Constants,completion,6.toByte())
           1-> ExceptionHandlerBlock(payload as ContextualWrapper ,completion,1.toByte())
           8-> {
               ExceptionHandlerBlock(payload as ExternalEntry,completion,8)
            };
           0->ExceptionHandlerBlock(payload as AnimatableState,completion,0.toByte())
           else -> ExceptionHandlerBlock(payload as DeferredTask,completion,28)

       }

    }

    /**
     * Branches that test resumed follow one pattern: the first entry marks resumed true before the
     * call, so the re-entry after a suspension skips straight to completion. Tags 1, 2, 4, 16 and
     * 17 return the callee's value as it comes back, whether that is the marker or a finished
     * result. On re-entry those tags return result itself.
     */
    override fun p(result :Any?) :Any?{
        val context = B
        val unit:Any?= jy5.a
        val suspended:Any? = or0.COROUTINE_SUSPENDED
        when(tag.toInt()) {
            // Tag 27 waits until the activity's lifecycle reaches RESUMED.
            27-> {
                if(resumed) {
                    if(resumed) zga.H(result)
                    else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }else {
                    zga.H(result)
                    val lifecycle = (payload as FragmentActivity).A
                    val defaultScope = MainScope2.instance
                    val dispatcher = Dispatchers5.main.immediate
                    val dispatchNeeded = dispatcher.needsDispatch(context)
                    val target = LifecycleState.RESUMED

                    // The fast path applies only when no dispatch is needed. A DESTROYED lifecycle
                    // throws StateException. A state at or past RESUMED in enum order posts Event2
                    // and returns without suspending.
                    if(!dispatchNeeded) {
                        val current = lifecycle.state
                        if(current == LifecycleState.DESTROYED)  throw  StateException(null, 1)
                        else if(current.compareTo(target) >= 0){
                            Bus.getDefault().post(Event2())
                            return unit
                        }
                    }
                    // In every other case, including a needed dispatch or a state below RESUMED,
                    // suspendUntilState runs LifecycleBlock(5) once the target state is reached.
                    val block = LifecycleBlock(5)
                    // resumed is set before the call. If suspendUntilState suspends, the
                    // resumption then lands in the resumed branch and returns unit.
                    resumed = true
                    if(CoroutineScope2.suspendUntilState(lifecycle,target, dispatchNeeded,dispatcher,block,this) === suspended) return suspended
                }
                return unit
            }
            // Tag 25 never suspends; resumed, copied through m, decides whether the frame is
            // released.
            25 -> {

                zga.H(result)
                if(resumed) VideoFrame.release(payload as VideoFrame)
                return unit
            }
            // Tag 5 never suspends; the action runs only when the copied resumed flag is true.
            5 -> {

                zga.H(result)
                if (resumed) (payload as Action2).run()
                return unit
            }
            // Tag 0 animates the state to 0f. Completion, whether immediate or after a resumption,
            // returns unit.
            0-> {
                if(resumed) {
                    if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }else {
                    zga.H(result)
                    val animatable = payload as AnimatableState
                    val target=0f
                    resumed = true


                    if (AnimatableState.animateTo(animatable, target, null, null, this, 14) === suspended) return suspended
                }
                return unit
            }

            // Tag 4 builds a flow from a StateReader over the observed state and returns the first
            // element that matches Rect2. On resumption that element arrives as result and is
            // returned.
            4->{

                        if(resumed) {
                            if(resumed) { zga.H(result); return result } else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                        }else {
                            zga.H(result)
                            val state = payload as ObservedState
                            val flow = androidx.compose.runtime.e.j(StateReader(state, 0))
                            val predicate = Rect2(2,null,0)
                            resumed = true

                            return Preconditions.firstMatching(flow,predicate,this)
                        }
            }
            // Tag 2 returns whatever the worker's c call produces for this continuation.
            2-> {


                if(resumed) {
                    if(resumed) { zga.H(result); return result } else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }else {
                    zga.H(result)
                    val worker = payload as ConstraintTrackingWorker
                    resumed = true
                    return worker.c(this)
                }
            }
            // Tag 1 returns the wrapper's resolved value, either directly or as result after a
            // resumption.
            1-> {

                if(resumed) {
                    if(resumed) { zga.H(result); return result } else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }else {
                    zga.H(result)
                    val wrapper = payload as ContextualWrapper
                    resumed = true
                    return wrapper.resolve(this)
                }
            }

            // Tag 6 waits 500 ms, then marks the UI state as saving unless the Constants are
            // finished.
            6-> {
                if (resumed) {
                if (resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
            }else {
                zga.H(result)
                resumed = true
                if (DelayUtils.delay(500L, this) === suspended) return suspended
            }
                // This code runs both when the delay completes without suspending and after the
                // resumption, because neither path returns earlier.
                val constants=payload as Constants
                if(!constants.finished) {val state=constants.uiState
                    // A compare-and-set retry loop. If another writer replaces the value between
                    // the read and compareAndSet, the set fails, the loop rereads, and the copy is
                    // rebuilt from the newer value. Only the m84.SAVING argument differs from the
                    // current value.
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(current, AdjustValues.copyWith(current as AdjustValues, null, null, null, m84.SAVING, 0, 23)))

                }

                return unit
            }

            // Tag 7 waits on the holder's signal and then returns unit.
            7-> {

                    if(resumed) {
                        if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                    }else {
                        zga.H(result)
                        val signal = (payload as SignalHolder).signal
                        resumed = true
                        if (signal.await(this) === suspended) return suspended
                    }
                    return unit
            }
            // Tag 8 waits until the entry's view-model state satisfies ReadyPredicate, then shows
            // the not-supported dialog.
            8 -> {
                val entry = payload as ExternalEntry
                if (resumed) {
                if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
            }else {
                zga.H(result)
                val state = entry.getViewModel().state
                val predicate = ReadyPredicate(2, null)
                resumed = true

                if (Preconditions.firstMatching(state, predicate, this)  === suspended) return suspended
            }
                // The dialog launch runs after the wait on both paths: when firstMatching finishes
                // at once, and after a resumption. It runs in the entry's own scope, so p does not
                // wait for the dialog.
                val dialogAction = DialogAction(entry, 2)
                CoroutineScope2.launch(UriMetadataUtil.scopeOf(entry),null,null, SuspendLambda3(entry, "notSupportedDialog", dialogAction, null, 18),3)

                return unit
            }

            // Tag 9 collects the source on Dispatchers3.INSTANCE until collection completes.
            9-> {

                    if(resumed) {
                        if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                    }else {
                        zga.H(result)
                        val source = payload as FlowSource
                        resumed = true
                        if (source.collect(Dispatchers3.INSTANCE, this) === suspended) return suspended
                    }

                    return unit
            }

            // Tag 10 collects the pending flow through Preconditions.collectWith with no collector
            // argument.
            10-> {

                        if(resumed) {
                            if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                        }else {
                            zga.H(result)
                            val flow = payload as PendingFlow
                            resumed = true
                            if (Preconditions.collectWith(flow, null, this) === suspended) return suspended
                        }
                        return unit
            }
            // Tag 11 waits for the refresher's refresh to complete.
            11-> {

                        if(resumed) {
                            if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                        }else {
                            zga.H(result)
                            val refresher = payload as Refresher
                            resumed = true
                            if (refresher.refresh(this) === suspended) return suspended
                        }
                        return unit
            }
            // Tag 12 reads the first element of the settings data store, or null. value is filled
            // either by the direct call or by result after a resumption.
            12-> {
                    val value: Any?
                    if (resumed) {
                        if(resumed) { zga.H(result); value = result } else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                    }else {
                        zga.H(result)
                        val data = (payload as SettingsRepository).source.dataStore.data
                        resumed = true
                        value = Preconditions.firstOrNull(data,this)
                        if (value === suspended) return suspended

                    }
                // A null element yields the fallback um1.A instead of a map.
                val preferences = value as MapState?

                return preferences?.asMap() ?: um1.A
            }


            // Tag 13 runs a CoroutineFlow block inside the drag state's drag on
            // Dispatchers4.Default.
            13-> {

                        if(resumed) {
                            if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                        }else {
                            zga.H(result)
                            val dragState = payload as DragState
                            resumed = true
                            val block = CoroutineFlow(2,null,2)
                            if (dragState.drag(Dispatchers4.Default, block, this) === suspended) return suspended
                        }
                        return unit
            }


            // Tag 14 animates the holder's animation state to 0f using the spring built from the
            // listed parameters.
            14-> {

                    if(resumed) {
                        if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                    }else {
                        zga.H(result)
                        val animatable = (payload as AnimationHolder).animatable as AnimationState
                        val target = 0f
                        val spec = ComposableKeyEmitter.spring(0f,400f,0.5f,1)
                        resumed = true
                        if(AnimateRunner.animate(animatable,target,spec,true,null,this,8) === suspended) return suspended
                    }
                    return unit
            }
            // Tag 15 is a load timeout. After 8000 ms it calls onTimeout only if the state is
            // still LOADING, so a load that ends within 8 seconds skips the timeout.
            15 -> {
                val controller = payload as LoadController
                if (resumed) {
                if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
            }else {
                zga.H(result)
                resumed = true
                if (DelayUtils.delay(8000L,  this) === suspended) return suspended


            }
                if (controller.loadState.value == LoadState.LOADING)controller.onTimeout()
                return unit
            }


            // Tag 16 returns the loader's result for this continuation, or result after a
            // resumption.
            16->{

                    if(resumed) {
                        if(resumed) { zga.H(result); return result } else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                    }else {
                        zga.H(result)
                        val loader = (payload as LoaderHolder).loader
                        resumed = true
                        return  loader.load(this)
                    }
            }

            // Tag 17 runs a ChannelTask over the owner's channel through Objects2.runScoped and
            // returns its outcome.
            17-> {

                        if(resumed) {
                            if(resumed) { zga.H(result); return result } else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                        }else {
                            zga.H(result)
                            val channel = (payload as ChannelOwner).channel
                            resumed = true
                            return Objects2.runScoped(ChannelTask(channel,null,0),this)
                        }
            }

            // Tag 18 does not use resumed to pick a branch. Every entry, first or resumed, goes
            // into the loop, which rechecks whether the scope is active.
            18-> {
                    val scope = payload as nr0
                    zga.H(result)
                    // Waits for frames for as long as the scope stays active.
                    do {
                        if (!ContextUtils.isActive(scope.r())) return unit
                        val frame = FrameAction(1)
                        payload = scope
                        resumed = true
                    } while (Preconditions.frameClockOf(context).awaitFrame(frame, this) !== suspended)
                    return suspended
            }

            // Tag 19 snaps the node's animatable to 0f.
            19 -> {

                        if(resumed) {
                            if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                        }else {
                            zga.H(result)
                            val animatable = (payload as AnimatedNode).animatable
                            val target=0f
                            resumed = true
                            if (animatable.snapTo(this,target) === suspended) return suspended
                        }
                        return unit
            }

            // Tag 21 waits for the startup task's initialize to complete.
            21 -> {

                        if(resumed) {
                            if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                        }else {
                            zga.H(result)
                            val task = payload as StartupTask
                            resumed = true
                            if (task.initialize(this) === suspended) return suspended
                        }
                        return unit
            }

            // Tag 20 hands the current text selection and its range to the selection handler. If
            // there is no selection or no handler, it returns unit without suspending, and resumed
            // stays false.
            20 -> {
                val selection = payload as TextSelection
                        if(resumed) {
                            if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                        }else {
                            zga.H(result)
                            val pair=selection.currentSelection()
                            if(pair!=null){
                                val text=pair.first as TextRunList
                                val handler=selection.handler
                                val range = (pair.second as nj5).a
                                if(handler!=null)
                                {
                                    resumed = true
                                    if((handler as TextActionHandler).handle(text,range,this) === suspended) return suspended

                                }

                            }
                        }

                        return unit
            }

            // Tag 22 cuts the selected text: it removes the text from the editable value, then
            // puts it on the clipboard.
            22-> {
                val clip = payload as Clip

                    if (resumed) {
                        if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                    }else {
                        zga.H(result)

                        var selected:TextRunList? = null
                        // The removal happens only when nj5.c reports false for the selection and
                        // the clip is editable. Otherwise selected stays null, and nothing is
                        // removed or copied.
                        if(nj5.c(clip.value().selection).not()&&
                            clip.isEditable()) {

                            selected=SelectionText.selected(clip.value())
                            val before=SelectionText.before(clip.value(),clip.value().content.string.length)
                            val after=SelectionText.after(clip.value(),clip.value().content.string.length)
                            // The new content is the text before the selection followed by the
                            // text after it. A caret is placed at the range start..start taken
                            // from the old selection.
                            val joined=TextRunBuilder(before).apply {append(after)}.build()

                            val start=nj5.f(clip.value().selection)


                           val newValue = Clip.createValue(joined, PointerOffset.rangeOf(start, start));
                           // The listener gets the new value first. The handle is then hidden and
                           // the state marked dirty so the change is picked up.
                           clip.listener.onChange(newValue)
                            clip.setHandleState(CursorMode.None)
                            clip.state.dirty = true
                        }
                        // The copy step needs both cut text and a clipboard. A null clipboard
                        // leaves the text removed but not copied.
                        if(selected!=null){
                            val clipboard=clip.clipboard

                            if(clipboard!=null) {
                                val entry = i42.M(selected)
                                resumed=true
                                (clipboard as PlatformClipboard).setClip(entry)
                                if (unit === suspended) return suspended
                            }
                        }

                    }
                    return unit
            }

            // Tag 23 hands a SuspendTask3 with a fresh ResultHolder to the owner's factory, using
            // this as the continuation. It then returns the marker unconditionally, so p finishes
            // only when this continuation is resumed.
            23-> {

                    if(resumed) {
                        if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                    }else {
                        zga.H(result)
                        val owner = payload as FlagOwner
                        resumed = true


                            val flag = ResultHolder()
                            ChannelFactory.execute(owner.holder.factory, SuspendTask3(flag,owner,5.toByte()),this)
                            return suspended

                    }
                    return unit
            }


            // Tag 24 does the same with a MutableCounter and a SuspendTask3 of kind 10, so it also
            // finishes only when this continuation is resumed.
            24 -> {

                            if(resumed) {
                                if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                            }else {
                                zga.H(result)
                                val ref = MutableCounter()
                                val owner = payload as TaskOwner
                                val factory = owner.holder.factory
                                val task = SuspendTask3(ref,owner,10.toByte())
                                resumed = true
                                ChannelFactory.execute(factory,task,this)
                                return suspended
                            }
                            return unit
            }

            // Tag 3 queues an ActionQueue that carries three fresh counters and the owner. Like
            // tags 23 and 24, it returns the marker and relies on a later resumption.
            3 -> {

                if(resumed) {
                    if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                }else {
                    zga.H(result)
                    val first = MutableCounter()
                    val second = MutableCounter()
                    val third = MutableCounter()
                    val owner = payload as QueueOwner
                    val factory = owner.holder.factory
                    val queue = ActionQueue(first,second,third,owner,2.toByte())
                    resumed = true
                    ChannelFactory.execute(factory,queue,this)
                    return suspended

                }
                return unit
            }

            // Tag 26 waits for the action's perform to complete.
            26 -> {

                        if(resumed) {
                            if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                        }else {
                            zga.H(result)
                            val action = payload as SuspendingAction
                            resumed=true
                            if (action.perform(this) === suspended) return suspended
                        }

                        return unit

            }

            else -> {

                        // Tag 28, or any unlisted tag, awaits the deferred task and returns unit
                        // once it completes.
                        if(resumed) {
                            if(resumed) zga.H(result) else { Logger2.fail("call to 'resume' before 'invoke' with coroutine"); return null }
                        }else {
                            zga.H(result)
                            val task = payload as DeferredTask
                            resumed = true
                            if (task.await(this) === suspended) return suspended
                    }
                        return unit
            }

        }
    }
}
