/*
 * Gets a portrait image from the system camera or a content picker through RxActivityResult and
 * emits its URI as a string. Capture reads the Bitmap in the result's "data" extra and writes it
 * as a JPEG into the cache directory. Pick passes on the chosen content URI. A cancelled or empty
 * result errors with an IllegalStateException.
 */
package com.lanrovan.android.bbs.lib.profession.avatar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx_activity_result.RxActivityResult;

/**
 * A new portrait from the camera or the gallery, as the URI of its image.
 */
public class BBSAvatarUtils {

    /** The camera's photo, kept as a file in the cache. */
    public static Observable<String> captureAvatar(Activity activity) {
        return RxActivityResult.on(activity).startIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE))
                .flatMap(result -> {
                    // The extra must hold a Bitmap; without this check, the assignment to a Bitmap
                    // on the following line would fail with a cast error.
                    if (result.resultCode() != Activity.RESULT_OK || result.data() == null
                            || !(result.data().getParcelableExtra("data") instanceof Bitmap)) {
                        return Observable.error(new IllegalStateException("未拍摄头像"));
                    }
                    Bitmap photo = result.data().getParcelableExtra("data");
                    // Each capture overwrites the same cache file, so a URI from an earlier
                    // captureAvatar then points to the newer photo.
                    File file = new File(activity.getCacheDir(), "bbs_avatar.jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } catch (IOException e) {
                        return Observable.error(e);
                    }
                    return Observable.just(Uri.fromFile(file).toString());
                });
    }

    /** An image picked from the gallery. */
    public static Observable<String> pickAvatar(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        return RxActivityResult.on(activity).startIntent(intent)
                .flatMap(result -> result.resultCode() != Activity.RESULT_OK || result.data() == null || result.data().getData() == null
                        ? Observable.<String>error(new IllegalStateException("未选择头像"))
                        : Observable.just(result.data().getData().toString()));
    }
}
