/*
 * Stand-in for the maker's common library (com.lanrovan.lib.common.assist), which is not served:
 * a short toast.
 */
package com.lanrovan.lib.common.assist;

import android.content.Context;
import android.widget.Toast;

public class Toaster {
    private final Context context;

    public Toaster(Context context) {
        this.context = context;
    }

    public void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
