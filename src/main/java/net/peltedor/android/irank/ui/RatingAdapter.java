/*
 * Backs a list of named ratings. Each row shows a key's name and its integer value in a RatingBar,
 * and a per-key listener writes user changes back into the same Ratings object. Keys and listeners
 * are captured once at construction, so rows follow that key order and listener i belongs to
 * keys.get(i).
 */
package net.peltedor.android.irank.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.peltedor.android.irank.R;
import net.peltedor.android.irank.Ratings;

public class RatingAdapter extends BaseAdapter implements ListAdapter {
    private final Activity activity;
    private final Ratings ratings;
    /**
     * Snapshot of the key order, indexed by row position in getView.
     */
    private List<String> keys;
    private List<RatingBarListener> ratingBarListeners;

    public RatingAdapter(Activity activity, Ratings ratings) {
        this.activity = activity;
        this.ratings = ratings;
        this.keys = ratings.getKeys();
        this.ratingBarListeners = makeRatingBarListeners();
    }

    private List<RatingBarListener> makeRatingBarListeners() {
        List<RatingBarListener> listeners = new ArrayList<RatingBarListener>();
        for (String key : keys)
            listeners.add(new RatingBarListener(ratings, key));
        return listeners;
    }

    @Override
    public int getCount() {
        // Counts from ratings rather than keys, so the two must match in size or getView indexes
        // past the snapshot.
        return ratings.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null)
            view = activity.getLayoutInflater().inflate(R.layout.list_item, parent, false);

        String key = keys.get(i);
        Integer value = ratings.get(key);

        TextView nameView = view.findViewById(R.id.rating_name);
        nameView.setText(key);

        RatingBar ratingView = view.findViewById(R.id.rating_value);
        ratingView.setOnRatingBarChangeListener(null);   // disable the callback while we set the rating
        ratingView.setRating(value);
        // Reattached after setRating so a recycled view carries this row's listener, not the
        // previous row's.
        ratingView.setOnRatingBarChangeListener(ratingBarListeners.get(i));

        return view;
    }
}
