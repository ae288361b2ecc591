/*
 * Pairs each turn strategy with its string code, "1" or "2".
 */
package com.telrifen.adplayer.data.task

enum class TurnStrategy(val value:String){
    FACTORY("1"),
    COMMON("2");
}
