/*
 * Shows or clears one notification based on the playing flag in a status intent. While playing, it
 * posts an ongoing entry that opens the rating screen; otherwise it removes it. Both branches use
 * the same id, so each new post replaces the previous one.
 */
package net.peltedor.android.irank.music;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import net.peltedor.android.irank.R;
import net.peltedor.android.irank.RateActivity;

public class IrankNotificationService {
    /**
     * Shared by notify and cancel so that cancel removes exactly the entry posted earlier.
     */
    private static final int NOTIFICATION_ID = 1;

    public static void showNotification(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean isCurrentlyPlaying = intent.getExtras().getBoolean(AndroidMusicBroadcastReceiver.IS_PLAYING);
        if (isCurrentlyPlaying) {
            Notification notification = new Notification();
            notification.when = 0;
            Intent notificationIntent = new Intent(context, RateActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notification.contentIntent = PendingIntent.getActivity(
                    context, 0, notificationIntent, 0);
            notification.icon = R.drawable.notification;
            notification.setLatestEventInfo(context,
                    "iRank", "click to rate this song", notification.contentIntent);

            // Ongoing plus no-clear keep the user from dismissing the entry, so the cancel branch
            // below is what removes it.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
        else {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }
}
