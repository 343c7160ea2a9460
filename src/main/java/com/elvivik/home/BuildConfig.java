package com.elvivik.home;

public final class BuildConfig {
}
