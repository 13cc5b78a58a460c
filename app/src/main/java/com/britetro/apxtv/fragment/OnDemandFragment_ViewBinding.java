/*
 * Fills OnDemandFragment's mRecyclerView from the recyclerview view and clears it in unbind.
 * unbind can run only once: after it the target is null, so a second call throws
 * IllegalStateException.
 */
package com.britetro.apxtv.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetro.apxtv.R;

public class OnDemandFragment_ViewBinding implements Unbinder {
  private OnDemandFragment target;

  public OnDemandFragment_ViewBinding(OnDemandFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnDemandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so a repeated unbind hits the null check.
    this.target = null;

    target.mRecyclerView = null;
  }
}
