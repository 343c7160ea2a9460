package com.elvivik.home.commons.models;

import android.support.annotation.Nullable;

public interface MessageContentType extends IMessage {

    /**
     * Image messages add a URL that may be null, so callers must handle a missing one.
     */
    interface Image extends IMessage {

        /**
         * @return URL of the message image
         */
        @Nullable
        String getImageUrl();
    }
}
