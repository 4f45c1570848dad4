/*
 * Writes a MaterialStat's name and a count string into the two text views. Each setter ORs its own
 * dirty bit into mDirtyFlags under the lock (0x1 for vm, 0x2 for count) and requests a rebind,
 * while invalidateAll sets 0x4. executeBindings consumes the bits and updates each view only when
 * a bit it depends on is set. For example, setting only the count leaves the material text
 * untouched.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.features.dashboard.MaterialStat;

public class ItemMateialBindingImpl extends ItemMateialBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * -1 marks everything as pending until the constructor's invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemMateialBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings finds three tagged views: index 0 is the root, 1 is the material text and 2 is
    // the count text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMateialBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
    // The root is kept in this class because the base class only exposes the two text views.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvCount.setTag(null);
    this.tvMaterial.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone falls inside both the 0x5 and 0x6 masks, so a full invalidation rewrites both
      // texts and reapplies the marquee.
      mDirtyFlags = 0x4L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 28: the "vm" variable id, 5: the "count" variable id
    if (28 == variableId) {
      setVm((MaterialStat) variable);
    }
    else if (5 == variableId) {
      setCount((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable MaterialStat Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 28 is the same id that setVariable dispatches to this setter.
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  public void setCount(@Nullable String Count) {
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false because no observable fields are registered, so changes inside the
    // MaterialStat need setVm or invalidateAll to show.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torrivo.ghsupervisor.features.dashboard.MaterialStat vm = mVm;
    java.lang.String count = mCount;
    java.lang.String vmName = null;

    if ((dirtyFlags & 0x5L) != 0) {



        // A null vm leaves vmName null, which clears the material text.
        if (vm != null) {
          // read vm.name
          vmName = vm.getName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, count);
    }
    // For example, setCount alone gives flags 0x2, which fails the 0x4 and 0x5 checks, so only
    // tvCount is written. The marquee is applied only after invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1

      com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvCount, true);
      com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvMaterial, true);
    }
    // Uses the vmName computed above under the same 0x5 mask, so the read and the write always
    // happen together.
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaterial, vmName);
    }
  }

}
