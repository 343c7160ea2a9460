package com.lanrovan.android.afuchaapp;

public final class BuildConfig {
}
