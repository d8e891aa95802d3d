/*
 * Swaps the dialog's equalizer button to the sound-off icon when the ad is shown and back to the
 * sound-on icon when it is closed.
 */
package ir.syvotra.app;

public final class SoundIconListener implements AdLifecycleListener {
    public final VideoAdDialog holder;

    @Override
    public void onAdShown() {
        holder.equalizerButton.setImageResource(R.drawable.ic_sound_off);
    }

    @Override
    public void onAdClosed() {
        holder.equalizerButton.setImageResource(R.drawable.ic_sound_on);
    }

    public SoundIconListener(VideoAdDialog holder) {
        this.holder = holder;
    }
}
