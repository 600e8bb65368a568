package com.my.sim.supermarket;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int staticSplashScreenBackgroundColor = 0x7F0D0000;

        private color() {
        }
    }

    public static final class drawable {
        public static final int unity_static_splash = 0x7F02025D;

        private drawable() {
        }
    }

    public static final class id {
        public static final int unitySurfaceView = 0x7F0F0000;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int app_icon = 0x7F030000;
        public static final int app_icon_round = 0x7F030001;
        public static final int icon = 0x7F030002;
        public static final int icon_round = 0x7F030003;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int FreeformWindowOrientation_landscape = 0x7F120000;
        public static final int FreeformWindowOrientation_portrait = 0x7F120001;
        public static final int FreeformWindowSize_maximize = 0x7F120002;
        public static final int FreeformWindowSize_phone = 0x7F120003;
        public static final int FreeformWindowSize_tablet = 0x7F120004;
        public static final int app_name = 0x7F120005;
        public static final int game_view_content_description = 0x7F120006;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseUnityTheme = 0x7F130000;
        public static final int UnityThemeSelector = 0x7F130001;
        public static final int UnityThemeSelector_Translucent = 0x7F130002;

        private style() {
        }
    }
}
