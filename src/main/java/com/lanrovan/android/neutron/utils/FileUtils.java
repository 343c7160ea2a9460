/*
 * Reads and writes whole files as bytes or UTF-8 text, and names the stored route table file in
 * the app's private files directory.
 */
package com.lanrovan.android.neutron.utils;

import com.lanrovan.lib.common.sdk.SDKManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /** The route table rewriteRouter fetched; loaded in place of the shipped one. */
    public static File getRouterFile() {
        return new File(SDKManager.getInstance().getContext().getFilesDir(), "neutron_router.json");
    }

    public static void writeFile(byte[] data, File file) throws IOException {
        // FileOutputStream truncates an existing file, so data replaces it fully; the stream
        // closes even if write fails.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    public static String readText(InputStream in) throws IOException {
        // The caller's stream is closed here, so it can't be read afterwards.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decoding once all bytes are gathered keeps multi-byte characters split across reads
            // intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
