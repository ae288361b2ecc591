package com.elmelix.base;

public final class R {
    private R() {
    }

    public static final class raw {
        public static int female_exceeded_available_quotas = 0x7f120000;
        public static int female_repeated_scan = 0x7f120001;
        public static int male_exceeded_available_quotas = 0x7f120002;
        public static int male_repeated_scan = 0x7f120003;
        public static int scan_nomal2 = 0x7f120004;

        private raw() {
        }
    }

    public static final class string {
        public static int business_network_fail = 0x7f130035;
        public static int cb_cancel = 0x7f13003b;
        public static int cb_confirm = 0x7f13003c;
        public static int cb_manual_add = 0x7f13003d;
        public static int cb_manual_add_waybill = 0x7f13003e;
        public static int error_json_parse = 0x7f130082;
        public static int error_server_return_null = 0x7f130094;
        public static int loading = 0x7f13010e;

        private string() {
        }
    }
}
