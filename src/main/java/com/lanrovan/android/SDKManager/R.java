package com.lanrovan.android.SDKManager;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 2131099740;
        public static final int colorPrimary = 2131099745;
        public static final int colorPrimaryDark = 2131099746;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131558531;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131689515;
    }
}
