/*
 * Abstract binding for the fragment_menu layout that exposes its views as public final fields.
 * These are a title icon and text, six menu entries (favorites, films, live, manage, search,
 * settings) each made of a LinearLayout with an icon and a label, two guidelines and a separator.
 * A subclass looks the views up and passes them to the protected constructor, which only stores
 * them. The static inflate methods inflate R.layout.fragment_menu through ViewDataBinding and cast
 * the result to this type.
 */
package com.britetro.apxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetro.apxtv.R;

public abstract class FragmentMenuBinding extends ViewDataBinding {
  public final TextView titleView;

  public final Guideline endGuideline;

  public final Guideline startGuideline;

  public final ImageView favoritesIcon;

  public final ImageView filmsIcon;

  public final ImageView liveIcon;

  public final ImageView manageIcon;

  public final ImageView searchIcon;

  public final ImageView settingsIcon;

  public final LinearLayout favoritesLayout;

  public final LinearLayout filmsLayout;

  public final LinearLayout liveLayout;

  public final LinearLayout manageLayout;

  public final LinearLayout searchLayout;

  public final LinearLayout settingsLayout;

  public final ImageView titleIcon;

  public final TextView favoritesLabel;

  public final TextView filmsLabel;

  public final TextView liveLabel;

  public final TextView manageLabel;

  public final TextView searchLabel;

  public final TextView settingsLabel;

  public final View menuSeparator;

  /**
   * Arguments are positional and many share a type, so a subclass that swaps two ImageView or
   * TextView arguments still compiles but binds the wrong views. FragmentMenuBindingImpl passes
   * its lookup slots in exactly this order.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, Guideline endGuideline, Guideline startGuideline,
      ImageView favoritesIcon, ImageView filmsIcon, ImageView liveIcon, ImageView manageIcon,
      ImageView searchIcon, ImageView settingsIcon, LinearLayout favoritesLayout,
      LinearLayout filmsLayout, LinearLayout liveLayout, LinearLayout manageLayout,
      LinearLayout searchLayout, LinearLayout settingsLayout, ImageView titleIcon,
      TextView favoritesLabel, TextView filmsLabel, TextView liveLabel, TextView manageLabel,
      TextView searchLabel, TextView settingsLabel, View menuSeparator) {
    // The first three arguments go unchanged to ViewDataBinding. The view fields are assigned
    // afterwards and, being final, cannot be reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.favoritesIcon = favoritesIcon;
    this.filmsIcon = filmsIcon;
    this.liveIcon = liveIcon;
    this.manageIcon = manageIcon;
    this.searchIcon = searchIcon;
    this.settingsIcon = settingsIcon;
    this.favoritesLayout = favoritesLayout;
    this.filmsLayout = filmsLayout;
    this.liveLayout = liveLayout;
    this.manageLayout = manageLayout;
    this.searchLayout = searchLayout;
    this.settingsLayout = settingsLayout;
    this.titleIcon = titleIcon;
    this.favoritesLabel = favoritesLabel;
    this.filmsLabel = filmsLabel;
    this.liveLabel = liveLabel;
    this.manageLabel = manageLabel;
    this.searchLabel = searchLabel;
    this.settingsLabel = settingsLabel;
    this.menuSeparator = menuSeparator;
  }

  public static FragmentMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.getDefaultComponent(), so callers without their own component can use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding created for this layout is not a
    // FragmentMenuBinding. AppDataBinderMapper creates FragmentMenuBindingImpl for this layout.
    return (FragmentMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }
}
