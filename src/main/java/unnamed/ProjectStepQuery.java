/*
 * Serves one (projectId, index) pair in two ways chosen by mode. Mode 0 writes the pair into a
 * Bundle, and any other mode loads the matching ProjectStep row through a ViewOwner connection.
 * The query path binds both values, reads five named columns into a StepData, and returns null
 * when no row matches.
 */
package unnamed;

import android.os.Bundle;

public final class ProjectStepQuery implements ValueMapper {
    public final byte mode;
    public final long projectId;
    public final long index;

    public ProjectStepQuery(long projectId, long index, byte mode) {
        this.mode = mode;
        this.projectId = projectId;
        this.index = index;
    }

    @Override
    public final Object transform(Object param) {
        byte mode = this.mode;
        long index = this.index;
        long projectId = this.projectId;
        switch (mode) {
            case 0: {
                Bundle putArgs = (Bundle) param;
                // projectId is stored under "start" and index under "end", so readers of this
                // Bundle must use those keys for these values.
                putArgs.putLong("start", projectId);
                putArgs.putLong("end", index);
                return jy5.a;
            }
            default: {
                final ViewOwner _connection = (ViewOwner) param;
                final String _sql = "SELECT * FROM ProjectStep WHERE projectId = ? AND `index` = ?";
                final nc5 _stmt = _connection.prepareStatement(_sql);
                try {
                    // Bind positions are 1-based and follow the order of the placeholders:
                    // projectId first, then index.
                    int _argIndex = 1;
                    _stmt.f(_argIndex, projectId);
                    _argIndex = 2;
                    _stmt.f(_argIndex, index);
                    // Column positions are looked up by name before stepping, so reading does not
                    // depend on the table's column order.
                    final int _columnIndexOfProjectId = EntryFactory.columnIndexOf(_stmt, "projectId");
                    final int _columnIndexOfIndex = EntryFactory.columnIndexOf(_stmt, "index");
                    final int _columnIndexOfLabel = EntryFactory.columnIndexOf(_stmt, "label");
                    final int _columnIndexOfState = EntryFactory.columnIndexOf(_stmt, "state");
                    final int _columnIndexOfTime = EntryFactory.columnIndexOf(_stmt, "time");
                    final StepData _result;
                    // h() is called only once, so at most one row becomes a StepData; a false
                    // result gives null.
                    if (_stmt.h()) {
                        final long _tmpProjectId;
                        _tmpProjectId = _stmt.getLong(_columnIndexOfProjectId);
                        final long _tmpIndex;
                        _tmpIndex = _stmt.getLong(_columnIndexOfIndex);
                        final String _tmpLabel;
                        _tmpLabel = _stmt.e(_columnIndexOfLabel);
                        final byte[] _tmpState;
                        _tmpState = _stmt.getBlob(_columnIndexOfState);
                        final long _tmpTime;
                        _tmpTime = _stmt.getLong(_columnIndexOfTime);
                        _result = new StepData(_tmpProjectId, _tmpIndex, _tmpLabel, _tmpState, _tmpTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The statement is closed on every path: found, not found, or thrown.
                    _stmt.close();
                }
            }
        }
    }
}
