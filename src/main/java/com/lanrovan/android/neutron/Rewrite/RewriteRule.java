package com.lanrovan.android.neutron.Rewrite;

/** Rewrites a URL: every match of the regular expression "from" is replaced by "to". */
public class RewriteRule {
    public String from;
    public String to;

    public String apply(String url) {
        return url.replaceAll(from, to);
    }
}
