/*
 * Lists the kinds of validation problem that SFStatistics records in its error map, each with a
 * readable Chinese message.
 */
package com.sf.basic.lib.statistics

@Suppress("unused")
enum class ErrorType(private val errorMsg:String){
    EMPTY_PARAM("参数为空"),    // 插入数据的properties对象中值为空

    UNSUPPORTED_DATA_TYPE("不支持数据类型(必须是 CharSequence/Number/Boolean/JSONArray/Date/List<String>)"),

    INVALID_PARAMETER_NAME_CODE("参数名称不符合规定 需满足 ^[a-zA-Z_][a-zA-Z\\d_$]*$"),

    PARAMETER_NAME_SHOULD_BE_LOWERCASE_CODE("参数名称应该使用小写字母"),

    PARAMETER_NAME_EXCEEDS_MAX_LENGTH_CODE("参数名称不符合规定-长度超过100"),    //大于最大长度

    PARAMETER_NAME_CONFLICTS_WITH_KEYWORD_CODE("参数名称与保留关键字冲突"),

    STRING_TOO_LONG_CODE("字符串值超过1024字节长度"),

    NUMBER_OUT_OF_RANGE_CODE("number的值超出范围"),    //超出范围

    NUMBER_PRECISION_EXCEEDED_CODE("number的小数点后超过三位"),    //浮点精度值超出最大范围，也就是小数点后有多位

    ARRAY_SIZE_EXCEEDED_CODE("数组元素个数超过500个"),

    ENCODED_LENGTH_EXCEEDED_CODE("元素编码后长度超过255字节"),

    INVALID_PAGE_VIEW_CODE("该类型无法记录页面事件"),
    ;
    /**
     * Appends the message to the constant name, so a warning reads like EMPTY_PARAM(参数为空), showing
     * both the code and its meaning.
     */
    override fun toString(): String {
        return super.toString()+"(${errorMsg})"
    }
}
