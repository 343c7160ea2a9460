package com.lanrovan.android.afuchaapp.utils;

import java.util.List;

public class HostMatchUtil {

    public static boolean matchesAnyHostPattern(String url, List<String> hostPatterns){
        if(url == null) return false;
        if(hostPatterns == null || hostPatterns.size() == 0){
            return false;
        }
        for (String pattern: hostPatterns){
            String tempPattern = String.format("http(s?)://[^\\s]*(?:%s){1}[^\\s]*",pattern);
            boolean resutl = url.matches(tempPattern);

            if(resutl){
                return true;
            }
        }
        return false;
    }
}
