/*
 * Renders a MenuItem as a text view whose text, enabled state and opacity follow the item. setData
 * sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears the flags under the lock
 * and reads enable and itemName from the item. It applies all three view properties whenever
 * either bit is set, and a disabled item is dimmed to 0.3 alpha and made not enabled.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.features.capabilities.MenuItem;

public class ItemMenuBindingImpl extends ItemMenuBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;


  /**
   * -1 keeps hasPendingBindings true until the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings finds two tagged views: index 0 is the root LinearLayout and index 1 is the menu
    // text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvMenuItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is the full-refresh bit. It passes the 0x3 mask, so the text, enabled state and alpha
      // are all reapplied.
      mDirtyFlags = 2;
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
    boolean variableSet = true;
    // 6: the "data" variable id
    if (6 == variableId) {
      setData((MenuItem) variable);
    }
    else {
      // Any id other than 6 returns false, so the caller knows this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable MenuItem Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 6 first, while the views update only on the scheduled rebind.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, so a change inside the MenuItem shows only after setData or
    // invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float textViewAndroidAlpha = 0.0f;
    boolean dataEnable = false;
    boolean textViewEnabled = false;
    com.torrivo.ghsupervisor.features.capabilities.MenuItem data = mData;
    java.lang.String dataItemName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, enable stays false, so the text is cleared, disabled and drawn at 0.3
        // alpha.
        if (data != null) {
          // read data.enable
          dataEnable = data.getEnable();
          // read data.itemName
          dataItemName = data.getItemName();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(dataEnable) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read data.enable ? 1f : 0.3f
        textViewAndroidAlpha = dataEnable ? 1.0f : 0.3f;
        // read data.enable
        textViewEnabled = dataEnable;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 11

      if (getBuildSdkInt() >= 11) {
        // setAlpha exists only from API 11, hence the runtime check. Below that level only the
        // enabled state and text change.
        this.tvMenuItem.setAlpha(textViewAndroidAlpha);
      }
      // For example, enable false gives alpha 0.3 and enabled false, while enable true gives alpha
      // 1.0 and enabled true.
      this.tvMenuItem.setEnabled(textViewEnabled);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMenuItem, dataItemName);
    }
  }

}
