/*
 * Implements one ValueCallback whose behaviour is chosen by the kind byte given at construction.
 * The primary and secondary fields hold the captured values, and invoke's argument supplies the
 * per-call input. The branches cover layout placement, clipped and circle drawing, touch dispatch,
 * database inserts and upserts, a block store restore flag, text-selection menu items, lazy image
 * loading and animation. Most branches return UnitResult.INSTANCE, but kind 10 returns a
 * Registration and kind 20 a Boolean. Branches can build further instances, as kind 27 builds kind
 * 26 for its menu actions, so what primary and secondary mean depends entirely on kind.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.database.SQLException;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;
import com.torvino.VidTrim.SaveStatusActivity;
import com.torvino.VidTrim.VidTrimApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class BranchingFunction implements ValueCallback
{
    /**
     * Selects the branch in invoke; any value outside 0 to 28, including negative bytes, reaches
     * the default animation branch.
     */
    public final byte kind;
    /**
     * Captured inputs whose expected types depend on kind; each branch casts them, so a mismatched
     * pair only fails, with ClassCastException, when invoke runs.
     */
    public final Object primary;
    public final Object secondary;
    public BranchingFunction(Object a,Object b,byte kind){this.kind=kind;primary=a;secondary=b;}
    /**
     * Dispatches on kind; t is the per-call argument, and kinds 4, 7, 10 and 16 ignore it.
     */
    @Override public Object invoke(Object t)
    {
        switch(kind)
        {
            // Kind 0: a unit value is offered to the dispatcher's handler only when t equals the
            // file's current name; the unit value is returned either way.
            case 0: {
                File file=(File)primary;Dispatcher dispatcher=(Dispatcher)secondary;String newName=(String)t;
                UnitResult value=UnitResult.INSTANCE;
                if(ObjectUtils.areEqual(newName,file.getName())){Object result=dispatcher.handler.offer(value);
                    // Only a SuspendMarker result leads to the extra SuspendTask, which is handed
                    // to Blocking.run on DefaultContext before invoke returns.
                    if(result instanceof SuspendMarker){SuspendTask task=new SuspendTask(dispatcher,null,(byte)9);
                        Blocking.run(DefaultContext.INSTANCE,task);
                    }
                }return value;
            }
            case 1: {
                // Kind 1: the token is cancelled with a null cause before the event reaches the
                // dispatcher.
                CancelToken token=(CancelTokenImpl)primary;Dispatcher dispatcher=(Dispatcher)secondary;Event event=(Event)t;
                token.cancel(null);dispatcher.dispatch(event);return UnitResult.INSTANCE;
            }
            case 2: {
                // Kinds 2 and 6 place the same way: the spec's offsets are converted with toPx,
                // and mirrored placement is used when the spec asks for it, otherwise a plain
                // offset placement with a trailing 0f.
                BorderSpec spec=(BorderSpec)primary;
                PlaceableScope placeable=(PlaceableScope)secondary;
                LayoutDirectionPainter painter=(LayoutDirectionPainter)t;
                if(spec.mirrored)LayoutDirectionPainter.placeMirrored(painter,placeable,painter.toPx(spec.offsetX),painter.toPx(spec.offsetY));
                else painter.placeWithOffset(placeable,painter.toPx(spec.offsetX),painter.toPx(spec.offsetY),0f);
                return UnitResult.INSTANCE;
            }
            case 3: {
                PlacementSpec spec=(PlacementSpec)primary;PlaceableScope placeable=(PlaceableScope)secondary;LayoutDirectionPainter painter=(LayoutDirectionPainter)t;
                // Kind 3: the offset function returns x and y packed in one long, x in the high 32
                // bits and y in the low 32; for example 0x0000000500000003 places at x=5, y=3.
                long packed=((PackedIntPair)spec.offset.invoke(painter)).packedValue;
                if(spec.mirrored)LayoutDirectionPainter.placeMirroredStyled(painter,placeable,(int)(packed>>32),(int)(packed&0xffffffffL),null,12);
                else LayoutDirectionPainter.placeStyled(painter,placeable,(int)(packed>>32),(int)(packed&0xffffffffL),null,12);
                return UnitResult.INSTANCE;
            }
            case 4: {
                String key=(String)primary;Observer observer=(Observer)secondary;
                ContentUriPermission.registry.remove(key,observer);
                return UnitResult.INSTANCE;
            }
            case 5: {
                SizeProvider sizeProvider=(SizeProvider)primary;IndicationSpec padding=(IndicationSpec)secondary;DrawScope scope=(DrawScope)t;
                // Kind 5: the size is packed as two float bit patterns, width high and height low;
                // a width of zero or less draws the content without any clip.
                long size=((PackedSize)sizeProvider.get()).packedValue;float width=Float.intBitsToFloat((int)(size>>32));
                if(width>0f) {
                    float inset=scope.toPx(4f);Matrix canvasScope=scope.canvasScope;
                    float left=scope.toPx(padding.leftPadding(scope.getLayoutDirection()));
                    float right=scope.toPx(padding.rightPadding(scope.getLayoutDirection()));
                    int roundedWidth=MathUtils.roundToInt(width);
                    // Available width is the canvas width minus both paddings, rounded; with
                    // canvas 200, paddings 10 and width 40, available is 180, so left-to-right
                    // start is 0*70+10=10 and right-to-left start is 2*70+10=150.
                    int available=MathUtils.roundToInt(Float.intBitsToFloat((int)(canvasScope.getSize()>>32))-left-right);
                    //start alignment: bias -1 in left-to-right, 1 otherwise
                    float start=Math.round((1f+(scope.getLayoutDirection()!=LayoutDirection.Ltr?1f:-1f))*((available-roundedWidth)/2f))+left;
                    float half=width/2f;//half width
                    float center=start+half;
                    // The clip reaches inset (4dp) past each side of the content: start 150, width
                    // 40 and inset 4px give center 170 and 146 to 194, then are clamped to 0 and
                    // the canvas width.
                    float clipLeft=center-half-inset;if(clipLeft<0f)clipLeft=0f;//clamp start
                    float clipRight=center+half+inset;
                    float end=Float.intBitsToFloat((int)(canvasScope.getSize()>>32));
                    if(clipRight>end)clipRight=end;//clamp end
                    float height=Float.intBitsToFloat((int)(size&0xffffffffL));
                    // The vertical clip is centred on y=0, from -height/2 to height/2, not from 0
                    // to height.
                    float top=-height/2f;float bottom=height/2f;
                    DecoderInfo drawContext=canvasScope.drawContext;
                    // Size is captured before the canvas save so the finally block can restore
                    // both even if drawContent throws, leaving no clip applied afterwards.
                    long previousSize=drawContext.getSize();
                    drawContext.getCanvas().save();
                    try {
                        ((Matrix2)drawContext.transform).clipRect(clipLeft,top,clipRight,bottom,0);
                        scope.drawContent();
                    } finally {
                        DrawHelpers.restoreCanvas(drawContext,previousSize);
                    }
                }
                else {scope.drawContent();}
                return UnitResult.INSTANCE;
            }
            case 6: {
                // Kind 6 repeats kind 2's placement for a NodeSpec.
                NodeSpec spec=(NodeSpec)primary;PlaceableScope placeable=(PlaceableScope)secondary;LayoutDirectionPainter painter=(LayoutDirectionPainter)t;
                if(spec.mirrored)LayoutDirectionPainter.placeMirrored(painter,placeable,painter.toPx(spec.offsetX),painter.toPx(spec.offsetY));
                else painter.placeWithOffset(placeable,painter.toPx(spec.offsetX),painter.toPx(spec.offsetY),0f);
                return UnitResult.INSTANCE;
            }
            case 7: {
                // Kind 7: forwards the current value held by info to callback.
                ValueCallback callback=(ValueCallback)primary;DecoderInfo info=(DecoderInfo)secondary;
                callback.invoke(info.getCurrent().value);
                return UnitResult.INSTANCE;
            }
            case 8: {
                // Kind 8: inLayoutBlock is set only around the helper's run over list; the
                // holder's value is then read and the result discarded.
                ValueHolder holder=(MutableValueHolder)primary;ArrayList list=(ArrayList)secondary;LayoutDirectionPainter painter=(LayoutDirectionPainter)t;
                SnapshotHelper helper=new SnapshotHelper(list, (byte)3);
                painter.inLayoutBlock=true;helper.invoke(painter);painter.inLayoutBlock=false;
                holder.getValue();
                return UnitResult.INSTANCE;
            }
            case 9: {
                // Kind 9: only ACTION_DOWN (masked action 0) lets the handler's Boolean set
                // dispatchState to Dispatching or NotDispatching; other actions call the handler
                // and ignore its result.
                TouchState state=(TouchState)primary;KeyInputElement element=(KeyInputElement)secondary;MotionEvent event=(MotionEvent)t;
                if(event.getActionMasked()==0) state.dispatchState=((Boolean)((TouchHandler)element.getHandler()).invoke(event)).booleanValue()?DispatchState.Dispatching:DispatchState.NotDispatching;
                else ((TouchHandler)element.getHandler()).invoke(event);
                return UnitResult.INSTANCE;
            }
            case 10: {
                // Kind 10: registers scope and returns a Registration built from the same pair;
                // with kind 20 it is one of only two branches not returning the unit value.
                Lifecycle lifecycle=(Lifecycle)primary;Scope scope=(Scope)secondary;
                lifecycle.register(scope);
                return new Registration(lifecycle,scope,(byte)5);
            }
            case 11: {
                // Kinds 11, 13 and 14 each insert one captured record into the database passed as
                // t, through a writer owned by the captured object.
                Sink sink=(Sink)primary;Source source=(Source)secondary;Database db=(Database)t;
                sink.writer.insert(db,source);
                return UnitResult.INSTANCE;
            }
            case 12: {
                // Kind 12: when block store data holds pro_transferred, the transfer flag is set
                // unless already set, and restored_notice_due is also set only when no local
                // purchased flag exists.
                PurchaseStore store=(PurchaseStore)primary;Context context=(Context)secondary;RetrieveBytesResponse response=(RetrieveBytesResponse)t;
                Map data=Collections.unmodifiableMap(response.F);
                if(data.containsKey("pro_transferred")){
                    boolean ok;
                    if(store.isTransferred())ok=true;
                    else {
                        boolean purchased=store.prefs.getBoolean("purchased",false);
                        if(purchased)ok=store.setFlagsWithRollback(true,"transferred");
                        else ok=store.setFlagsWithRollback(true,"transferred","restored_notice_due");
                    }
                    // Analytics logs restored or save_failed; on failure the branch returns before
                    // the marker file is written, so the sync is not recorded.
                    String outcome=ok?"restored":"save_failed";
                    Analytics2.logEvent(context,"vidtrim_pro_transfer",new ClipPair("outcome",outcome));
                    if(!ok)return UnitResult.INSTANCE;
                }
                // The empty marker file is created whether or not the key was present;
                // createNewFile returns false if it already exists, and an IOException is only
                // logged.
                try{new File(context.getNoBackupFilesDir(),"pro_transfer_in_block_store").createNewFile();}
                catch(IOException e){Log.w("ProTransferBackup","Could not record the sync",e);}
                return UnitResult.INSTANCE;
            }
            case 13: {
                SyncCoordinator coordinator=(SyncCoordinator)primary;PendingEvent pending=(PendingEvent)secondary;Database db=(Database)t;coordinator.eventWriter.insert(db,pending);
                return UnitResult.INSTANCE;
            }
            case 14: {
                SyncCoordinator coordinator=(SyncCoordinator)primary;PendingCleanupEntry cleanup=(PendingCleanupEntry)secondary;Database db=(Database)t;coordinator.cleanupWriter.insert(db,cleanup);
                return UnitResult.INSTANCE;
            }
            case 15: {
                // Kind 15: each item is inserted first and updated instead when the SQLException
                // message contains unique (any case), 2067 or 1555; a null list does nothing.
                SyncCoordinator coordinator=(SyncCoordinator)primary;List items=(List)secondary;Database db=(Database)t;UpsertWriter upsert=coordinator.upsertWriter;
                // A null message, or any other message, rethrows and leaves the remaining items
                // unprocessed.
                if(items!=null)for(Object item:items){try{((Writer)upsert.inserter).insert(db,item);}catch(SQLException e){String errorString =e.getMessage();if(errorString ==null)throw e;
                    boolean isUniqueConflict=StringUtils.contains(errorString,"unique",true) || StringUtils.contains(errorString,"2067",false) || StringUtils.contains(errorString,"1555",false);
                    if(isUniqueConflict)((Updater)upsert.updater).update(db,item);
                    else throw e;}
                }
                return UnitResult.INSTANCE;
            }
            case 16: {
                // Kind 16: passes the captured range to setTurnDirection.
                ClipState clipState=(ClipState)primary;ClipRange range=(ClipRange)secondary;
                clipState.setTurnDirection(range);
                return UnitResult.INSTANCE;
            }
            case 17: {
                ValueHolder color=(ValueHolder)primary;StateHolder width=(StateHolder)secondary;DrawScope2 scope=(DrawScope2)t;
                // Kind 17: the ring's radius is 10dp minus half the 2dp stroke so the stroke stays
                // within 10dp, giving 9 at density 1; a positive width adds a filled circle of
                // that many dp, also reduced by half the stroke.
                float strokeWidth=scope.toPx(2f);
                long colorValue=((Color2)color.getValue()).value;
                float radius=scope.toPx(10f);
                float halfStroke=strokeWidth/2f;
                DrawScope2.drawCircle(scope,colorValue,radius-halfStroke,0L,0f,new StrokeStyle(strokeWidth,0f,0,0,null,30),108);
                if(Dp.compare(((Dp)width.getValue()).value,0f)>0)DrawScope2.drawCircle(scope,((Color2)color.getValue()).value,scope.toPx(((Dp)width.getValue()).value)-halfStroke,0L,0f,FillStyle.INSTANCE,108);
                return UnitResult.INSTANCE;
            }
            case 18: {
                // Kind 18: t goes to receiver first, then to entry only when entry is non-null.
                ValueReceiver receiver=(ValueReceiver)primary;CacheEntry entry=(CacheEntry)secondary;
                receiver.receive(t);
                if(entry!=null)entry.accept(t);
                return UnitResult.INSTANCE;
            }
            case 19: {
                SessionRunner runner=(SessionRunner)primary;Throwable cause=(Throwable)secondary;Throwable failure=(Throwable)t;
                // Kind 19: under stateLock, failure is attached to cause as suppressed unless it
                // is a CancellationException; closeCause is recorded and the state moves to
                // ShutDown even when cause is null.
                synchronized(runner.stateLock) {
                    if(cause!=null&&failure!=null){
                        Throwable other=failure;
                        if(other instanceof CancellationException)other=null;
                        if(other!=null)ExceptionUtils.addSuppressed(cause,other);
                    }
                    runner.closeCause=cause;StateMachine9 state=runner.state;RunnerPhase next=RunnerPhase.ShutDown;state.update(null,next);
                }
                return UnitResult.INSTANCE;
            }
            case 20: {
                // Kind 20: returns whether name plus suffix, lower-cased with Locale.ROOT so the
                // device locale cannot change the key, is in the set; for example Clip and .MP4
                // check clip.mp4.
                String suffix=(String)primary;ValueHolder holder=(MutableValueHolder)secondary;String name=(String)t;
                Set set=(Set)holder.getValue();
                String key=name.concat(suffix).toLowerCase(Locale.ROOT);
                boolean contained=set.contains(key);
                return contained;
            }
            case 21: {
                // Kind 21: skips loading when the view's tag already equals path.
                String path=(String)primary;ActivityCallbacks callbacks=(ActivityCallbacks)secondary;ImageView view=(ImageView)t;
                if(!ObjectUtils.areEqual(view.getTag(),path)){
                    SaveStatusActivity activity=callbacks.activity;
                    ImageLoader loader=activity.imageLoader;
                    // The loader thread is created and started on first use and stored on the
                    // activity, so later calls reuse it; it gets a main-looper handler and the
                    // application's bitmap cache.
                    if(loader==null){
                        Handler handler=new Handler(Looper.getMainLooper());
                        Application application=activity.getApplication();
                        BitmapCache cache=((VidTrimApplication)application).bitmapCache;
                        ImageLoaderThread thread=new ImageLoaderThread(activity,handler,cache);
                        activity.imageLoader=thread;
                        thread.start();
                        loader=thread;
                    }
                    loader.load(path,path,view);
                }
                return UnitResult.INSTANCE;
            }
            case 22: {
                // Kind 22: stores the captured endpoint and t as a new pair in the holder's
                // mutable state.
                Holder2 holder=(Holder2)primary;Endpoint first=(Endpoint)secondary;Endpoint second=(Endpoint)t;
                Pair2 pair=new Pair2(first,second);
                ((MutableValue)holder.state).setValue(pair);
                return UnitResult.INSTANCE;
            }
            case 23: {
                Mapper mapper=(Mapper)primary;Config config=(Config)secondary;Pair3 scroll=(Pair3)t;
                // Kind 23: the offset is negated when reversed, and PackedUtils.copy is applied
                // with selector 1 for horizontal or 2 otherwise, before scrollBy.
                float sign=(scroll.reversed?-1f:1f);long packed=scroll.offset;
                mapper.scrollBy(PackedUtils.times(sign,config.orientation==Orientation.Horizontal?PackedUtils.copy(packed,0f,1):PackedUtils.copy(packed,0f,2)),1);
                return UnitResult.INSTANCE;
            }
            case 24: {
                // Kind 24: launches ResumableWork for text in scope with the UNDISPATCHED start
                // mode.
                CoroutineScope2 scope=(CoroutineScope2)primary;Launcher launcher=(Launcher)secondary;StyledText text=(StyledText)t;
                ResumableWork work=new ResumableWork(launcher,text,null,(byte)22);
                ArrayFunctions.launch(scope,null, StartMode.UNDISPATCHED,work,1);
                return UnitResult.INSTANCE;
            }
            case 25: {
                // Kind 25: the reader's selection is updated before callback receives it.
                Reader reader=(Reader)primary;ValueCallback callback=(ValueCallback)secondary;Value selection=(Value)t;
                reader.updateSelection(selection);
                callback.invoke(selection);
                return UnitResult.INSTANCE;
            }
            case 26: {
                // Kind 26: the action built for kind 27 menu items runs first, then closeable is
                // closed when condition is null or returns true.
                CancelCheck action=(CancelCheck)primary;Supplier condition=(Supplier)secondary;Closeable closeable=(Closeable)t;
                action.invoke();
                if(condition==null?true:((Boolean)condition.invoke()).booleanValue())closeable.close();
                return UnitResult.INSTANCE;
            }
            case 27: {
                // Kind 27: builds the selection menu items, refreshing the session before and
                // after they are added.
                Reader reader=(Reader)primary;Context context=(Context)secondary;Session session=(Session)t;
                session.refresh();
                Registry items=session.items;MenuType copyType=MenuType.Autofill;boolean hasSelection=reader.hasSelection();
                Supplier copyAction=new Supplier(reader,(byte)7);Resources resources1 =context.getResources();
                // Copy has a null condition, so choosing it always closes the closeable.
                BranchingFunction copyItem=new BranchingFunction(copyAction,null,(byte)26);
                if(hasSelection)items.add(new MenuItem(TextInputUtils.copyId,resources1.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable,copyItem));//copy
                MenuType selectAllType=MenuType.Autofill;boolean fullSel;SelectableRegistry registry=reader.registry;
                // Select all is offered only when some non-empty entry is not fully selected,
                // checked over the entries the registry sorts against the container.
                ArrayList entries=registry.sort(reader.requireContainer());
                {
                    loop: {
                        if(!entries.isEmpty())for(int i=0,s=entries.size();i<s;++i){
                            Entry entry=(Entry)entries.get(i);
                            StyledText text=entry.getText();
                            // Empty texts are skipped, so no entries or only empty texts count as
                            // fully selected and get no select-all item.
                            if(text.text.length()==0)continue;
                            Value selection=(Value)registry.getSelections().get(entry.selectableId);
                            // Full selection means the span length equals the text length in
                            // either direction: for hello, offsets 0 to 5 or 5 to 0 both count; a
                            // missing selection ends the scan as not full.
                            if(selection==null||!(Math.abs(selection.start.offset-selection.end.offset)==text.text.length())){fullSel=false;break loop;}
                        }
                        fullSel=true;
                    }
                }
                Supplier closeCondition =new Supplier(reader,(byte)8);Supplier selectAllAction=new Supplier(reader,(byte)9);Resources resources=context.getResources();
                // Unlike copy, select all closes only when closeCondition returns true.
                BranchingFunction selectAllItem=new BranchingFunction(selectAllAction,closeCondition,(byte)26);
                if(!fullSel)items.add(new MenuItem(TextInputUtils.selectAllId,resources.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable,selectAllItem));//select all
                session.refresh();
                return UnitResult.INSTANCE;
            }
            case 28: {
                // Kind 28: places at 0,0 with the modifier's layer block.
                PlaceableScope placeable=(PlaceableScope)primary;Modifier modifier=(Modifier)secondary;
                LayoutDirectionPainter.placeStyled((LayoutDirectionPainter)t,placeable,0,0,modifier.layerBlock,4);
                return UnitResult.INSTANCE;
            }
            default: {
                // Default: animates to the Float in t and passes callback on to animateTo.
                FloatAnimator animator=(FloatAnimator)primary;ValueCallback callback=(ValueCallback)secondary;
                animator.animateTo((Float)t,callback);
                return UnitResult.INSTANCE;
            }
        }
    }
}
