/*
 * Maps layout ids and binding variable ids for data binding in a module that has no bound layouts
 * of its own. The layout tables are empty, so both getDataBinder overloads return null and
 * getLayoutId returns 0 for any tag. Real binding work goes to the two mappers that
 * collectDependencies lists. Variable ids 0 to 5 are turned back into names through a static
 * table.
 */
package com.lanrovan.android.afuchaapp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // layoutIds is empty, so get returns the default 0 and the tag check below never runs.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanrovan.android.bbs.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 5, such as 6, are not in the table, so SparseArray.get returns null for
    // them.
    return InnerBrLookup.variableNames.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.layoutIdMap.get(tag);
    // A missing tag maps to 0, the same result as a null tag above, and unboxing happens only when
    // a value was found.
    return layoutId == null ? 0 : layoutId;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> variableNames = new SparseArray<String>(7);
    static {
      variableNames.put(0, "_all");
      variableNames.put(1, "answerCount");
      variableNames.put(2, "followCount");
      variableNames.put(3, "data");
      variableNames.put(4, "state");
      variableNames.put(5, "isFollowed");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }
}
