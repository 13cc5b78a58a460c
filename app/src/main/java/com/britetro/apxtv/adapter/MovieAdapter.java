/*
 * Feeds movie posters and titles into a RecyclerView. setMovies supplies the list,
 * onCreateViewHolder inflates one row per holder, and onBindViewHolder sets the title and loads
 * the poster through Glide. Each holder forwards clicks to the OnItemClickListener given at
 * construction and attaches a MovieFocusListener built from the holder and the adapter.
 */
package com.britetro.apxtv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britetro.apxtv.R;
import com.britetro.apxtv.model.Movie;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {
    private Context context;
    private List<Movie> movies;
    private OnItemClickListener listener;

    public MovieAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Until a list is set, the adapter reports zero items.
        if (movies == null) {
            return 0;
        }
        return movies.size();
    }

    @Override
    public void onBindViewHolder(final MovieViewHolder holder, int position) {

        Movie movie = movies.get(position);
        String name = movie.getName();
        String posterUrl = movie.getPosterUrl();
        holder.movieTitle.setText(name);
        // The poster is requested at an override size of 300 by 250 pixels and loaded into the
        // holder's image view.
        Glide.with(context)
                .load(posterUrl)
                .apply(new RequestOptions()
                        .centerCrop()
                        .override(300, 250)
                        .placeholder(R.drawable.poster_placeholder)
                        .error(R.drawable.poster_placeholder))
                .into(holder.movieImageView);


    }

    public void setMovies(List<Movie> newMovies) {
        // A null list keeps the current movies, but the refresh still runs.
        if (newMovies != null) {
            movies = newMovies;
        }
        notifyDataSetChanged();
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout
        // parameters; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_movie, parent, false);
        return new MovieViewHolder(view);
    }

    /**
     * Expects setMovies to have supplied a list and position to be within it.
     */
    public Movie getMovie(int position) {
        return movies.get(position);
    }

    class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView movieTitle;
        ImageView movieImageView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnFocusChangeListener(new MovieFocusListener(this, MovieAdapter.this));
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped when no listener was given; otherwise the clicked view and the
            // value of getAdapterPosition() are passed on.
            if (listener != null) {
                listener.onMovieItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onMovieItemClick(View view, int pos);
    }
}
