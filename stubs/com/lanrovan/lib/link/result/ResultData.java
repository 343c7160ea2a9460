/*
 * Stand-in for the maker's link library (com.lanrovan.lib.link), which is not served:
 * what a processor answers for a URL it has opened.
 */
package com.lanrovan.lib.link.result;

public class ResultData {
}
