/*
 * Holds a song's id, artist and title read from a status bundle, and writes them back under the
 * same extra names, so fromAndroidBundle(getBundle()) gives the same id and text.
 */
package net.peltedor.android.irank;

import android.os.Bundle;

/**
 * The song a player reports, kept under the player's own extra names so getBundle() reads back
 * with fromAndroidBundle().
 */
public class Track {
    private static final String ID = "id";
    private static final String ARTIST = "artist";
    private static final String TITLE = "track";
    private final long id;
    private final String artist;
    private final String title;

    private Track(long id, String artist, String title) {
        this.id = id;
        this.artist = artist;
        this.title = title;
    }

    public static Track fromAndroidBundle(Bundle bundle) {
        // Missing extras read as 0 for the id and null for the names, which toString then prints
        // as "null".
        return new Track(bundle.getLong(ID), bundle.getString(ARTIST), bundle.getString(TITLE));
    }

    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong(ID, id);
        bundle.putString(ARTIST, artist);
        bundle.putString(TITLE, title);
        return bundle;
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return artist + " - " + title;
    }
}
