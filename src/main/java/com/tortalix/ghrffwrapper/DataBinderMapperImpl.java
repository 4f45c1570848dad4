package com.tortalix.ghrffwrapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves data binding objects for ghrffwrapper's layouts. None of its layouts uses data
 * binding, so the layout tables are empty and every layout lookup misses; only the property names
 * of its BR are known here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty: no layout of this module has a binding class.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Always null, since no layout id is in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 for every tag, including null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The ids are those of this module's BR, which match the ghsupervisor BR one for one.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property id to name table, filled once on first use of sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "blob");
      sKeys.put(2, "blob1");
      sKeys.put(3, "blob2");
      sKeys.put(4, "color");
      sKeys.put(5, "count");
      sKeys.put(6, "data");
      sKeys.put(7, "dataHost");
      sKeys.put(8, "dynamicFieldOneName");
      sKeys.put(9, "dynamicFieldOneValue");
      sKeys.put(10, "dynamicFieldTwoName");
      sKeys.put(11, "dynamicFieldTwoValue");
      sKeys.put(12, "fieldData");
      sKeys.put(13, "headerName");
      sKeys.put(14, "host");
      sKeys.put(15, "hostFragment");
      sKeys.put(16, "iconText");
      sKeys.put(17, "iconTextOne");
      sKeys.put(18, "iconTextTwo");
      sKeys.put(19, "isEquipmentBased");
      sKeys.put(20, "item");
      sKeys.put(21, "lastUpdated");
      sKeys.put(22, "name");
      sKeys.put(23, "schedulingMode");
      sKeys.put(24, "selected");
      sKeys.put(25, "time");
      sKeys.put(26, "title");
      sKeys.put(27, "viewModel");
      sKeys.put(28, "vm");
    }
  }

  /**
   * Tag string to R.layout id table. Empty, like INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
