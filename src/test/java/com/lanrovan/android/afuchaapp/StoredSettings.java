package com.lanrovan.android.afuchaapp;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Settings the app reads through DJStorageSDK, written before the app starts: for tests marked
 * {@code @LazyApplication(LazyLoad.ON)}, before their first getApplication call.
 */
public final class StoredSettings {
    private final StringBuilder entries = new StringBuilder();

    public StoredSettings putBoolean(String key, boolean value) {
        entries.append("<boolean name=\"").append(escape(key)).append("\" value=\"").append(value).append("\" />\n");
        return this;
    }

    public StoredSettings putString(String key, String value) {
        entries.append("<string name=\"").append(escape(key)).append("\">").append(escape(value)).append("</string>\n");
        return this;
    }

    /** Writes the settings where the app's SharedPreferences file "dj_storage" will be read from. */
    public void write() throws IOException {
        File dir = new File(RuntimeEnvironment.getTempDirectory()
                .createIfNotExists("com.lanrovan.android.afuchaapp-dataDir").toFile(), "shared_prefs");
        dir.mkdirs();
        String xml = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" + entries + "</map>\n";
        Files.write(new File(dir, "dj_storage.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
