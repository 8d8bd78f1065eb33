/*
 * Robolectric tests that each of RateActivity's three player buttons broadcasts one media-button
 * key press, and that starting MusicStatusRebroadcaster broadcasts nothing.
 */
package net.peltedor.android.irank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.List;

import net.peltedor.android.irank.music.MusicStatusRebroadcaster;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachButtonSendsItsMediaKeyDownThenUp() {
        RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();
        // Each row pairs a button's view id with the key code its click must send.
        int[][] buttons = {{R.id.prev, KeyEvent.KEYCODE_MEDIA_PREVIOUS},
                {R.id.play_pause, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE}, {R.id.next, KeyEvent.KEYCODE_MEDIA_NEXT}};
        for (int[] button : buttons) {
            // Clearing per button makes the count below cover only this click's broadcasts.
            shadowOf(app).clearBroadcastIntents();
            activity.findViewById(button[0]).performClick();
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // A press is two broadcasts, a key down then a key up, checked in that order below.
            assertEquals(2, sent.size());
            int[] actions = {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP};
            for (int i = 0; i < 2; i++) {
                KeyEvent event = sent.get(i).getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                assertEquals(Intent.ACTION_MEDIA_BUTTON, sent.get(i).getAction());
                assertEquals(actions[i], event.getAction());
                assertEquals(button[1], event.getKeyCode());
            }
        }
    }

    @Test
    public void startingTheStatusServiceSendsNothing() {
        // Creates the service and delivers one start command with no flags and start id 1.
        Robolectric.buildService(MusicStatusRebroadcaster.class).create().startCommand(0, 1);
        // Nothing was sent earlier in this test either, so any broadcast here would have come from
        // the service.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
