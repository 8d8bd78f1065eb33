package net.peltedor.android.irank;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * The ratings of one track, one per key of R.array.rating_keys, kept in the app's preferences
 * under the track's id and the key.
 */
public class Ratings {
    private final SharedPreferences preferences;
    private final long trackId;
    private final List<String> keys;

    public Ratings(Context context, Track track) {
        this.preferences = context.getSharedPreferences("ratings", Context.MODE_PRIVATE);
        this.trackId = track.getId();
        this.keys = Arrays.asList(context.getResources().getStringArray(R.array.rating_keys));
    }

    public List<String> getKeys() {
        return keys;
    }

    public int size() {
        return keys.size();
    }

    /**
     * The stored value, or 0 while the key is unrated.
     */
    public Integer get(String key) {
        // The key is the track id, a slash and the rating key, e.g. "7/" + key for track 7, so one
        // rating key never collides across tracks.
        return preferences.getInt(trackId + "/" + key, 0);
    }

    public void set(String key, int value) {
        // commit() writes before returning, so a Ratings built right afterwards for the same track
        // reads the new value.
        preferences.edit().putInt(trackId + "/" + key, value).commit();
    }
}
