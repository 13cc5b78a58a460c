/*
 * Binds SeriesDetailsActivity's info views and its two lists, and forwards list item clicks to the
 * activity. The constructor finds each view by id and assigns it to the target's field. For the
 * episode and season lists it also installs item-click listeners that pass the adapter view and
 * position on. unbind clears every field, removes both listeners and throws if called again.
 */
package com.britetro.apxtv.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetro.apxtv.R;

public class SeriesDetailsActivity_ViewBinding implements Unbinder {
  private SeriesDetailsActivity target;

  /**
   * The list views are kept here as well as in the target, so unbind can still remove their
   * listeners after nulling the target's fields.
   */
  private View episodesView;

  private View seasonsView;

  public SeriesDetailsActivity_ViewBinding(final SeriesDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mMovieName = Utils.findRequiredViewAsType(source, R.id.MovieName, "field 'mMovieName'", TextView.class);
    target.mMovieImage = Utils.findRequiredViewAsType(source, R.id.MovieImage, "field 'mMovieImage'", ImageView.class);
    target.mMovieRating = Utils.findRequiredViewAsType(source, R.id.MovieRating, "field 'mMovieRating'", RatingBar.class);
    target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.movieBackground, "field 'mMovieBackground'", ImageView.class);
    target.mMovieYear = Utils.findRequiredViewAsType(source, R.id.MovieYear, "field 'mMovieYear'", TextView.class);
    target.mMovieGenre = Utils.findRequiredViewAsType(source, R.id.MovieGenre, "field 'mMovieGenre'", TextView.class);
    target.mMovieDirector = Utils.findRequiredViewAsType(source, R.id.MovieDirector, "field 'mMovieDirector'", TextView.class);
    target.mMovieCast = Utils.findRequiredViewAsType(source, R.id.MovieCast, "field 'mMovieCast'", TextView.class);
    target.mMoviePlot = Utils.findRequiredViewAsType(source, R.id.MoviePlot, "field 'mMoviePlot'", TextView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loadingBar, "field 'loadingBar'", ConstraintLayout.class);
    // Each list is looked up once and then cast. The description names both the field and the
    // method, so a missing view is reported for both uses.
    view = Utils.findRequiredView(source, R.id.episodesList, "field 'episodesListView' and method 'onEpisodeItemClick'");
    target.episodesListView = Utils.castView(view, R.id.episodesList, "field 'episodesListView'", ListView.class);
    episodesView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Only the parent and position are forwarded; the clicked child view and row id are dropped.
      @Override
      public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
        target.onEpisodeItemClick(parent, position);
      }
    });
    // The same local variable is reused for the seasons list, after the episodes view was saved to
    // episodesView.
    view = Utils.findRequiredView(source, R.id.seasonsList, "field 'seasonsListView' and method 'onSeasonItemClick'");
    target.seasonsListView = Utils.castView(view, R.id.seasonsList, "field 'seasonsListView'", ListView.class);
    seasonsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
        target.onSeasonItemClick(parent, position);
      }
    });
  }

  @Override
  public void unbind() {
    SeriesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed. This order works because the
    // listeners are detached through the saved views, not through the target.
    target.mMovieName = null;
    target.mMovieImage = null;
    target.mMovieRating = null;
    target.mMovieBackground = null;
    target.mMovieYear = null;
    target.mMovieGenre = null;
    target.mMovieDirector = null;
    target.mMovieCast = null;
    target.mMoviePlot = null;
    target.loadingBar = null;
    target.episodesListView = null;
    target.seasonsListView = null;

    ((AdapterView<?>) episodesView).setOnItemClickListener(null);
    episodesView = null;
    ((AdapterView<?>) seasonsView).setOnItemClickListener(null);
    seasonsView = null;
  }
}
