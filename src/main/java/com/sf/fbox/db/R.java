package com.sf.fbox.db;

public final class R {
    private R() {
    }

    public static final class array {
        public static int sfAsyncInfoStore_migration_1_2 = 0x7f030001;
        public static int sfAsyncInfoStore_migration_2_3 = 0x7f030002;
        public static int sfAsyncInfoStore_migration_3_4 = 0x7f030003;
        public static int sfAsyncInfoStore_migration_4_5 = 0x7f030004;
        public static int sfAsyncInfoStore_migration_5_6 = 0x7f030005;

        private array() {
        }
    }

    public static final class string {
        public static int abnormal_number = 0x7f13001c;
        public static int clck_t_trggr_tbnd_cll = 0x7f130044;
        public static int d_nt_dstrb_whn_cllng_t = 0x7f130071;
        public static int elderly = 0x7f13007d;
        public static int frwrdngrtrn_srvc_f = 0x7f1300e3;
        public static int grp_cstmrs_prrtz_dlvry_w = 0x7f1300e8;
        public static int hgh_dlvry_rqrmnts_t_s_nc = 0x7f1300e9;
        public static int hgh_sfty_rqrmnts_cnfrm_t = 0x7f1300ea;
        public static int hgh_srvc_rqrmnts_t_s_ncs = 0x7f1300eb;
        public static int hgh_tmlnss_rqrmnt_prrty_ = 0x7f1300ec;
        public static int intelligent_outbound_call = 0x7f1300f2;
        public static int kelaxin = 0x7f1300f5;
        public static int member = 0x7f13014d;
        public static int n_spprt_fr_tbnd_clls = 0x7f130194;
        public static int n_tbnd_clls_tsd_f_th_tbnd = 0x7f130195;
        public static int new_customers = 0x7f13019a;
        public static int no_response_to_click_call = 0x7f13019f;
        public static int outgoing_call_in_progress = 0x7f1301a9;
        public static int plc_n_cstmr_dsgntd_lctn = 0x7f1301b9;
        public static int self_pickup_discount = 0x7f1301d4;
        public static int sf_securities = 0x7f130235;
        public static int tbnd_cll_nt_cnnctd_pls_c = 0x7f13024e;
        public static int th_cll_hs_rchd_th_mxmm_lm = 0x7f130252;
        public static int th_cstmr_hs_rpld_t_th_dlv = 0x7f130253;
        public static int th_cstmr_hs_st_dnt_dstrb = 0x7f130254;
        public static int th_mxmm_nmbr_f_clls_hs_bn = 0x7f130255;
        public static int th_rcpnts_nmbr_s_nt__mbl = 0x7f130256;
        public static int th_tbnd_sr_hs_rpld_nd_tbn = 0x7f130257;
        public static int the_customer_has_replied = 0x7f130258;
        public static int ths_cstmr_hs_xcdd_th_nmbr = 0x7f13025a;
        public static int ths_cstmr_s_n_ldrly_prsn = 0x7f13025b;
        public static int ths_tm_hs_bn_tmtclly_tbnd = 0x7f13025d;
        public static int ths_tsk_hs_bn_mrkd_s_n_nd = 0x7f13025e;
        public static int ths_tsk_hs_spcl_prtnl_rqr = 0x7f13025f;
        public static int ths_tsk_s__fngwng_cmpnnt_ = 0x7f130260;
        public static int trggr_tbnd_cll_gn = 0x7f13030c;
        public static int well_send_it_later = 0x7f13034b;

        private string() {
        }
    }
}
