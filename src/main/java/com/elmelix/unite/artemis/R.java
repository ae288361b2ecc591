package com.elmelix.unite.artemis;

public final class R {
    private R() {
    }

    public final static class style {
        public static int LoadingProgressBar = 2132017535;
        private style() {
        }
    }

    public final static class xml{
        public static int file_paths = 2132148226;
        private xml(){

        }
    }

    public final static class color {
        public static int colorAccent = 2131099726;

        private color() {
        }
    }

    public final static class dimen {
        public static int comm_v_margin = 2131165323;

        public static int comm_footer_height = 2131165320;

        public static int abc_config_prefDialogWidth = 2131165225;


        private dimen() {
        }
    }

    public final static class string {
        public static int app_name = 2131951649;
        public static int network_error = 2131952025;
        public static int data_is_empty = 2131951730;
        public static int limit_timeout_text = 2131951885;
        public static int format_limit_day = 2131951829;
        public static int format_limit_day_hour = 2131951830;
        public static int format_limit_day_minute = 2131951832;
        public static int format_limit_day_hour_minute = 2131951831;
        public static int format_limit_hour_minute = 2131951834;
        public static int format_limit_hour = 2131951833;
        public static int format_limit_minute = 2131951835;
        public static int comm_reload_hint = 2131951701;
        public static int comm_footer_loading = 2131951698;
        public static int comm_footer_more = 2131951699;
        public static int comm_footer_faild = 2131951697;
        public static int comm_footer_pagingend = 2131951700;
        public static int determine = 2131951733;
        public static int nstllng_n_pplctn_rqrs_pnn = 2131952036;
        private string() {
        }
    }

    public final static class layout {
        public static int comm_lay_loading = 2131558445;
        public static int comm_lay_loadfailed = 2131558444;
        public static int comm_lay_emptyview = 2131558442;
        public static int comm_lay_footerview = 2131558443;
        public static int comm_ui_recycleview = 2131558446;

        private layout() {
        }
    }

    public final static class id {
        public static int layoutReload = 2131362254;
        public static int layoutEmpty = 2131362247;
        public static int layoutLoading = 2131362249;
        public static int layoutLoadFailed = 2131362248;
        public static int layLoading = 2131362242;
        public static int layoutContent = 2131362245;
        public static int txtLoading = 2131362815;
        public static int txtLoadEmpty = 2131362813;
        public static int btnMore = 2131361918;
        public static int txtLoadFailed = 2131362814;
        public static int layoutRefresh = 2131362253;
        public static int recycleview = 2131362516;
        public static int itemview = 2131362223;
        private id() {
        }
    }
}
