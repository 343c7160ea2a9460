package com.elvivik.home.utils;

/**
 * Named only by this package's WaxDim registration.
 */
public class DateFormatter {
}
