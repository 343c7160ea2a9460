/*
 * Holds an ordered list of rewrite rules and builds a new bundle from another bundle's URL. The
 * URL passes through every rule in insertion order, and each rule receives the previous rule's
 * output.
 */
package com.lanrovan.android.neutron.vo;

import com.lanrovan.android.neutron.Rewrite.RewriteRule;
import com.lanrovan.android.neutron.router.BundleFactory;
import com.lanrovan.android.neutron.router.IBundle;

import java.util.ArrayList;

public class RewriteConfig {

    private ArrayList<RewriteRule> rewrites;

    public RewriteConfig(){
        rewrites = new ArrayList<>();
    }

    public ArrayList<RewriteRule> getRewrites() {
        return rewrites;
    }

    public void putRewrite(RewriteRule rule){
        rewrites.add(rule);
    }

    public IBundle rewrite(IBundle bundle){

        String result = bundle.getURL().toString();

        for(RewriteRule rule:rewrites){
            result = rule.apply(result);
        }

        // Rebuilding through the factory re-parses the rewritten URL, so the new bundle's parse
        // status reflects the result; the node id, activity and callbacks are then copied over.
        IBundle returnBundle = BundleFactory.getInstance().generateBundle(result,bundle.getNodeID());

        returnBundle.setActivity(bundle.getActivity());
        // A callback that is already a ProxyNeutronCallBack is kept as is by BaseBundle rather
        // than wrapped again.
        returnBundle.setCallBack(bundle.getCallBack());
        returnBundle.setViewCallBack(bundle.getViewCallback());

        return returnBundle;

    }

}
