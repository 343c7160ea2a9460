/*
 * Stand-in for the maker's image picker (com.lanrovan.lib.imagepicker), which is not served:
 * how the picker shows. The system picker it hands on to offers neither a camera entry, cropping
 * nor compression, so only the gif and multi-select choices take effect.
 */
package com.lanrovan.lib.imagepicker;

public class ImagePickerConfig {
    boolean showGif;
    boolean multiMode;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ImagePickerConfig config = new ImagePickerConfig();

        public Builder showCamera(boolean showCamera) {
            return this;
        }

        public Builder crop(boolean crop) {
            return this;
        }

        public Builder showGif(boolean showGif) {
            config.showGif = showGif;
            return this;
        }

        public Builder multiMode(boolean multiMode) {
            config.multiMode = multiMode;
            return this;
        }

        public Builder compress(boolean compress) {
            return this;
        }

        public ImagePickerConfig build() {
            return config;
        }
    }
}
