/*
 * Collects constants for international shipments: per-country origin codes, an array of all of
 * them, post-code regular expressions, a charge-item code, post-code rule ids and default declared
 * values. INTERNATIONAL_CODES repeats the five codes as literals, so it must be changed along with
 * them. The combined post-code pattern accepts a run of letters followed by a run of digits, or
 * the reverse. Under a whole-string match, "AB12" passes but "A1B2" does not.
 */
package com.elmelix.unite.comui.constants;

/**
 * 国际件常量
 */
public interface InternationalConstant {
    //美国原寄地代码
    public static final String DESTINATION_CODE_USA = "001";

    //日本始发原寄地代码
    public static final String DESTINATION_CODE_JAPAN = "081";

    //新加坡始发原寄地代码
    public static final String DESTINATION_CODE_SINGAPORE = "065";

    //韩国始发原寄地代码
    public static final String DESTINATION_CODE_KOREA = "082";

    //马来西亚始发原寄地代码
    public static final String DESTINATION_CODE_MALAYSIA = "060";

    //国际件所有原寄地代码
    public static final String[] INTERNATIONAL_CODES = {"001","081","065","082","060"};

    //仅字母邮编
    public static final String POST_CODE_RULE_PURE_LETTER = "[a-zA-Z]+";

    //仅数字邮编
    public static final String POST_CODE_RULE_PURE_NUMBER = "[0-9]+";

    //数字和字母邮编
    public static final String POST_CODE_RULE_NO_AND_LETTER = "([a-zA-Z]+[0-9]+)|([0-9]+[a-zA-Z]+)";

    //偏远始发--关联收费项
    public static final  String REMOTE_CHARGE="RAS";

    /**
     * The rule ids are 0, 1, 2 and 4. NUMBERS_AND_LETTERS is 4, not the sum of NUMBERS and
     * LETTERS.
     */
    public interface PostCodeRule {
        //邮编规则
        //空
        public static final int NULL=0;
        //仅数字
        public static final int NUMBERS = 1;
        //仅字母
        public static final int LETTERS = 2;
        //数字+字母
        public static final int NUMBERS_AND_LETTERS = 4;
    }

    /**
     * 默认各个变量值
     */
    public interface DefaultDeclaredValue {
        //不填，默认传-1
        public static final double NORMAL_DEFAULT_DECLARED_VALUE = -1;
        //不填，默认传0
        public static final double MIN_DEFAULT_DECLARED_VALUE = 0;
        //不填，默认传max
        public static final double MAX_DEFAULT_DECLARED_VALUE = Integer.MAX_VALUE;

        /**
         * 超安心值
         */
        public static final double MAX_VALUE_INSURED_DECLARED_VALUE = 20000;
    }
}
