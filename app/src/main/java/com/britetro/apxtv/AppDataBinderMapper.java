/*
 * Resolves a layout resource id and its root views to a data binding object, and knows only the
 * fragment_menu layout. A static lookup turns the resource id into an internal code. The root
 * view's tag is then checked, and a matching tag yields a new FragmentMenuBindingImpl. The list
 * method returns one further mapper instance.
 */
package com.britetro.apxtv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.britetro.apxtv.databinding.FragmentMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
 private static final int LAYOUT_FRAGMENTMENU = 1;

 private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(
   1);

 static {
  INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
 }

 @Override
 public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
  // SparseIntArray.get yields 0 for an absent key, so any layout other than fragment_menu goes
  // straight to the null return.
  int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
  if (localizedLayoutId > 0) {
   final Object tag = view.getTag();
   if (tag == null) {
    throw new RuntimeException("view must have a tag");
   }
   switch (localizedLayoutId) {
   case LAYOUT_FRAGMENTMENU: {
    if ("layout/fragment_menu_0".equals(tag)) {
     return new FragmentMenuBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
   }
   }
  }
  return null;
 }

 @Override
 public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
  if (views == null || views.length == 0) {
   return null;
  }
  // The array variant returns null for every input. Its only other outcome is the exception for an
  // untagged first view.
  int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
  if (localizedLayoutId > 0) {
   final Object tag = views[0].getTag();
   if (tag == null) {
    throw new RuntimeException("view must have a tag");
   }
  }
  return null;
 }

 @Override
 public List<DataBinderMapper> collectDependencies() {
  ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
  result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  return result;
 }

 @Override
 public String convertBrIdToString(int localId) {
  String tmpVal = InnerBrLookup.sKeys.get(localId);
  return tmpVal;
 }

 @Override
 public int getLayoutId(String tag) {
  if (tag == null) {
   return 0;
  }
  Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
  return tmpVal == null ? 0 : tmpVal;
 }

 private static class InnerBrLookup {
  static final SparseArray<String> sKeys = new SparseArray<String>(1);

  static {
   sKeys.put(0, "_all");
  }
 }

 private static class InnerLayoutIdLookup {
  static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

  static {
   sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
  }
 }
}
