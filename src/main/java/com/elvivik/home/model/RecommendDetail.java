/*
 * One recommended item with an id, type, label, link and image URL. As an Image it exposes imgUrl
 * through getImage and link through getLink.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

@Keep
public class RecommendDetail implements Image {

    public int id;
    public String type;
    public String label;
    public String link;
    public String imgUrl;

    @Override
    public String toString() {
        return "RecommendDetail{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", label='" + label + '\'' +
                ", link='" + link + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }

    @Override
    public String getImage() {
        return imgUrl;
    }

    @Override
    public String getLink() {
        return link;
    }

    /**
     * Not part of Image, so callers need the concrete type to read the label.
     */
    public String getLabel() {
        return label;
    }
}
