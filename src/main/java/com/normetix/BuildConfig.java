package com.normetix;

public class BuildConfig {
}
