/*
 * Holds a tip string, a list-view flag and a list of ServiceToolItemContent entries behind getters
 * and setters. Each value is stored exactly as given.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class ServiceToolItem {

    // ---------------------- field BEGIN ---------------------

    private boolean isListView;
    private String tip;
    /**
     * Stays null until setCommercial is called. getCommercial returns this same list, so changes
     * made through it affect this item.
     */
    private List<ServiceToolItemContent> commercial;

    // ---------------------- fields END ----------------------

    // ----------------------- gets BEGIN ---------------------

    public boolean isListView() {
        return isListView;
    }

    public String getTip() {
        return tip;
    }

    public List<ServiceToolItemContent> getCommercial() {
        return commercial;
    }

    // ---------------------- gets END ------------------------

    // ----------------------- sets BEGIN ---------------------

    public void setIsListView(boolean isListView) {
        this.isListView = isListView;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setCommercial(List<ServiceToolItemContent> commercial) {
        this.commercial = commercial;
    }

    // ---------------------- sets END ------------------------

}
