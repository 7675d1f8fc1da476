/*
 * Holds the selection screen state in a state flow. It restores the selected list from saved state
 * at construction and writes it back on every change. reloadItems runs a load coroutine in the
 * view model scope, and updateSelection swaps in a new selection atomically before persisting it.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public final class SelectionViewModel extends AppViewModel {
    public final Bundle2 savedState;
    public final StateFlowHolder selectionState;
    public final EventChannel selectionFlow;
    public Job job;

    public SelectionViewModel(Application app, Bundle2 savedState) {
        super(app);

        this.savedState = savedState;

        // The initial state starts with true, an empty collection, no error, and whatever list is
        // stored under "selection".
        this.selectionState = RangeUtils.stateFlowOf(
            new SelectionUiState(
                true,
                EmptyCollection.INSTANCE,
                ErrorType.NONE,
                (List) savedState.get("selection"),
                null
            )
        );

        this.selectionFlow = new EventChannel(this.selectionState);
    }

    public final void reloadItems() {
        CancelToken cancelToken = this.job;
        // Cancels the previous load before starting a new one, so job always refers to the newest
        // launch.
        if (cancelToken != null) {
            cancelToken.cancel(null);
        }

        this.job = ArrayFunctions.launch(
            BitmapUtils.viewModelScope(this),
            null,
            null,
            new MultiCaseSuspendLambda(application, this, null, (byte) 25),
            3
        );
    }

    public final void updateSelection(List selection) {
        StateFlowHolder stateFlowHolder;
        Object value;
        Object compareValue;

        // Retries until compareAndSet succeeds, so a change made by another writer between the
        // read and the swap is not lost. Only the selection field is replaced in the copy.
        do {
            stateFlowHolder = this.selectionState;
            value = stateFlowHolder.getValue();
            compareValue = SelectionUiState.copy((SelectionUiState) value, null, null, selection, null, 23);
        } while (!stateFlowHolder.compareAndSet(value, compareValue));

        saveSelection();
    }

    public final void saveSelection() {
        List selection = ((SelectionUiState) this.selectionState.getValue()).selection;
        savedState.set(
            "selection",
            selection == null ? null : new ArrayList(selection )
        );
    }
}
