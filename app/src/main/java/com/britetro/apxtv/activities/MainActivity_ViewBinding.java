/*
 * Connects MainActivity's view fields to the views in its inflated layout and later releases them.
 * The constructor looks up seven views by id in the given source view and stores each one in a
 * field of the target. unbind clears those fields again and can be called only once per binding.
 */
package com.britetro.apxtv.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetro.apxtv.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The target is kept so unbind can null the same fields. findRequiredViewAsType fails when an
    // id is absent from the layout or the view has another type, and the quoted field name goes
    // into that error message.
    this.target = target;

    target.mLatestMoviesRV = Utils.findRequiredViewAsType(source, R.id.latestMoviesRV, "field 'mLatestMoviesRV'", RecyclerView.class);
    target.mLatestSeriesRV = Utils.findRequiredViewAsType(source, R.id.latestSeriesRV, "field 'mLatestSeriesRV'", RecyclerView.class);
    target.messagesTxtView = Utils.findRequiredViewAsType(source, R.id.MessageTextView, "field 'messagesTxtView'", TextView.class);
    target.messageLinearLayout = Utils.findRequiredViewAsType(source, R.id.MessageLinearLayout, "field 'messageLinearLayout'", LinearLayout.class);
    target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.movieBackground, "field 'mMovieBackground'", ImageView.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.dashboardScrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLatestMoviesRV = null;
    target.mLatestSeriesRV = null;
    target.messagesTxtView = null;
    target.messageLinearLayout = null;
    target.mMovieBackground = null;
    target.guideline = null;
    target.scrollView = null;
  }
}
