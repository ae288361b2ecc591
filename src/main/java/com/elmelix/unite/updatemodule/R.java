package com.elmelix.unite.updatemodule;

public final class R  {

    private R() {
    }


    public final static class string{
        private string(){}
        public static   int  sfsp_btn_cancel =0x7f130238;
        public static   int  unite_ghost_my_report =0x7f130340;
        public static   int  unite_ghost_record_find =0x7f130341;
        public static   int  unite_ghost_scan_me_pickup =0x7f130342;
        public static   int  unite_mobile_bill_upload =0x7f130343;
        public static   int  normal_update_tips =0x7f1301a0;
        public static   int restart_app = 0x7f1301cc;//重启应用
        public static   int unrestart_app = 0x7f130344;//不重启应用
        public static   int  goto_update_assistant =0x7f1300e7;
        public static   int force_update_restart_tips = 0x7f1300d2;//强制更新提示并可以重启应用
        public static   int force_update_tips = 0x7f1300d3;//强制更新提示不能立即重启应用
    }
    /**
     * <p>Declaration of all mipmap drawables.</p>
     */
    public final static class mipmap {
        private mipmap() {}
        public static   int  icon_digital_back =0x7f0f000a ;//返回菜单
        public static   int  icon_notification =0x7f0f000e ;//通知栏+响铃icon
    }
}
