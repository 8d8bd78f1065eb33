/*
 * Checks that a player's metachanged broadcast is passed on as the sticky MUSIC_STATUS broadcast
 * with the same extras, and that an ongoing notification opening RateActivity is shown while
 * playing and removed once playing turns false. playerStatus is also used by RateActivityTest.
 */
package net.peltedor.android.irank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import net.peltedor.android.irank.music.MusicBroadcastReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PlayerStatusTest {
    /** Sends a status broadcast as a music player does and lets the main looper deliver it. */
    static void playerStatus(boolean playing, long id, String artist, String title) {
        // Extras use the names Track reads, plus an album extra and the playing flag.
        Intent status = new Intent("com.android.music.metachanged")
                .putExtra("id", id).putExtra("artist", artist).putExtra("album", "Album")
                .putExtra("track", title).putExtra("playing", playing);
        RuntimeEnvironment.getApplication().sendBroadcast(status);
        // Idling runs queued main-looper work, so the receivers have handled the broadcast before
        // any assert runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forwardsTheStatusAndKeepsTheNotificationUpWhilePlaying() {
        Application app = RuntimeEnvironment.getApplication();
        playerStatus(true, 7, "Artist", "Song");

        // Registering a null receiver returns the current sticky intent without subscribing.
        Intent sticky = app.registerReceiver(null, new IntentFilter(MusicBroadcastReceiver.MUSIC_STATUS));
        assertTrue(sticky.getBooleanExtra("playing", false));
        Track track = Track.fromAndroidBundle(sticky.getExtras());
        assertEquals(7, track.getId());
        assertEquals("Artist - Song", track.toString());

        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals(R.drawable.notification, notification.icon);
        assertEquals("iRank", shadowOf(notification).getContentTitle());
        assertEquals("click to rate this song", shadowOf(notification).getContentText());
        // Equality rather than a bit test, so no other flag may be set.
        assertEquals(Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR, notification.flags);
        // Clicking the notification must start RateActivity.
        assertEquals(RateActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A status with playing false for the same song must cancel the notification.
        playerStatus(false, 7, "Artist", "Song");
        assertEquals(0, notifications.size());
    }
}
