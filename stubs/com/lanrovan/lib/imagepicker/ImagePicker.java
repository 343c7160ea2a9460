/*
 * Stand-in for the maker's image picker (com.lanrovan.lib.imagepicker), which is not served:
 * opens the system's image picker as the config asks.
 */
package com.lanrovan.lib.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class ImagePicker {
    private static ImagePickerConfig config = new ImagePickerConfig();

    public static void init(ImagePickerConfig config) {
        ImagePicker.config = config;
    }

    /** selected: images already chosen, which count against max. */
    public static void pick(Context context, List<String> selected, int max) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        if (!config.showGif) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp"});
        }
        int left = max - (selected == null ? 0 : selected.size());
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiMode && left > 1);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
