/*
 * Data-binding mapper that maps nothing: every lookup returns null or 0, so no layout or view gets
 * a generated binding from it.
 */
package com.lanrovan.android.bbs;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The BBS module's bindings: none of its layouts in this build use data binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 stands for no layout id, whatever the tag.
        return 0;
    }
}
