package com.telrifen.adplayer

/**
 * Which screen the player shows. The data manager sets WEB and EMPTY.
 */
enum class PageStatus {
    WEB, EMPTY, DOWNLOADING
}
