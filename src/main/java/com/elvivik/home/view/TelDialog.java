/*
 * Asks for confirmation on a tel: link; cancel only closes the dialog, and call opens the dialler.
 * The number lives in the fragment's arguments, which the framework restores when it recreates the
 * fragment.
 */
package com.elvivik.home.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.elvivik.home.R;

/**
 * Asks before a tel: link is dialled; calling opens the dialler with the number.
 */
public class TelDialog extends DialogFragment {

    private static final String KEY_TEL = "tel";

    /**
     * tel is the link itself, "tel:" included.
     */
    public void setTel(String tel) {
        // Arguments are used instead of a field so the number survives recreation.
        Bundle arguments = new Bundle();
        arguments.putString(KEY_TEL, tel);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setTel must have been called first; otherwise there are no arguments to read.
        final String tel = getArguments().getString(KEY_TEL);
        // The shown message drops the prefix: for tel:12345 it reads 12345.
        return new AlertDialog.Builder(getActivity())
                .setMessage(tel.substring("tel:".length()))
                .setNegativeButton(R.string.home_tel_cancel, null)
                .setPositiveButton(R.string.home_tel_call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only fills in the dialler; the user still places the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(tel)));
                    }
                })
                .create();
    }
}
