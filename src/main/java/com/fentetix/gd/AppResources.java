package com.fentetix.gd;

/**
 * 应用资源常量类
 */
public final class AppResources {

    // 私有构造函数，防止实例化
    private AppResources() {}

    // 资源类型常量
    public static final class layout {
        private layout() {}
        /**
         * Resource ids are fixed here rather than generated. They must match the packaged
         * resources, or MainActivity's inflate and findViewById calls fail or find the wrong view.
         */
        public static int custom_toast = 2131427363;
    }

    public static final class id {
        private id() {}
        public static int custom_toast_container = 2131230841;
        public static int toast_icon = 2131230983;
        public static int toast_text = 2131230984;
        public static int toast_action = 2131230982;
    }

    public static final class drawable {
        private drawable() {}
        public static int diveopen = 2131165302;
        public static int launch_background = 2131165321;
        public static int toast_background = 2131165336;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131492864;
    }

    public static final class xml {
        private xml() {}
        public static int file_paths = 2131755008;
    }

    public static final class style {
        private style() {}
        public static int LaunchTheme = 2131624102;
        public static int NormalTheme = 2131624103;
    }
}
