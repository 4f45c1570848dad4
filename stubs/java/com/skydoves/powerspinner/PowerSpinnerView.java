// Stands in for PowerSpinner's PowerSpinnerView (com.github.skydoves:powerspinner): a text view
// that lists its adapter's items in a popup when tapped and shows the text of the item picked.
// Only the members this project calls.
package com.skydoves.powerspinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PowerSpinnerView extends TextView {
  private final RecyclerView listView;
  private final PopupWindow popup;
  private PowerSpinnerInterface<?> adapter;
  private LifecycleOwner lifecycleOwner;

  public PowerSpinnerView(Context context) {
    this(context, null);
  }

  public PowerSpinnerView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public PowerSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    listView = new RecyclerView(context);
    listView.setLayoutManager(new LinearLayoutManager(context));
    popup = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    setOnClickListener(v -> {
      if (popup.isShowing()) {
        dismiss();
      } else if (adapter != null) {
        popup.setWidth(getWidth());
        popup.showAsDropDown(this);
      }
    });
  }

  /** The adapter is also the popup's list adapter, so it must be a RecyclerView.Adapter. */
  public <T> void setSpinnerAdapter(PowerSpinnerInterface<T> adapter) {
    this.adapter = adapter;
    listView.setAdapter((RecyclerView.Adapter<?>) adapter);
  }

  /** Hands the listener to the adapter set before, which calls it for each item picked. */
  @SuppressWarnings("unchecked")
  public <T> void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<T> listener) {
    ((PowerSpinnerInterface<T>) adapter).setOnSpinnerItemSelectedListener(listener);
  }

  /** Shows changedText as the picked item and closes the popup; index -1 means nothing picked. */
  public void notifyItemSelected(int index, CharSequence changedText) {
    setText(changedText);
    dismiss();
  }

  public void dismiss() {
    if (popup.isShowing()) {
      popup.dismiss();
    }
  }

  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  /** The popup is closed when the owner is destroyed, so it never outlives its screen. */
  public void setLifecycleOwner(LifecycleOwner owner) {
    lifecycleOwner = owner;
    owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
      if (event == Lifecycle.Event.ON_DESTROY) {
        dismiss();
      }
    });
  }
}
