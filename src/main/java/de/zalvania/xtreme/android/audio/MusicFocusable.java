package de.zalvania.xtreme.android.audio;

/**
 * Audio focus callbacks; after a loss without ducking, all playback must stop.
 */
public interface MusicFocusable {
    /**
     * Signals that audio focus was gained.
     */
    public void onGainedAudioFocus();

    /**
     * Signals that audio focus was lost.
     *
     * @param canDuck
     *            If true, audio can continue in "ducked" mode (low volume).
     *            Otherwise, all audio must stop.
     */
    public void onLostAudioFocus(boolean canDuck);
}
