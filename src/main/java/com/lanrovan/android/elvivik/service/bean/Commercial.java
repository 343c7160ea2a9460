package com.lanrovan.android.elvivik.service.bean;

import android.support.annotation.Keep;

/**
 * One service of the grid, as the service record returns it.
 */
@Keep
public class Commercial {
    private Integer id;
    private String imgUrl;
    private String title;
    private String link;

    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
