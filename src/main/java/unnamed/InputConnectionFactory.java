/*
 * Builds a fresh input connection for each editor request from holders supplied at construction.
 * Each create call resets the shared boolean and int flags and creates a new editor state with an
 * empty queue. It wires that state and all the holders into a connection state, attaches analytics
 * for the current session, and wraps the result together with the editor info. Every connection
 * created shares the same holders, so state kept in them outlives any single connection.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public final class InputConnectionFactory implements InputConnectionProvider{
    public final BooleanFlag booleanFlag;
    public final IntFlag intFlag;
    public final SessionHolder sessionHolder;
    public final Tracker tracker;
    public final MultiRoleHolder multiRoleHolder;
    public final PublishFunctionRef publishFunctionRef;
    public final ActionQueue actionQueue;
    public final UndoHolder undoHolder;
    public final Composer2 composer;
    public final TimingConfig timingConfig;
    public final Listener listener;
    public InputConnectionFactory(final BooleanFlag boolflag,final IntFlag intflag,final SessionHolder sessionholder,final Tracker tracker,final MultiRoleHolder multiroleholder,final PublishFunctionRef publishfunctionref,final ActionQueue q,final UndoHolder undoholder,final Composer2 composer2,final TimingConfig timingconfig,final Listener listener){
        booleanFlag = boolflag;
        intFlag = intflag;
        sessionHolder = sessionholder;
        this.tracker = tracker;
        multiRoleHolder = multiroleholder;
        publishFunctionRef = publishfunctionref;
        actionQueue = q;
        undoHolder = undoholder;
        composer = composer2;
        timingConfig = timingconfig;
        this.listener = listener;
    }

    @Override
    public final InputConnection create(final EditorInfo editorinfo){
        final EditorState editorstate;
        final ConnectionState connectionstate;

        // The flags are reset before the new connection exists, so each editor session starts from
        // false and zero even if an earlier connection left other values.
        booleanFlag.value = false;
        intFlag.value = 0;
        editorstate = new EditorState();
        editorstate.editor = sessionHolder;
        // The queue starts with room for 16 entries and a size of zero.
        editorstate.queue = new t14(new li2[16],0);
        connectionstate = new ConnectionState(0);
        connectionstate.state = editorstate;
        // state and current begin as the same new editor state.
        connectionstate.current = editorstate;
        connectionstate.editor = sessionHolder;
        connectionstate.cursor = multiRoleHolder;
        connectionstate.selection = publishFunctionRef;
        connectionstate.clipboard = actionQueue;
        connectionstate.sessionState = booleanFlag;
        connectionstate.inputState = intFlag;
        connectionstate.undoManager = undoHolder;
        connectionstate.composer = composer;
        connectionstate.scheduler = timingConfig;
        connectionstate.listener = listener;
        // Analytics is attached before the connection is returned, using the holder's session and
        // that session's state.
        Analytics2.attach(editorinfo, sessionHolder.getSession(), sessionHolder.getSession().state, tracker);
        return new InputConnectionImpl(connectionstate, editorinfo);
    }
}
