/*
 * Hands every received intent straight to the rating activity given at construction, which reloads
 * from it.
 */
package net.peltedor.android.irank.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.peltedor.android.irank.RateActivity;

public class MusicBroadcastReceiver extends BroadcastReceiver {
    /**
     * The action the Android-music forwarder uses for its sticky status broadcast.
     */
    public static final String MUSIC_STATUS = "net.peltedor.android.irank.music.MUSIC_STATUS";
    private RateActivity activity;

    public MusicBroadcastReceiver(RateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.reload(intent);
    }
}
