/*
 * Writes each RatingBar change into Ratings under one fixed key, truncating the float rating to
 * int, so 3.5 stars is stored as 3.
 */
package net.peltedor.android.irank.ui;

import android.util.Log;
import android.widget.RatingBar;

import net.peltedor.android.irank.Ratings;

class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
    private Ratings ratings;
    private String key;

    public RatingBarListener(Ratings ratings, String key) {
        this.ratings = ratings;
        this.key = key;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Log.i("ratingChange", key + " -> " + rating);
        ratings.set(key, (int) rating);
    }
}
