/*
 * Contract for items that expose an image and a link; RecommendDetail implements it.
 */
package com.elvivik.home.model;

public interface Image {

    String getImage();

    String getLink();

}
