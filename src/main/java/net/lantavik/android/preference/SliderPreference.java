/*
 * A dialog preference that keeps a float clamped to 0..1, edits it with a seek bar scaled to
 * 0..10000, and can pick its summary from an array according to that value. initAttributes sets
 * the dialog layout and tries to read a summary array. onCreateDialogView turns the stored
 * fraction into seek bar progress and hands this preference to a SliderSeekListener.
 * onDialogClosed turns progress back into a fraction and commits it through setValue, which
 * persists and notifies. getSummary maps the current fraction onto the summary array.
 */
package net.lantavik.android.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import net.zalbetia.lwp.fireball.resources.Styleable;

public class SliderPreference extends DialogPreference {
    protected float fraction;
    protected int progress;
    protected CharSequence[] summaries;

    public SliderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SliderPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Clamps first, so 1.3 becomes 1.0 and -0.2 becomes 0. The value is persisted even when
     * unchanged, but notifyChanged fires only when the in-memory fraction differs.
     */
    private void setValue(float value) {
        value = Math.max(0, Math.min(value, 1));
        if (shouldPersist()) {
            persistFloat(value);
        }
        if (value != fraction) {
            fraction = value;
            notifyChanged();
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        setDialogLayoutResource(SliderLayoutIds.slider_preference_dialog);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.SliderPreference);
        try {
            // Expect TypedArray to include a summary attribute
            int index = Styleable.SliderPreference_android_summary;
            summaries = a.getTextArray(index);
        } catch (Exception e) {
            // Nothing to do, summaries will stay null
        }
        // Recycling sits after the try, so it runs even when reading the array throws.
        a.recycle();
    }

    @Override
    public CharSequence getSummary() {
        CharSequence summary;
        if (summaries != null && summaries.length > 0) {
            // Splits 0..1 into equal buckets. With 4 summaries, fraction 0.3 gives index 1;
            // fraction 1.0 gives 4, which the min pulls back to the last index, 3.
            int index = Math.min((int) (fraction * summaries.length), summaries.length - 1);
            summary = summaries[index];
        } else {
            summary = super.getSummary();
        }
        return summary;
    }

    @Override
    protected View onCreateDialogView() {
        // Progress is recomputed from the stored fraction each time the dialog opens, so fraction
        // 0.25 starts at 2500 and an uncommitted earlier drag is discarded.
        progress = (int) (fraction * 10000f);
        View view = super.onCreateDialogView();
        SeekBar seekbar = (SeekBar) view.findViewById(SliderIds.slider_preference_seekbar);
        seekbar.setMax(10000);
        seekbar.setProgress(progress);
        seekbar.setOnSeekBarChangeListener(new SliderSeekListener(this));
        return view;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // Progress 2500 becomes 0.25. The value is kept only on a positive close that the change
        // listener accepts.
        float value = progress / 10000f;
        if (positiveResult && callChangeListener(value)) {
            setValue(value);
        }
        super.onDialogClosed(positiveResult);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default is read as a float, 0 when absent.
        return a.getFloat(index, 0f);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoring, the persisted float is used, with the current fraction as fallback;
        // otherwise the Float from onGetDefaultValue is used. Both paths go through setValue's
        // clamp.
        setValue(restoreValue ? getPersistedFloat(fraction) : (Float) defaultValue);
    }

    @Override
    public void setSummary(int resId) {
        try {
            // A string-array id switches to per-value summaries. If loading it as a string array
            // throws, the id is passed on as an ordinary summary.
            summaries = getContext().getResources().getStringArray(resId);
        } catch (Exception e) {
            super.setSummary(resId);
        }
    }

    @Override
    public void setSummary(CharSequence text) {
        super.setSummary(text);
        // Clearing summaries after setting the text makes getSummary return this text instead of
        // an array entry.
        summaries = null;
    }
}
