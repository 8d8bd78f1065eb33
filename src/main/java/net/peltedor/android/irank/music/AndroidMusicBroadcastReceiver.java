/*
 * Turns an incoming music-player broadcast into the app's own sticky status intent, carrying the
 * playing flag plus the track's bundle, then updates the notification from that same intent.
 */
package net.peltedor.android.irank.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import net.peltedor.android.irank.Track;

public class AndroidMusicBroadcastReceiver extends BroadcastReceiver {
	public static final String IS_PLAYING = "playing";
	private static String TAG = "AndroidMusicBroadcastReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "received music intent - forwarding");
		Intent i = new Intent(MusicBroadcastReceiver.MUSIC_STATUS);
		addTrackInfo(i, intent);
		Log.d(TAG, "details fetched - sending broadcast");
		// Sticky, so a receiver registered later still gets the last status right away.
		context.sendStickyBroadcast(i);
		IrankNotificationService.showNotification(context, i);
	}
	
	private void addTrackInfo(Intent out, Intent in) {
		Bundle bundle = in.getExtras();
		// A missing playing extra reads as false, which makes the notification service cancel its
		// entry.
		out.putExtra(IS_PLAYING, bundle.getBoolean(IS_PLAYING));
		Track t = Track.fromAndroidBundle(bundle);
		Log.d(TAG, "Got track: " + t);
		out.putExtras(t.getBundle());
	}
}
