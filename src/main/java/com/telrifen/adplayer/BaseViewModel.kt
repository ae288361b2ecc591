/*
 * Common parent required by the VM type bound of BaseActivity.
 */
package com.telrifen.adplayer

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
