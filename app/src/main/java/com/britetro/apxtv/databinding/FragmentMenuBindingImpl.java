/*
 * Concrete binding for the fragment_menu layout. A static table gives each view id a slot number
 * from 1 to 23. The public constructor has ViewDataBinding fill a 24-entry array, with slot 0 cast
 * to the root ConstraintLayout. The private constructor hands the slots to FragmentMenuBinding in
 * its parameter order. A single dirty flag word tracks whether a rebind is pending, and executeBindings()
 * consumes it without writing any view values.
 */
package com.britetro.apxtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.britetro.apxtv.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding {

    /**
     * No included layouts, so a null include table is passed.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings[] indexes read below: titleIcon is put in slot 1,
        // and bindings[1] is the argument passed as titleIcon.
        sViewsWithIds.put(R.id.titleIcon, 1);
        sViewsWithIds.put(R.id.filmsLayout, 2);
        sViewsWithIds.put(R.id.filmsIcon, 3);
        sViewsWithIds.put(R.id.filmsLabel, 4);
        sViewsWithIds.put(R.id.liveLayout, 5);
        sViewsWithIds.put(R.id.liveIcon, 6);
        sViewsWithIds.put(R.id.liveLabel, 7);
        sViewsWithIds.put(R.id.searchLayout, 8);
        sViewsWithIds.put(R.id.searchIcon, 9);
        sViewsWithIds.put(R.id.searchLabel, 10);
        sViewsWithIds.put(R.id.manageLayout, 11);
        sViewsWithIds.put(R.id.manageIcon, 12);
        sViewsWithIds.put(R.id.manageLabel, 13);
        sViewsWithIds.put(R.id.settingsLayout, 14);
        sViewsWithIds.put(R.id.settingsIcon, 15);
        sViewsWithIds.put(R.id.settingsLabel, 16);
        sViewsWithIds.put(R.id.favoritesLayout, 17);
        sViewsWithIds.put(R.id.favoritesIcon, 18);
        sViewsWithIds.put(R.id.favoritesLabel, 19);
        sViewsWithIds.put(R.id.menuSeparator, 20);
        sViewsWithIds.put(R.id.titleView, 21);
        sViewsWithIds.put(R.id.endGuideline, 22);
        sViewsWithIds.put(R.id.startGuideline, 23);
    }
    /**
     * Starts as -1L, with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public FragmentMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 slots: slot 0 for the root plus the 23 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[21]
            , (Guideline) bindings[22]
            , (Guideline) bindings[23]
            , (ImageView) bindings[18]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (View) bindings[20]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, which AppDataBinderMapper has already matched against
        // layout/fragment_menu_0 before creating this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() sets the flag to 1 and calls requestRebind(), so construction always ends with a pending rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as invalidateAll() and executeBindings(), so it sees their latest write, and returns
        // true while any bit is set.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked block means an invalidateAll() that lands after this
        // block sets the flag again rather than being wiped by this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
