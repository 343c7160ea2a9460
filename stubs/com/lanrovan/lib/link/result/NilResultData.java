/*
 * Stand-in for the maker's link library (com.lanrovan.lib.link), which is not served:
 * the answer that carries nothing.
 */
package com.lanrovan.lib.link.result;

public class NilResultData extends ResultData {
}
