/*
 * Lazily created singleton that builds BaseBundle instances; the one-argument form passes a null
 * node id, so the bundle targets the tree root.
 */
package com.lanrovan.android.neutron.router;

public class BundleFactory {

    private BundleFactory(){
    }

    private static BundleFactory self = null;

    public static BundleFactory getInstance(){
        if(self != null){
            return self;
        }else{
            self = new BundleFactory();
            return self;
        }
    }


    public IBundle generateBundle(String url){
        return new BaseBundle(url, null);
    }

    public IBundle generateBundle(String url,String nodeID) {
        return new BaseBundle(url, nodeID);
    }
}
