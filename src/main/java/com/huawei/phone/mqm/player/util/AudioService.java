/*
 * Converts volume percentages, passed as decimal strings from 0 to 100, to and from the music
 * stream's device volume index through the held AudioManager. setStreamVolume also changes the
 * ringer mode before applying the level, while setStreamVolumeNoUi only applies the level.
 */
package com.huawei.phone.mqm.player.util;

import android.media.AudioManager;

/**
 * The service of setting voice
 *
 */
public class AudioService
{
    private AudioManager audioManager;

    private double volume = 50;

    /**
     *
     * @param audio AudioManager
     */
    public AudioService(AudioManager audio)
    {
        this.audioManager = audio;
    }

    /**
     *
     * set voice with control
     *
     * @param voice voice
     */
    public void setStreamVolume(String voice)
    {
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setRingerMode(3);
        // The percent is scaled to the stream's index range: "50" with a maximum of 15 gives 7.5,
        // which rounds to 8 below. A non-numeric string throws NumberFormatException.
        volume = ((float) (Integer.parseInt(voice)) * maxVolume) / 100;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) Math.round(volume), 0);

    }

    /**
     * set voice without control
     *
     * @param voice voice
     */
    public void setStreamVolumeNoUi(String voice)
    {
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume = ((float) (Integer.parseInt(voice)) * maxVolume) / 100;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) Math.round(volume), 0);
    }

    /**
     *
     * @return voice percent
     */
    public int getAjusetVoice()
    {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Reverses the scaling and truncates the result: index 8 of a maximum of 15 gives 53.
        return (int) ((((float) (currentVolume)) * 100) / max);
    }
}
