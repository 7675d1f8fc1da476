/*
 * Packs many small callbacks into one CancelCheck: kind picks the branch in check, while holder
 * and value carry its two captured operands, cast to the types that branch expects. Most branches
 * forward value to a callback, write it into a state holder or wrap it in an edit action for
 * ClipState, and return Unit.INSTANCE. A few return Boolean.TRUE, the built fragment, the rename
 * result, an alias map or null. The getClass calls on operands act as null checks, throwing
 * NullPointerException before any side effect runs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Window;

import com.torvino.VidTrim.ExternalEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DispatchAction implements CancelCheck {

    public final byte kind;
    public final Object holder;
    public final Object value;

    public DispatchAction(Object actual, Object argument, byte b) {
        this.kind = b;
        this.holder = actual;
        this.value = argument;
    }

    /**
     * Unlike the other constructor, the String goes into holder and obj into value, so branches
     * such as 14 and 27 read the String from holder.
     */
    public DispatchAction(Object obj, String req, byte b) {
        this.kind = b;
        this.value = obj;
        this.holder = req;
    }

    @Override
    public final Object check() {
        // Any kind not listed, including values above 28, falls to the default branch.
        switch (kind) {
            case 0: {
                ClipPair[] pairs = new ClipPair[2];
                String name = (String) holder;
                String id = (String) value;
                // The name and id travel as fragment arguments, set through K before the fragment
                // is returned to the caller rather than shown here.
                androidx.fragment.app.b fragment = new EntryDialog();
                pairs[0] = new ClipPair("name", name);
                pairs[1] = new ClipPair("id", id);
                fragment.K(BundleUtils.bundleOf(pairs));
                return fragment;
            }
            case 1: {
                AudioTrim track = (AudioTrim) value;
                ((EditCallbacks) holder).onSelect(track.fadeInDuration);
                return Unit.INSTANCE;
            }
            case 2: {
                VideoTrack track = (VideoTrack) value;
                ((EditCallbacks) holder).onSelect(track.fadeOutDuration);
                return Unit.INSTANCE;
            }
            case 3: {
                EditCallbacks callbacks = (EditCallbacks) holder;
                StateHolder2 closeFlag = (StateHolder2) value;
                // The close flag is set to false before onClose runs, so the callback already sees
                // the closed state.
                closeFlag.setValue(Boolean.FALSE);
                callbacks.onClose();
                return Unit.INSTANCE;
            }
            case 4: {
                ValueCallback callback = (ValueCallback) holder;
                callback.invoke((Float) value);
                // Returns Boolean.TRUE instead of Unit, unlike its neighbours.
                return Boolean.TRUE;
            }
            case 5: {
                ValueCallback callback = (ValueCallback) holder;
                // Branches 5 and 6 pass only the entry's trackState, not the entry itself, to the
                // callback.
                callback.invoke(((TabEntry) value).trackState);
                return Unit.INSTANCE;
            }
            case 6: {
                ValueCallback callback = (ValueCallback) holder;
                callback.invoke(((ItemHolder) value).trackState);
                return Unit.INSTANCE;
            }
            case 7: {
                ClipState state = (ClipState) holder;
                PartKind action = (PartKind) value;
                state.getClass();
                StateFlowHolder flow = state.stateHolder;
                flow.getClass();
                // The flow is updated with the new part kind before the change is logged and the
                // tool is adjusted.
                flow.update(null, action);
                state.bundle.log("convertPart", action.name());
                // Only TRIM maps to a tool; any other part kind yields null, which clears the
                // tool. setViewMode is skipped when the current tool already equals that target.
                EditMode alt = (action == PartKind.TRIM ? EditMode.TRIM : null);
                if (((EditState) state.editState.getValue()).tool != alt) {
                    state.setViewMode(alt);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ClipState state = (ClipState) holder;
                AdjustGroup action = ((TabItem2) value).pendingAction;
                state.getClass();
                // The group's pending action is wrapped as a DelayedAction and applied through
                // ClipState with argument 3; branches 9 and 10 follow the same route.
                ClipState.applyEditAction(state, new DelayedAction(action, (byte) 4), 3);
                return Unit.INSTANCE;
            }
            case 9: {
                ClipState state = (ClipState) holder;
                byte action = ((HistoryEntry) value).pendingAction;
                state.getClass();
                ClipState.applyEditAction(state, new ClipAction(action, (byte) 3), 3);
                return Unit.INSTANCE;
            }
            case 10: {
                ClipState state = (ClipState) holder;
                MotionMode action = ((IndexEntry) value).pendingAction;
                state.getClass();
                // CUSTOM motion gets a timeline handler bound to the state; every other mode is
                // wrapped together with the mode itself.
                if (action == MotionMode.CUSTOM) {
                    ClipState.applyEditAction(state, new TimelineActionHandler(state, (byte) 9), 3);
                } else {
                    ClipState.applyEditAction(state, new MotionAction(state, action, (byte) 1), 3);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                EditState2 state = (EditState2) holder;
                VideoRangeState range = (VideoRangeState) value;
                // Pushes the state's frame width and height, together with the range, to
                // TrackUtils.setRange; nothing is kept here.
                TrackUtils.setRange(state.frameWidth, state.frameHeight, range.range);
                return Unit.INSTANCE;
            }
            case 12: {
                ExportMp3ConfirmationDialog dialog = (ExportMp3ConfirmationDialog) holder;
                AudioFormat format = (AudioFormat) value;
                // The chosen format is saved by enum name only when the dialog offers MP3. It goes
                // to the packageName + "_preferences" file, and apply writes asynchronously, so
                // export does not wait on it.
                if (dialog.offersMp3) {
                    Context ctx = dialog.requireContext();
                    String name = ctx.getPackageName();
                    SharedPreferences prefs =
                            ctx.getSharedPreferences(
                                    name + "_preferences", Context.MODE_PRIVATE);
                    prefs.getClass();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.getClass();
                    editor.putString("audio.export.format", format.name());
                    editor.apply();
                }
                ExportMp3Listener listener = dialog.listener;
                if (listener != null) {
                    String path = dialog.filePath;
                    TextFieldState fieldState = dialog.textFieldValue;
                    String name = null;
                    if (fieldState != null) {
                        CharSequence seq = fieldState.getValue().text;
                        if (seq != null) {
                            name = seq.toString();
                        }
                    }
                    // Falls back to the dialog title only when there is no field state or its text
                    // is null; an empty typed name is passed through as an empty string.
                    if (name == null) {
                        name = dialog.title;
                    }
                    listener.onExport(path, name, dialog.startMs, dialog.endMs, format);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ExternalEntry entry = (ExternalEntry) holder;
                UriHolder uriHolder = (UriHolder) value;
                MediaSourceState state = entry.mediaSourceState;
                String path = uriHolder.uriString;
                // The stored string is parsed into a Uri, and the source is updated with false as
                // the first argument.
                Uri uri = Uri.parse(path);
                uri.getClass();
                state.updateSource(false, uri);
                return Unit.INSTANCE;
            }
            case 14: {
                ExternalEntry entry = (ExternalEntry) value;
                String cat = (String) holder;
                int idx = ExternalEntry.entryCount;
                Navigator nav = ExternalRegistry.navigator;
                Map m = (Map) ExternalRegistry.cache.value.getValue();
                // A trim launch happens only for entries absent from the registry cache;
                // trimLaunched is set before Navigator.launch is called.
                boolean ok = m.containsKey(entry);
                if (!ok) {
                    entry.trimLaunched = true;
                    ResolverState inner = entry.resolverState();
                    ExternalMeta meta = inner.meta;
                    String label = entry.sourceLabel;
                    ExternalEntryDialogSupplier supplier =
                            new ExternalEntryDialogSupplier(entry, (byte) 1);
                    cat.getClass();
                    Navigator.launch(nav, entry, WorkAction.TRIM_VIDEO, cat, meta, false,
                            0L, false, null, true, label, null, supplier, 0x9e0);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                StateHolder holder2 = (StateHolder) holder;
                ParserInput input = (ParserInput) value;
                // Branches 15 and 17 both parse with ParserOptions.DEFAULT and overwrite
                // holder2.value with the result.
                holder2.value = LayerParser.parse(input, ParserOptions.DEFAULT);
                return Unit.INSTANCE;
            }
            case 16: {
                StateHolder holder2 = (StateHolder) holder;
                FocusNode node = (FocusNode) value;
                holder2.value = node.currentValue();
                return Unit.INSTANCE;
            }
            case 17: {
                StateHolder holder2 = (StateHolder) holder;
                ParserInputB input = (ParserInputB) value;
                holder2.value = LayerParser.parse(input, ParserOptions.DEFAULT);
                return Unit.INSTANCE;
            }
            case 18: {
                StateHolder holder2 = (StateHolder) holder;
                File target = (File) value;
                // Renames the file currently held in holder2 to the target. The returned Boolean
                // reports success, false on failure, and holder2 keeps the old File either way.
                boolean ok = ((File) holder2.value).renameTo(target);
                return Boolean.valueOf(ok);
            }
            case 19: {
                Composer composer = (Composer) holder;
                ScheduleRequest request = (ScheduleRequest) value;
                // Forwards the request's anchor, slot and payload, always with true as the last
                // argument.
                composer.schedule(request.anchor, request.slot, request.payload, true);
                return Unit.INSTANCE;
            }
            case 20: {
                Float dim = (Float) holder;
                DialogFragmentHost host = (SheetDialogHost) value;
                // A null dim leaves the window unchanged; a missing dialog or window is skipped
                // without error.
                if (dim != null) {
                    Dialog dialog = host.dialog;
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setDimAmount(((Number) dim).floatValue());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 21: {
                CancelCheck callback = (CancelCheck) holder;
                DialogFragmentHost host = (SheetDialogHost) value;
                // The callback runs before the dismiss, even when the host turns out to have no
                // Dialog. That case reports through Errors.fail and returns null.
                callback.check();
                Dialog dialog = host.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
                Errors.fail(host, " does not have a Dialog.", "DialogFragment ");
                return null;
            }
            case 22: {
                Float dim = (Float) holder;
                Window window = (Window) value;
                if (dim != null) {
                    float f = ((Number) dim).floatValue();
                    window.setDimAmount(f);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                NodeSink sink = (NodeSink) holder;
                Node node = (Node) value;
                sink.add(node);
                return Unit.INSTANCE;
            }
            case 24: {
                ValueCallback callback = (ValueCallback) holder;
                ValueWrapper wrapper = (ValueWrapper) value;
                callback.invoke(wrapper);
                return Unit.INSTANCE;
            }
            case 25: {
                TypeDescriptor desc = (TypeDescriptor) holder;
                TypeRegistry registry = (TypeRegistry) value;
                LinkedHashMap map = new LinkedHashMap();
                ClipModifiers.register(registry, desc);
                // Maps every alias from each element's first NamesAnnotation to that element's
                // index, in insertion order.
                int size = desc.size();
                for (int i = 0; i < size; i++) {
                    Iterable elements = desc.getElements(i);
                    ArrayList filtered = new ArrayList();
                    for (Object o : elements) {
                        if (o instanceof NamesAnnotation) {
                            filtered.add(o);
                        }
                    }
                    NamesAnnotation annotation = (NamesAnnotation) CollectionUtils.first(filtered);
                    if (annotation != null) {
                        String[] names = annotation.names();
                        if (names != null) {
                            int len = names.length;
                            for (int j = 0; j < len; j++) {
                                String alias = names[j];
                                String prefix;
                                // Only the wording of a duplicate-name message depends on this:
                                // enum values versus properties.
                                if (ObjectUtils.isEnumType(desc.getType(), TypeKind.ENUM)) {
                                    prefix = "enum value";
                                } else {
                                    prefix = "property";
                                }
                                // A repeated alias throws, even within one element. If elements 0
                                // and 2 both list "a", element 2 fails, naming nameAt(2) as the
                                // new owner and nameAt(0) as the existing one.
                                if (!map.containsKey(alias)) {
                                    map.put(alias, i);
                                } else {
                                    String newName = desc.nameAt(i);
                                    String existingName = desc.nameAt(
                                            ((Number) MapUtils.getValue(alias, map)).intValue());
                                    throw new DuplicateNameException(
                                            "The suggested name '" + alias + "' for " + prefix
                                            + " " + newName
                                            + " is already one of the names for " + prefix
                                            + " " + existingName
                                            + " in " + desc);
                                }
                            }
                        }
                    }
                }
                // With no aliases at all, the shared EmptyMap.INSTANCE is returned instead of the
                // empty LinkedHashMap.
                return map.isEmpty() ? EmptyMap.INSTANCE : map;
            }
            case 26: {
                ProjectItem entry = (ProjectItem) holder;
                StateHolder2 state = (StateHolder2) value;
                // Stores the item's id in the state, replacing whatever it held.
                state.setValue(entry.id);
                return Unit.INSTANCE;
            }
            case 27: {
                ClipState state = (ClipState) value;
                String text = (String) holder;
                state.getClass();
                text.getClass();
                ClipStateAction wrapper = new ClipStateAction(state, TextKind.TEXT, text);
                // Text edits go through applyEditAction with the same argument 3 as branches 8 to
                // 10.
                ClipState.applyEditAction(state, wrapper, 3);
                return Unit.INSTANCE;
            }
            case 28: {
                ClipState state = (ClipState) holder;
                SubtitlePair pair = (SubtitlePair) value;
                SubtitleSpec spec = pair.spec;
                spec.getClass();
                state.getClass();
                SpecAction wrapper = new SpecAction(spec, (byte) 19);
                // Subtitle specs are handed straight to submitAction rather than going through
                // applyEditAction.
                state.submitAction(wrapper);
                return Unit.INSTANCE;
            }
            default: {
                ValueCallback callback = (ValueCallback) holder;
                PyValue pyValue = (PyValue) value;
                callback.invoke(pyValue);
                // Like branch 4, returns Boolean.TRUE after invoking the callback.
                return Boolean.TRUE;
            }
        }
    }
}
