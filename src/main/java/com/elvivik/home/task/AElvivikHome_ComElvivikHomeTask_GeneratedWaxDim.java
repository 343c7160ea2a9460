/*
 * Registers the task package's classes with the WaxDim base, all under one shared WaxInfo.
 */
package com.elvivik.home.task;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikHome_ComElvivikHomeTask_GeneratedWaxDim extends WaxDim {
  public AElvivikHome_ComElvivikHomeTask_GeneratedWaxDim() {
    // The 5 passed to init equals the number of registerWaxDim calls that follow.
    super.init(5);
    WaxInfo waxInfo = new WaxInfo("a-elvivik-home", "1.0.29");
    registerWaxDim(AddHistoryTask.class.getName(), waxInfo);
    registerWaxDim(AddQueryTask.class.getName(), waxInfo);
    registerWaxDim(AnonymousHistoryManager.class.getName(), waxInfo);
    registerWaxDim(ElvivikBaseTask.class.getName(), waxInfo);
    registerWaxDim(ElvivikTask.class.getName(), waxInfo);
  }
}
