package com.lanrovan.android.auth.util;

import android.util.Log;

import com.lanrovan.lib.common.sdk.SDKManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** The last auth configs loaded, kept in the app's files folder "auth". */
public class FileUtils {

    public static File getWaxToSubjectFile() {
        return new File(getAuthDir(), "wax_to_subject.json");
    }

    public static File getAuthStateFile() {
        return new File(getAuthDir(), "auth_state.json");
    }

    private static File getAuthDir() {
        File dir = new File(SDKManager.getInstance().getContext().getFilesDir(), "auth");
        dir.mkdirs();
        return dir;
    }

    /** A failed write is only logged: the config in memory is already in effect. */
    public static void writeFile(byte[] data, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            Log.e("AuthFileUtils", "cannot write " + file, e);
        }
    }
}
