/*
 * No-op sound implementation in which every init and play call does nothing.
 */
package com.elmelix.delegate.impl

import com.elmelix.delegate.api.IPlaySound

class EmptyPlaySound:IPlaySound {
    override fun initSound(paras: Map<Int, Int>) {

    }

    /**
     * Null means no sound keys are available.
     */
    override fun getSoundKeys(): String? {
        return null
    }

    override fun playCommonSound(key: String) {

    }

    override fun playSoundAndVibrate(key: Int) {

    }

    override fun initStrSound(paras: Map<String, Int>) {

    }
}
