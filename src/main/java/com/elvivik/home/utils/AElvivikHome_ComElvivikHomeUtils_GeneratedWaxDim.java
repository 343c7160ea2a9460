/*
 * Registers each class of this utilities package with the WaxDim base, so all ten entries carry
 * the same WaxInfo module name and version.
 */
package com.elvivik.home.utils;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikHome_ComElvivikHomeUtils_GeneratedWaxDim extends WaxDim {
  public AElvivikHome_ComElvivikHomeUtils_GeneratedWaxDim() {
    // The 10 given to init equals the number of registerWaxDim calls below.
    super.init(10);
    WaxInfo waxInfo = new WaxInfo("a-elvivik-home", "1.0.29");
    registerWaxDim(AdaptScreenUtils.class.getName(), waxInfo);
    registerWaxDim(ClickUtils.class.getName(), waxInfo);
    registerWaxDim(DateFormatter.class.getName(), waxInfo);
    registerWaxDim(JsonObjectBuilder.class.getName(), waxInfo);
    registerWaxDim(JumpDispatcher.class.getName(), waxInfo);
    registerWaxDim(ResourceUtils.class.getName(), waxInfo);
    registerWaxDim(RichTextProvider.class.getName(), waxInfo);
    registerWaxDim(RoundedImageView.class.getName(), waxInfo);
    registerWaxDim(ShapeImageView.class.getName(), waxInfo);
    registerWaxDim(SoftKeyboardStateHelper.class.getName(), waxInfo);
  }
}
