/*
 * Binds the title text view and the poster image view of a MovieAdapter holder to the movie_title
 * and movie_img ids, and nulls both on unbind.
 */
package com.britetro.apxtv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.apxtv.R;

public class MovieAdapter$MovieViewHolder_ViewBinding implements Unbinder {
    private MovieAdapter.MovieViewHolder target;

    public MovieAdapter$MovieViewHolder_ViewBinding(MovieAdapter.MovieViewHolder target, View source) {
        this.target = target;

        target.movieTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.movie_title, "field 'movieTitle'", TextView.class);
        target.movieImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.movie_img, "field 'movieImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        MovieAdapter.MovieViewHolder target = this.target;
        // Nulling target before the fields makes any later unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.movieTitle = null;
        target.movieImageView = null;
    }
}
