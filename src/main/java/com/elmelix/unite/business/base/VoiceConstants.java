/*
 * Holds the voice preference key and its two integer choices.
 */
package com.elmelix.unite.business.base;

public class VoiceConstants {

    // 语音
    public static final String VOICE_SELECTED = "VOICE_SELECTED";
    public static final int VOICE_MALE = 1;
    public static final int VOICE_FEMALE = 2;

    private VoiceConstants() {

    }
}
