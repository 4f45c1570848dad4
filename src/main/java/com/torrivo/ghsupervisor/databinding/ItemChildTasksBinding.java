/*
 * Exposes typed references to the views of the item_child_tasks layout. It declares seven bindable
 * variables: four dynamic field strings, a blob, an icon text and a TasksDisplayModel. Their
 * abstract setters leave it to a subclass to push the values into those views, while each getter
 * returns the last value stored in its protected field unchanged. The inflate overloads inflate
 * the layout, optionally into a parent, and bind wraps a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default one.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.couchbasecoremodels.CbBlob;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.tasks.TasksDisplayModel;

public abstract class ItemChildTasksBinding extends ViewDataBinding {
  /**
   * Held as a plain view reference; no bound variable writes to this container.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Its visibility is driven by the model's serial number in the subclass.
   */
  @NonNull
  public final ConstraintLayout clHeading;

  /**
   * The twelve Guideline fields, gl1 to gl6 and gll1 to gll6, are plain view references; no bound
   * variable writes to any of them.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final Guideline gl6;

  @NonNull
  public final Guideline gll1;

  @NonNull
  public final Guideline gll2;

  @NonNull
  public final Guideline gll3;

  @NonNull
  public final Guideline gll4;

  @NonNull
  public final Guideline gll5;

  @NonNull
  public final Guideline gll6;

  /**
   * Declared as a TextView; the subclass passes it with the blob and the icon text to the image
   * binding adapter.
   */
  @NonNull
  public final TextView ivEquipmentIcon;

  /**
   * Receives the model's operation name in the subclass.
   */
  @NonNull
  public final TextView textView9;

  /**
   * Receives the model's serial number as a string in the subclass.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The two name/value pairs each feed their own text view; only the first value gets a substitute
   * when null.
   */
  @Bindable
  protected String mDynamicFieldOneName;

  @Bindable
  protected String mDynamicFieldOneValue;

  @Bindable
  protected String mDynamicFieldTwoName;

  @Bindable
  protected String mDynamicFieldTwoValue;

  /**
   * The blob and the icon text are consumed together by one adapter call, so changing either one
   * redraws the icon.
   */
  @Bindable
  protected CbBlob mBlob;

  @Bindable
  protected String mIconText;

  /**
   * Its getters are read only when this variable is set again or the binding is invalidated; the
   * subclass registers no listener on it.
   */
  @Bindable
  protected TasksDisplayModel mViewModel;

  /**
   * Arguments arrive in this fixed order from the subclass, which fills them from numbered slots
   * of its bindings array, so reordering parameters would bind the wrong views.
   */
  protected ItemChildTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clHeading, Guideline gl1, Guideline gl2,
      Guideline gl3, Guideline gl4, Guideline gl5, Guideline gl6, Guideline gll1, Guideline gll2,
      Guideline gll3, Guideline gll4, Guideline gll5, Guideline gll6, TextView ivEquipmentIcon,
      TextView textView9, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clHeading = clHeading;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.gl6 = gl6;
    this.gll1 = gll1;
    this.gll2 = gll2;
    this.gll3 = gll3;
    this.gll4 = gll4;
    this.gll5 = gll5;
    this.gll6 = gll6;
    this.ivEquipmentIcon = ivEquipmentIcon;
    this.textView9 = textView9;
    this.tvName = tvName;
  }

  public abstract void setDynamicFieldOneName(@Nullable String dynamicFieldOneName);

  @Nullable
  public String getDynamicFieldOneName() {
    return mDynamicFieldOneName;
  }

  public abstract void setDynamicFieldOneValue(@Nullable String dynamicFieldOneValue);

  @Nullable
  public String getDynamicFieldOneValue() {
    return mDynamicFieldOneValue;
  }

  public abstract void setDynamicFieldTwoName(@Nullable String dynamicFieldTwoName);

  @Nullable
  public String getDynamicFieldTwoName() {
    return mDynamicFieldTwoName;
  }

  public abstract void setDynamicFieldTwoValue(@Nullable String dynamicFieldTwoValue);

  @Nullable
  public String getDynamicFieldTwoValue() {
    return mDynamicFieldTwoValue;
  }

  public abstract void setBlob(@Nullable CbBlob blob);

  @Nullable
  public CbBlob getBlob() {
    return mBlob;
  }

  public abstract void setIconText(@Nullable String iconText);

  @Nullable
  public String getIconText() {
    return mIconText;
  }

  /**
   * A concrete subclass must store the model and request a rebind for its values to appear.
   */
  public abstract void setViewModel(@Nullable TasksDisplayModel viewModel);

  @Nullable
  public TasksDisplayModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChildTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_child_tasks and returns its binding; with attachToRoot true the view is also
    // added to root.
    return ViewDataBinding.<ItemChildTasksBinding>inflateInternal(inflater, R.layout.item_child_tasks, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChildTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ItemChildTasksBinding>inflateInternal(inflater, R.layout.item_child_tasks, null, false, component);
  }

  public static ItemChildTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was inflated from item_child_tasks.
    return (ItemChildTasksBinding)bind(component, view, R.layout.item_child_tasks);
  }
}
