/*
 * Runs a flow over the paths in the bundle from G(): a check job, one consent request covering the
 * paths that are not owned, then a trash or delete job chosen by the "kind" string. The stage
 * field records how far the flow has got. A saves the stage with the path lists and sizes, and s
 * restores them and resumes from that stage instead of starting over. Consent replies arrive in q.
 * finishWithResult ends every path of the flow by marking the stage DONE, handing a result bundle
 * to k().Y and removing the fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Headless fragment that checks the given paths, asks the user's consent for the ones that need it, runs the trash or delete work and reports the result to its fragment manager. */
public final class TrashFragment extends androidx.fragment.app.b
{
    /**
     * These are the bundle keys A uses to save the flow state and s uses to restore it, so both
     * sides must use the same constants.
     */
    private static final String S = "stage";
    private static final String S_ASKED = "asked";
    private static final String S_OWN = "own";
    private static final String S_ASKED_BYTES = "askedBytes";
    private static final String S_OWN_BYTES = "ownBytes";
    /**
     * Request code passed to L and matched in q to recognise the consent reply.
     */
    private static final int R_CONSENT = 1;

    /**
     * Moves from CHECKING to ASKING, or straight to CONSENTED, and then to DONE; s reads it to
     * decide what to resume.
     */
    public TrashStage stage = TrashStage.CHECKING;
    /** Paths that need the user's consent; saved across recreation. */
    public ArrayList<String> askedPaths = new ArrayList<>();
    /** Paths that can be handled without asking; saved across recreation. */
    public ArrayList<String> ownPaths = new ArrayList<>();
    /** Byte sizes of the own paths. */
    public final HashMap<String, Long> ownBytesByPath = new HashMap<>();
    /** Total bytes of the asked paths. */
    public long askedBytes;

