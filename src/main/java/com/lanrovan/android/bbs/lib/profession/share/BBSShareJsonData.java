package com.lanrovan.android.bbs.lib.profession.share;

import java.util.ArrayList;

/**
 * What a BBS share sends to the share service: the page, its texts and image, and the platforms
 * offered (codes of BBSShareDialog.PLATFORM_NAMES, from 1; null offers them all).
 */
public class BBSShareJsonData {
    private String title;
    private String description;
    private String imageUrl;
    private String link;
    private ArrayList<Integer> platforms;
    private MiniExtraData miniExtraData;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public ArrayList<Integer> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(ArrayList<Integer> platforms) {
        this.platforms = platforms;
    }

    public void setMiniExtraData(MiniExtraData miniExtraData) {
        this.miniExtraData = miniExtraData;
    }

    /** A share as a mini program card: the program and the page it opens. */
    public static class MiniExtraData {
    }
}
