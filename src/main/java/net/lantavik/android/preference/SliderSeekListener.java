package net.lantavik.android.preference;

import android.widget.SeekBar;

/**
 * Keeps the slider's progress in step with its SeekBar, so closing the dialog with OK stores it.
 */
final class SliderSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final SliderPreference slider;

    SliderSeekListener(SliderPreference slider) {
        this.slider = slider;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        slider.progress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
