/*
 * Holds no state; it exists to satisfy BaseFragment's view model type.
 */
package com.telrifen.adplayer.ui.empty

import com.telrifen.adplayer.BaseViewModel

class EmptyViewModel : BaseViewModel() {
}
