/*
 * Serializes a JSON view tree and pushes it to the script side of each registered AdSession whose
 * id is in the target set and whose bridge was created no later than the task's timestamp. Mode 0
 * always serializes, and sends only to bridges not already in state 3. Any other mode serializes
 * only when the payload differs from the publisher's lastTree, replaces lastTree, and sends to
 * every matching bridge. doInBackground produces the string, and onPostExecute routes it to the
 * mode's delivery path before super.onResult runs.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class JsonUpdateTask extends HierarchyTask
{
    public final byte mode;
    public final HashSet targetViewIds;
    public final JSONObject payload;
    public final long timestamp;

    public JsonUpdateTask(HierarchyPublisher owner,
                          HashSet targetViewIds,
                          JSONObject payload,
                          long timestamp,
                          byte mode)
    {
        super(owner);
        this.mode = mode;
        // Copied so that later changes to the caller's set do not change which sessions receive
        // the tree.
        this.targetViewIds = new HashSet<>(targetViewIds);
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public void onResult(String serializedTree)
    {
        switch (this.mode)
        {
            case 0:
                this.updateNativeHierarchy(serializedTree);
                super.onResult(serializedTree);
                return;
            default:
                // doInBackground returns null when the tree matched lastTree, and
                // TextUtils.isEmpty treats null as empty, so nothing is sent.
                if (!TextUtils.isEmpty(serializedTree))
                {
                    SessionRegistry manager = SessionRegistry.instance;
                    if (manager != null)
                    {
                        for (Object node : Collections.unmodifiableCollection(manager.sessions))
                        {
                            AdSession weakNode = (AdSession) node;
                            if (this.targetViewIds.contains(weakNode.id))
                            {
                                SessionBridge jsNode = weakNode.bridge;
                                // Bridges created after the task's timestamp are skipped: with
                                // timestamp 100, a bridge with createdAt 100 is updated and one
                                // with createdAt 150 is not.
                                if (this.timestamp >= jsNode.createdAt)
                                {
                                    jsNode.state = 2;
                                    ScriptCalls.INSTANCE.call(jsNode.target(), "setNativeViewHierarchy", serializedTree, jsNode.sessionId);
                                }
                            }
                        }
                    }
                }
                super.onResult(serializedTree);
                return;
        }
    }

    public void updateNativeHierarchy(String serializedTree)
    {
        SessionRegistry manager = SessionRegistry.instance;
        if (manager != null)
        {
            for (Object node : Collections.unmodifiableCollection(manager.sessions))
            {
                AdSession weakNode = (AdSession) node;
                Object view = weakNode.id;
                HashSet targets = this.targetViewIds;
                if (targets.contains(view))
                {
                    SessionBridge jsNode = weakNode.bridge;
                    long viewTime = jsNode.createdAt;
                    long currentTime = this.timestamp;
                    boolean isFresh = currentTime >= viewTime;
                    // A bridge already at state 3 is skipped, so in mode 0 each bridge receives
                    // the tree at most once while its state stays 3.
                    if (isFresh && (jsNode.state != 3))
                    {
                        jsNode.state = 3;
                        ScriptCalls.INSTANCE.call(jsNode.target(), "setNativeViewHierarchy", serializedTree, jsNode.sessionId);
                    }
                }
            }
        }
    }

    @Override
    public Object doInBackground(Object[] params)
    {
        byte mode = this.mode;
        JSONObject payload = this.payload;
        switch (mode)
        {
            case 0:
                return payload.toString();
            default:
            {
                HierarchyPublisher owner = this.publisher;
                String resultStr;
                // lastTree changes only when the new payload differs, so it holds the most recent
                // differing tree and repeats produce no output.
                if (JsonCompare.sameJson(payload, (JSONObject) owner.lastTree))
                {
                    resultStr = null;
                }
                else
                {
                    owner.lastTree = payload;
                    resultStr = payload.toString();
                }
                return resultStr;
            }
        }
    }

    @Override
    public void onPostExecute(Object serializedResult)
    {
        byte mode = this.mode;
        switch (mode)
        {
            case 0:
            {
                String serializedTree = (String) serializedResult;
                this.updateNativeHierarchy(serializedTree);
                // Calls the parent's onResult directly, which has the same effect as this class's
                // onResult for mode 0.
                super.onResult(serializedTree);
                break;
            }
            default:
            {
                this.onResult((String) serializedResult);
                break;
            }
        }
    }
}
