package com.elvivik.home.utils;

public class RoundedImageView {
}
