/*
 * Fills a SeriesViewHolder's movieTitle and movieImageView from a row's vod_title and vod_image
 * views, and clears both again in unbind. unbind can run only once: after the first call target is
 * null, so a second call throws IllegalStateException.
 */
package com.britetro.apxtv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetro.apxtv.R;

public class SeriesAdapter$SeriesViewHolder_ViewBinding implements Unbinder {
  private SeriesAdapter.SeriesViewHolder target;

  public SeriesAdapter$SeriesViewHolder_ViewBinding(SeriesAdapter.SeriesViewHolder target, View source) {
    this.target = target;

    target.movieTitle = Utils.findRequiredViewAsType(source, R.id.vod_title, "field 'movieTitle'", TextView.class);
    target.movieImageView = Utils.findRequiredViewAsType(source, R.id.vod_image, "field 'movieImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeriesAdapter.SeriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated unbind fails at the
    // null check.
    this.target = null;

    target.movieTitle = null;
    target.movieImageView = null;
  }
}
