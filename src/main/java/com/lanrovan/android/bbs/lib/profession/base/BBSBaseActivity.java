package com.lanrovan.android.bbs.lib.profession.base;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the BBS pages.
 */
public class BBSBaseActivity extends AppCompatActivity {
}
