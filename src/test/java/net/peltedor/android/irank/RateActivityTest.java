/*
 * Drives RateActivity with simulated player statuses: the song and rows come from the sticky
 * status at start, a rating set in one activity instance is read back by a new one for the same
 * song, and a new song shows its own unrated rows.
 */
package net.peltedor.android.irank;

import static net.peltedor.android.irank.PlayerStatusTest.playerStatus;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RateActivityTest {
    private static RatingBar stars(RateActivity activity, int row) {
        // Idling first runs pending main-looper work, such as delivered broadcasts, before the row
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.ratings);
        return list.getChildAt(row).findViewById(R.id.rating_value);
    }

    private static String shownTrack(RateActivity activity) {
        return ((TextView) activity.findViewById(R.id.track)).getText().toString();
    }

    @Test
    public void showsTheSongAndKeepsEachRatingForThatSong() {
        playerStatus(true, 7, "Artist", "Song");
        ActivityController<RateActivity> first = Robolectric.buildActivity(RateActivity.class).setup();
        RateActivity activity = first.get();
        assertEquals("Artist - Song", shownTrack(activity));
        ListView list = activity.findViewById(R.id.ratings);
        String[] keys = activity.getResources().getStringArray(R.array.rating_keys);
        assertEquals(keys.length, list.getAdapter().getCount());
        assertEquals(keys[1], ((TextView) list.getChildAt(1).findViewById(R.id.rating_name)).getText());

        stars(activity, 1).setRating(4);
        // The first instance is gone before the second starts, so only stored values can carry the
        // rating over.
        first.pause().stop().destroy();

        RateActivity again = Robolectric.buildActivity(RateActivity.class).setup().get();
        assertEquals(4, stars(again, 1).getRating(), 0);
        // Row 0 was never rated and reads Ratings.get's default of 0.
        assertEquals(0, stars(again, 0).getRating(), 0);

        playerStatus(true, 8, "Other", "Tune");
        assertEquals("Other - Tune", shownTrack(again));
        // Storage keys start with the track id, so id 8 has no rating for this row.
        assertEquals(0, stars(again, 1).getRating(), 0);
    }
}
