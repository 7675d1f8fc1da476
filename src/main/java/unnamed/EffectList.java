/*
 * Holds the audio and video effect sequences and turns them into JSON that lists each effect's
 * runtime class simple name under "audio" and "video". toString returns that JSON text.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EffectList {

    public final Defaults audioEffects;
    public final Defaults videoEffects;

    public EffectList(List audio, List video) {
        this.audioEffects = Defaults.copyOf(audio);
        this.videoEffects = Defaults.copyOf(video);
    }

    public static final EffectList EMPTY = new EffectList(
            RegularDefaults.EMPTY,
            RegularDefaults.EMPTY
    );

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        // When both sequences are empty the result is {} with no keys, so an empty list prints as
        // "{}" and not as two empty arrays.
        if (audioEffects.isEmpty() && videoEffects.isEmpty()) {
            return json;
        }

        JSONArray audioNames = new JSONArray();
        for (int i = 0; i < this.audioEffects.size(); i++) {
            audioNames.put(((BufferStage) this.audioEffects.get(i)).getClass().getSimpleName());
        }
        try {
            json.put("audio", audioNames);
            JSONArray videoNames = new JSONArray();
            for (int i = 0; i < this.videoEffects.size(); i++) {
                videoNames.put(((VideoEffect) this.videoEffects.get(i)).getClass().getSimpleName());
            }
            json.put("video", videoNames);
            return json;
        } catch (JSONException e) {
            // On a JSON error the partly filled object is dropped and an empty one is returned.
            BitmapUtils.logWithThrowable("Effects", "JSON conversion failed.", e);
            return new JSONObject();
        }
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