    @Override
    public void A(Bundle outState)
    {
        outState.putString(TrashFragment.S, this.stage.name());
        outState.putStringArrayList(TrashFragment.S_ASKED, this.askedPaths);
        outState.putStringArrayList(TrashFragment.S_OWN, this.ownPaths);
        outState.putLong(TrashFragment.S_ASKED_BYTES, this.askedBytes);
        // Sizes are saved as a long array parallel to ownPaths and in the same order, because s
        // pairs them back up by position; a path with no recorded size is saved as 0.
        ArrayList<Long> ownBytes = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(this.ownPaths, 10));
        for (String path : this.ownPaths)
        {
            Long bytes = this.ownBytesByPath.get(path);
            ownBytes.add(bytes != null ? bytes : 0L);
        }
        outState.putLongArray(TrashFragment.S_OWN_BYTES, ListAccess.toLongArray(ownBytes));
    }

    /** Splits the checked paths into own ones and ones that need consent, then asks for consent if any need it. */
    public void handleCheckResults(Map results)
    {
        // Entries whose status is not a PathInfo are dropped and end up in neither list. Example:
        // a owned with 100 bytes, b not owned with 50 bytes, and c with some other status give
        // ownPaths [a], ownBytesByPath {a=100}, askedPaths [b] and askedBytes 50.
        ArrayList<KeyValue> found = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) results.entrySet())
        {
            String path = (String) entry.getKey();
            PathStatus status = (PathStatus) entry.getValue();
            PathInfo info = (status instanceof PathInfo) ? (PathInfo) status : null;
            KeyValue pair = (info != null) ? new KeyValue(path, info) : null;
            if (pair != null)
                found.add(pair);
        }
        ArrayList<KeyValue> owned = new ArrayList<>();
        ArrayList<KeyValue> asked = new ArrayList<>();
        for (KeyValue pair : found)
        {
            if (((PathInfo) pair.second).owned)
                owned.add(pair);
            else
                asked.add(pair);
        }
        ArrayList<String> ownList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(owned, 10));
        for (KeyValue pair : owned)
            ownList.add((String) pair.first);
        this.ownPaths = new ArrayList<>(ownList);
        // put only adds or overwrites, so sizes recorded by earlier calls stay in the map.
        for (KeyValue pair : owned)
            this.ownBytesByPath.put((String) pair.first, ((PathInfo) pair.second).sizeBytes);
        ArrayList<String> askedList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(asked, 10));
        for (KeyValue pair : asked)
            askedList.add((String) pair.first);
        this.askedPaths = new ArrayList<>(askedList);
        long total = 0L;
        for (KeyValue pair : asked)
            total += ((PathInfo) pair.second).sizeBytes;
        this.askedBytes = total;
        // With nothing needing consent, the request step is skipped and the work starts at once.
        if (this.askedPaths.isEmpty())
        {
            this.stage = TrashStage.CONSENTED;
            this.startWorker();
            return;
        }
        ContentResolver resolver = this.H().getContentResolver();
        ArrayList<Uri> uris = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(this.askedPaths, 10));
        // Each path is parsed as a URI, so the check results are expected to be keyed by URI
        // strings.
        for (String path : this.askedPaths)
            uris.add(Uri.parse(path));
        String str = this.G().getString("kind");
        // valueOf throws IllegalArgumentException if "kind" names no TrashKind constant. Ordinal 0
        // builds a trash request and ordinal 1 a MediaStore delete request, each covering the
        // whole askedPaths list.
        int ordinal = TrashKind.valueOf(str).ordinal();
        PendingIntent request;
        if (ordinal == 0)
        {
            Bundle extras = TrashRequests.extras;
            request = MediaTrash.createTrashRequest(resolver, uris);
        }
        else if (ordinal == 1)
        {
            Bundle extras = TrashRequests.extras;
            request = MediaStore.createDeleteRequest(resolver, uris);
        }
        else
        {
            Errors.noMatchingBranch();
            return;
        }
        // Set before L is called so that q accepts the reply. If the fragment is recreated while
        // the prompt is showing, s then waits in ASKING rather than checking or asking again.
        this.stage = TrashStage.ASKING;
        try
        {
            this.L(request.getIntentSender(), TrashFragment.R_CONSENT, null, 0, 0, 0, null);
        }
        catch (IntentSender.SendIntentException e)
        {
            // If the request cannot be launched, the flow ends as not done, with a count and size
            // of 0.
            this.finishWithResult(0, 0L, false);
        }
    }

    @Override
    public void s(Bundle savedInstanceState)
    {
        super.s(savedInstanceState);
        if (savedInstanceState != null)
        {
            this.stage = TrashStage.valueOf(savedInstanceState.getString(TrashFragment.S));
            ArrayList<String> asked = savedInstanceState.getStringArrayList(TrashFragment.S_ASKED);
            this.askedPaths = asked;
            ArrayList<String> own = savedInstanceState.getStringArrayList(TrashFragment.S_OWN);
            this.ownPaths = own;
            this.askedBytes = savedInstanceState.getLong(TrashFragment.S_ASKED_BYTES);
            long[] ownBytes = savedInstanceState.getLongArray(TrashFragment.S_OWN_BYTES);
            // Rebuilds ownBytesByPath by pairing each saved path with the size at the same index
            // of the saved long array.
            MapUtils.putAll(ListAccess.zip(this.ownPaths, ArrayUtils.asList(ownBytes)), this.ownBytesByPath);
        }
        switch (this.stage)
        {
            // Also reached on a restore that happened before the check finished, so the check job
            // is launched again with the original "paths" list from G().
            case CHECKING:
                Context app = this.H().getApplicationContext();
                ArrayList<String> paths = this.G().getStringArrayList("paths");
                CoroutineLaunch.launch(LifecycleScopes.of(this), null, null, new FragmentJob(this, paths, app, null, (byte)14), 3);
                break;
            // Nothing to do here: the consent reply is still to arrive through q.
            case ASKING: break;
            case CONSENTED:
                this.startWorker();
                break;
            // The result was already published, so only the removal is repeated, and it is skipped
            // when k().M() returns true.
            case DONE:
            {
                if (!this.k().M())
                {
                    androidx.fragment.app.d host = this.k();
                    TransactionRecord ftxn = new TransactionRecord(host);
                    ftxn.remove(this);
                    ftxn.commit(false);
                }
                break;
            }
            default:
                Errors.noMatchingBranch();
        }
    }

    /** Starts the trash or delete work for the requested kind. */
    public void startWorker()
    {
        Context app = this.H().getApplicationContext();
        String str = this.G().getString("kind");
        // The kind is read from G() on each call rather than kept in a field, so A does not need
        // to save it.
        TrashKind kind = TrashKind.valueOf(str);
        CoroutineLaunch.launch(LifecycleScopes.of(this), null, null, new FragmentJob(this, kind, app, null, (byte)15), 3);
    }

    /** Publishes the result to the fragment manager and removes this fragment. */
    public void finishWithResult(int count, long bytes, boolean done)
    {
        // Marked DONE first so that a recreation before the removal commits only removes the
        // fragment instead of resuming work.
        this.stage = TrashStage.DONE;
        androidx.fragment.app.d activity = this.k();
        Bundle result = new Bundle();
        String str = this.G().getString("kind");
        result.putString("kind", TrashKind.valueOf(str).name());
        result.putBoolean("done", done);
        result.putInt("count", count);
        result.putLong("bytes", bytes);
        // The bundle carries the kind name, the done flag, the count and the byte total under
        // fixed keys, which the receiver must read with the same names.
        activity.Y("com.torvino.VidTrim.TrashAction.result", result);
        if (!this.k().M())
        {
            androidx.fragment.app.d host = this.k();
            TransactionRecord ftxn = new TransactionRecord(host);
            ftxn.remove(this);
            ftxn.commit(false);
        }
    }

    @Override
    public void q(int requestCode, int resultCode, Intent data)
    {
        super.q(requestCode, resultCode, data);
        // Other request codes are ignored, and once the stage has left ASKING a repeated reply is
        // ignored too.
        if ((requestCode == TrashFragment.R_CONSENT) && (this.stage == TrashStage.ASKING))
        {
            // Any result other than RESULT_OK, including cancellation, ends the flow as not done,
            // with nothing counted.
            if (resultCode == Activity.RESULT_OK)
            {
                this.stage = TrashStage.CONSENTED;
                this.startWorker();
            }
            else
            {
                this.finishWithResult(0, 0L, false);
            }
        }
    }
}
