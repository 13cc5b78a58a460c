/*
 * Follows the focus of a film row of MovieAdapter: the focused card is drawn larger with its title
 * scrolling, and a film focused on the home screen sends its id to MainActivity.backgroundHandler,
 * which asks for its backdrop.
 */
package com.britetro.apxtv.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.apxtv.activities.MainActivity;

class MovieFocusListener implements View.OnFocusChangeListener {
    private final MovieAdapter.MovieViewHolder holder;
    private final MovieAdapter adapter;

    MovieFocusListener(MovieAdapter.MovieViewHolder holder, MovieAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        show(v, holder.movieTitle, hasFocus);
        int position = holder.getAdapterPosition();
        if (hasFocus && position != RecyclerView.NO_POSITION && v.getContext() instanceof MainActivity) {
            MainActivity.backgroundHandler.obtainMessage(0, adapter.getMovie(position).getStreamId().toString()).sendToTarget();
        }
    }

    static void show(View card, TextView title, boolean hasFocus) {
        float scale = hasFocus ? 1.1f : 1f;
        card.setScaleX(scale);
        card.setScaleY(scale);
        title.setEllipsize(hasFocus ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        title.setSelected(hasFocus);
    }
}
