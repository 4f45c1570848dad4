/*
 * Binds one location list row from a LocationListData to four TextViews. setData stores the row
 * and marks it dirty, then asks for a rebind; executeBindings later takes and clears the pending
 * flags under the lock, reads the location's name and status plus the last known activity and
 * material, and writes them to the text views. Views are located once by mapBindings and handed to
 * the superclass in a fixed order.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.locations.locationList.LocationListData;

/**
 * Dirty bits: 0x1 data changed, 0x2 full invalidation. All bound texts rebind on either (mask
 * 0x3).
 */
public class ItemLocationBindingImpl extends ItemLocationBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 are the bound texts, found by their binding tags. The views below have ids
    // only and take slots 5 to 10 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vgl25, 5);
    sViewsWithIds.put(R.id.vgl45, 6);
    sViewsWithIds.put(R.id.vgl70, 7);
    sViewsWithIds.put(R.id.vgl80, 8);
    sViewsWithIds.put(R.id.tvPriority, 9);
    sViewsWithIds.put(R.id.ivLocationNext, 10);
  }

  /**
   * Every bit starts set, but the constructor's invalidateAll then overwrites it with 0x2, which
   * still passes the 0x3 mask.
   */
  private long mDirtyFlags = -1L;

  public ItemLocationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the slot count: root at 0, bound texts at 1 to 4, id-only views at 5 to 10, so it must
    // equal the highest slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemLocationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable is registered, so onFieldChange is never
    // reached with a real field. The casts must follow the superclass parameter order; for
    // example, slot 10 is the ImageView and slot 9 is the MaterialButton.
    super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
        );
    // The binding tags were needed only by mapBindings to find these views; clearing them frees
    // each view's tag.
    this.clRoot.setTag(null);
    this.tvLastKnownActivity.setTag(null);
    this.tvLastKnownMaterial.setTag(null);
    this.tvLocationName.setTag(null);
    this.tvLocationState.setTag(null);
    setRootTag(root);
    // Schedules the first bind so a fresh row shows empty text even before setData is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, dropping any pending 0x1; 0x2 alone still reruns every text
      // binding.
      mDirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false so the caller can tell that this layout declares no such variable.
    boolean variableSet = true;
    // 6: the "data" variable id
    if (6 == variableId) {
      setData((LocationListData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable LocationListData Data) {
    this.mData = Data;
    synchronized(this) {
      // ORing keeps a pending 0x2, and several setData calls made before the rebind runs collapse
      // into one executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0). A changed row is shown by calling
    // setData again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setData arriving during the bind sets
    // fresh bits and gets its own later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torrivo.data.models.hogModels.CbLocation dataLocation = null;
    String dataLocationLocationName = null;
    String dataLocationStatus = null;
    String dataLastKnownActivity = null;
    String dataLastKnownMaterial = null;
    LocationListData data = mData;

    if ((dirtyFlags & 0x3L) != 0) {



        // With null data all four values stay null, so every text is cleared.
        if (data != null) {
          // read data.location
          dataLocation = data.getLocation();
          // read data.lastKnownActivity
          dataLastKnownActivity = data.getLastKnownActivity();
          // read data.lastKnownMaterial
          dataLastKnownMaterial = data.getLastKnownMaterial();
        }


        // A row whose location is null still shows activity and material, but its name and status
        // are empty.
        if (dataLocation != null) {
          // read data.location.locationName
          dataLocationLocationName = dataLocation.getLocationName();
          // read data.location.status
          dataLocationStatus = dataLocation.getStatus();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // A null activity or material, the list's default, shows as empty text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastKnownActivity, dataLastKnownActivity);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastKnownMaterial, dataLastKnownMaterial);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, dataLocationLocationName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationState, dataLocationStatus);
    }
  }

}
