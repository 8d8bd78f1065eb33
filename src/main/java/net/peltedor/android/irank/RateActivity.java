/*
 * Shows the song a player reports, one rating row per key for it, and previous, play/pause and
 * next buttons. The status receiver is registered only from onResume to onPause, and reload
 * rebuilds both views from a status intent's extras.
 */
package net.peltedor.android.irank;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.peltedor.android.irank.music.MusicBroadcastReceiver;
import net.peltedor.android.irank.music.MusicOperation;
import net.peltedor.android.irank.ui.RatingAdapter;

/**
 * Rates the song that plays now, one row per key, and drives the player.
 */
public class RateActivity extends Activity {
    /**
     * Created with the activity and reused for every register and unregister pair below.
     */
    private final MusicBroadcastReceiver receiver = new MusicBroadcastReceiver(this);
    private TextView trackView;
    private ListView ratingsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate);
        trackView = findViewById(R.id.track);
        ratingsView = findViewById(R.id.ratings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MUSIC_STATUS is sticky, so the last status arrives as soon as this registers.
        registerReceiver(receiver, new IntentFilter(MusicBroadcastReceiver.MUSIC_STATUS));
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause() matches the registration in onResume and stops
        // updates while the activity is in the background.
        unregisterReceiver(receiver);
        super.onPause();
    }

    public void reload(Intent intent) {
        Track track = Track.fromAndroidBundle(intent.getExtras());
        trackView.setText(track.toString());
        // A new Ratings per intent re-keys storage to the new track's id, so the rows show that
        // track's values.
        ratingsView.setAdapter(new RatingAdapter(this, new Ratings(this, track)));
    }

    public void prevTrack(View view) {
        new MusicOperation(this).prevTrack().bind();
    }

    public void playPause(View view) {
        new MusicOperation(this).playPause().bind();
    }

    public void nextTrack(View view) {
        new MusicOperation(this).nextTrack().bind();
    }
}
