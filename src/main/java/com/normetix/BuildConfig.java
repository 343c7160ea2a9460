package com.normetix;

public final class BuildConfig {
}
