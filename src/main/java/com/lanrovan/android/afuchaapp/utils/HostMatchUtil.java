/*
 * Tests whether an http or https URL's host equals, or is a subdomain of, any listed host. A null
 * URL or an empty list gives false.
 */
package com.lanrovan.android.afuchaapp.utils;

import java.util.List;
import java.util.regex.Pattern;

public class HostMatchUtil {

    public static boolean matchesAnyHostPattern(String url, List<String> hostPatterns){
        if(url == null) return false;
        if(hostPatterns == null || hostPatterns.size() == 0){
            return false;
        }
        for (String pattern: hostPatterns){
            String hostRegex = String.format("http(s?)://(?:[^/?#@\\s]*\\.)?(?:%s)(?::\\d+)?(?:[/?#][^\\s]*)?", Pattern.quote(pattern));
            if(url.matches(hostRegex)){
                return true;
            }
        }
        return false;
    }
}
