/*
 * A suspend lambda that works on the export record of one work id, with its job chosen by the mode
 * byte. Mode 0 marks the record removed with status FAILED through
 * MediaExportResultStore.markRemoved and returns that call's result. Any other mode reads the
 * remove-original record and returns it in a Pair with a flag that says whether this caller may
 * ask. To get that flag, it may first claim the question in shared preferences. m copies the
 * lambda with a new continuation and keeps the mode, and invoke runs that copy at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvino.VidTrim.ProgressActivity;

import java.util.Iterator;
import java.util.UUID;

public final class ExportResultLoader extends SuspendLambda implements Function2 {
    public final byte mode;
    public final ProgressActivity activity;

	public ExportResultLoader(ProgressActivity progressActivity, UUID uuid, Continuation continuation, byte mode) {
		super(2, continuation);
		this.mode = mode;

		this.activity = progressActivity;
		this.workId = uuid;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		switch (this.mode) {
			case 0:
				zga.H(obj);
				Context applicationContext = this.activity.getApplicationContext();
				MediaExportResultStore mediaExportResultStore = MediaExportResultStore.INSTANCE;
				return mediaExportResultStore.markRemoved(applicationContext, this.workId, ExportStatus.FAILED);
			default:
				zga.H(obj);
				Context applicationContext2 = this.activity.getApplicationContext();
				RemoveOriginalRecord removeOriginalResult = MediaExportResultStore.getRemoveOriginalResult(applicationContext2, this.workId);
				// Nothing left to ask when there is no record or the original was already removed or kept
				boolean finished = removeOriginalResult == null || removeOriginalResult.state == RemoveOriginalState.REMOVED || removeOriginalResult.state == RemoveOriginalState.KEPT;
				// When the stored state is already ASKING and the record is active, the flag stays
				// true and no claim is written.
				boolean canAsk = ((removeOriginalResult != null ? removeOriginalResult.state : null) == RemoveOriginalState.ASKING) && removeOriginalResult.active;
				boolean z2 = true;
				if (finished) {
					z2 = false;
				} else if (!canAsk) {
					Context applicationContext3 = this.activity.getApplicationContext();
					UUID uuid = this.workId;
					boolean claimed;
					// The lock serialises claims within this process. commit writes synchronously
					// and returns whether the write succeeded, so only a successful write counts
					// as a claim.
					synchronized (MediaExportResultStore.class) {
						MediaExportResultStore.pruneOldRecords(applicationContext3);
						MediaExportResultStore mediaExportResultStore2 = MediaExportResultStore.INSTANCE;
						// The state is read again from the preferences file inside the lock, so
						// the decision uses the value stored at claim time rather than the
						// snapshot taken earlier.
						SharedPreferences sharedPreferences = applicationContext3.getSharedPreferences("media_export_result_records", 0);
						String workKeyPrefix = MediaExportResultStore.workKeyPrefix(uuid);
						String string = sharedPreferences.getString(workKeyPrefix.concat("removeOriginalState"), null);
						RemoveOriginalState storedState = null;
						if (string != null) {
							// The stored string is matched against each enum name; an unknown or
							// missing string leaves storedState null, and a null state is never
							// claimed.
							Iterator it = RemoveOriginalState.entries.iterator();
							while (it.hasNext()) {
								Object next = it.next();
								if (qk2.n(((RemoveOriginalState) next).name(), string)) {
									storedState = (RemoveOriginalState) next;
									break;
								}
							}
						}
						String string2 = sharedPreferences.getString(workKeyPrefix + "removeOriginalProcess", null);
						long currentTimeMillis = System.currentTimeMillis();
						// A missing timestamp reads as 0, so elapsed becomes the whole current
						// time and passes the limit. For example, stored at 1,000,000 and now
						// 1,700,000 gives 700,000, which is at least 600,000, so the ask can be
						// reclaimed.
						long elapsed = currentTimeMillis - sharedPreferences.getLong(workKeyPrefix + "removeOriginalAt", 0L);
						// A missing process id counts as this process; only a stored id that
						// differs from SESSION_ID counts as another.
						boolean otherProcess = string2 != null && !string2.equals(MediaExportResultStore.SESSION_ID);
						// Claim the question when it is still to be asked, or when the pending ask belongs to another process or is ten minutes old
						if (storedState == RemoveOriginalState.TO_ASK || (storedState == RemoveOriginalState.ASKING && (otherProcess || elapsed >= 600000L))) {
							// One edit writes ASKING, this session's id, the claim time and
							// updatedAt together.
							claimed = sharedPreferences.edit().putString(workKeyPrefix + "removeOriginalState", "ASKING").putString(workKeyPrefix + "removeOriginalProcess", MediaExportResultStore.SESSION_ID).putLong(workKeyPrefix + "removeOriginalAt", currentTimeMillis).putLong(workKeyPrefix + "updatedAt", currentTimeMillis).commit();
						} else {
							claimed = false;
						}
					}
					if (!claimed) {
						z2 = false;
					}
				}
				// The Pair holds the record read before any claim, so its state can be older than
				// what was just written.
				return new Pair(removeOriginalResult, z2);
		}
	}

	@Override
	public final Continuation m(Continuation continuation, Object obj) {
		switch (this.mode) {
			case 0:
				return new ExportResultLoader(this.activity, this.workId, continuation, (byte) 0);
			default:
				return new ExportResultLoader(this.activity, this.workId, continuation, (byte) 1);
		}
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		CoroutineScope coroutineScope = (CoroutineScope) obj;
		Continuation continuation = (Continuation) obj2;
		switch (this.mode) {
			case 0:
				// The scope is handed to m, which ignores it; the fresh copy then runs with Unit
				// as its input.
				return ((ExportResultLoader) m(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
			default:
				return ((ExportResultLoader) m(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
		}
	}

	public final UUID workId;
}
