/*
 * Binds MovieDetailsActivity's detail views and its play button. The constructor finds each view
 * by id, assigns it to the matching field of the target, and wires the play button so a click
 * calls playStream. unbind nulls those fields, detaches the click listener and refuses a second
 * call.
 */
package com.britetro.apxtv.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britetro.apxtv.R;

public class MovieDetailsActivity_ViewBinding implements Unbinder {
  private MovieDetailsActivity target;

  /**
   * Held so unbind can remove the click listener it installed; the activity itself has no field
   * for this button.
   */
  private View playButton;

  public MovieDetailsActivity_ViewBinding(final MovieDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mMovieName = Utils.findRequiredViewAsType(source, R.id.MovieName, "field 'mMovieName'", TextView.class);
    target.mMovieImage = Utils.findRequiredViewAsType(source, R.id.MovieImage, "field 'mMovieImage'", ImageView.class);
    target.mMovieRating = Utils.findRequiredViewAsType(source, R.id.MovieRating, "field 'mMovieRating'", RatingBar.class);
    target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.movieBackground, "field 'mMovieBackground'", ImageView.class);
    target.mMovieAge = Utils.findRequiredViewAsType(source, R.id.MovieAge, "field 'mMovieAge'", TextView.class);
    target.mMovieYear = Utils.findRequiredViewAsType(source, R.id.MovieYear, "field 'mMovieYear'", TextView.class);
    target.mMovieGenre = Utils.findRequiredViewAsType(source, R.id.MovieGenre, "field 'mMovieGenre'", TextView.class);
    target.mMovieDirector = Utils.findRequiredViewAsType(source, R.id.MovieDirector, "field 'mMovieDirector'", TextView.class);
    target.mMovieCast = Utils.findRequiredViewAsType(source, R.id.MovieCast, "field 'mMovieCast'", TextView.class);
    target.mMoviePlot = Utils.findRequiredViewAsType(source, R.id.MoviePlot, "field 'mMoviePlot'", TextView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loadingBar, "field 'loadingBar'", ConstraintLayout.class);
    // The button is required by id even though it only backs a method, so a layout without it
    // makes binding fail.
    view = Utils.findRequiredView(source, R.id.playButton, "method 'playStream'");
    playButton = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double press does not open
    // VodActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.playStream();
      }
    });
  }

  @Override
  public void unbind() {
    MovieDetailsActivity target = this.target;
    // The target is copied into a local and the field is cleared first, so any later unbind hits
    // this null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMovieName = null;
    target.mMovieImage = null;
    target.mMovieRating = null;
    target.mMovieBackground = null;
    target.mMovieAge = null;
    target.mMovieYear = null;
    target.mMovieGenre = null;
    target.mMovieDirector = null;
    target.mMovieCast = null;
    target.mMoviePlot = null;
    target.loadingBar = null;

    playButton.setOnClickListener(null);
    playButton = null;
  }
}
