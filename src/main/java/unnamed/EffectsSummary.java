/*
 * Holds two effect lists, each wrapped by CueSource.o, and renders them as JSON that lists the
 * simple class name of each audio and video effect. toString returns that JSON text, and EMPTY
 * uses j15.H for both lists.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EffectsSummary {
    public static final EffectsSummary EMPTY = new EffectsSummary(j15.H, j15.H);
    public final CueSource audioEffects;
    public final CueSource videoEffects;

    public EffectsSummary(List audioEffects, List videoEffects) {
        this.audioEffects = CueSource.o(audioEffects);
        this.videoEffects = CueSource.o(videoEffects);
    }

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // When both lists are empty the result is {} rather than an object holding two empty
        // arrays.
        if (audioEffects.isEmpty() && videoEffects.isEmpty()) {
            return jsonObject;
        }
        JSONArray jSONArray = new JSONArray();
        for (int i = 0; i < audioEffects.size(); i++) {
            // Only class names are recorded. For example, one audio effect of class X and no video
            // effects gives {"audio":["X"],"video":[]}, and two effects of the same class give
            // duplicate names.
            jSONArray.put(((ks) audioEffects.get(i)).getClass().getSimpleName());
        }
        try {
            jsonObject.put("audio", jSONArray);
            JSONArray jSONArray2 = new JSONArray();
            for (int i2 = 0; i2 < videoEffects.size(); i2++) {
                jSONArray2.put(((fx1) videoEffects.get(i2)).getClass().getSimpleName());
            }
            jsonObject.put("video", jSONArray2);
            return jsonObject;
        } catch (JSONException e) {
            ModifierChain.logWarningWithThrowable("Effects", "JSON conversion failed.", e);
            return new JSONObject();
        }
    }

    @Override
    public final String toString() {
        return toJson().toString();
    }
}
