/*
 * Contract for loading sound tables keyed by Int or String, and playing them.
 */
package com.elmelix.delegate.api

interface IPlaySound {
    fun getSoundKeys():String?
    fun initSound(paras: Map<Int, Int>)
    fun initStrSound(paras: Map<String, Int>)
    fun playSoundAndVibrate(key: Int)
    fun playCommonSound(key: String)
 }
