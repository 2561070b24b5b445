/*
 * An edit-text preference whose value is forced into an integer range taken from XML attributes.
 * The constructor reads min, max and three message templates, then fills the dialog message.
 * setText receives both restored and entered text. It parses and clamps that text, stores the
 * clamped number back as text, and rebuilds the summary, showing a toast when clamping changed the
 * number. parseValue applies the same clamping without the toast.
 */
package omg.and.livewallpaper;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.EditTextPreference;
import android.util.AttributeSet;
import android.widget.Toast;

import net.zalbetia.lwp.fireball.resources.Styleable;

/**
 * 
 * EditTextPreference with text clamped to an integer range.
 * 
 * Attributes:
 * min (default 0), max (default 100),
 * summaryBase ({val}, {min}, {max}), dialogMessageBase ({min}, {max}),
 * clampMessageBase ({val}).
 *
 */
public class EditTextPreferenceMinMaxInt extends EditTextPreference {

	private int minValue = 0;
	private int maxValue = 0;
	/**
	 * Starts at 0 and serves as the fallback when text cannot be parsed.
	 */
	private int currentValue;

	private String summaryBase;
	private String dialogMessageBase;
	private String clampMessageBase;
	
	private Context context;


	public EditTextPreferenceMinMaxInt(Context context, AttributeSet attrs) { 
		super(context, attrs); 

		this.context = context;
		
		TypedArray a = context.obtainStyledAttributes(
				attrs,
				Styleable.EditTextPreferenceMinMaxInt,
				0, 0);

		minValue      = a.getInt   (Styleable.EditTextPreferenceMinMaxInt_min, 0);
		maxValue      = a.getInt   (Styleable.EditTextPreferenceMinMaxInt_max, 100);
		summaryBase   = a.getString(Styleable.EditTextPreferenceMinMaxInt_summaryBase);
		dialogMessageBase = a.getString(Styleable.EditTextPreferenceMinMaxInt_dialogMessageBase);
		clampMessageBase = a.getString(Styleable.EditTextPreferenceMinMaxInt_clampMessageBase);
		a.recycle();

		// The dialogMessageBase attribute must be present, because replace is called on it
		// directly. With min 1 and max 9, "{min}..{max}" becomes "1..9".
		setDialogMessage(dialogMessageBase.replace("{min}", minValue +"").replace("{max}", maxValue +""));
	}


	/**
	 * Parse the input string into an integer, clamped to the min-max range.
	 */
	private int parseAndClamp(String newText, boolean doWarning) {
		// Empty, non-numeric or out-of-int-range text keeps the current value.
		int result = currentValue;
		
		try {
			result = Integer.parseInt(newText);
		}
		catch( Exception e) {
			// do nothing, new value = current value
		}

		// With min 0 and max 100, "150" gives 100, "-5" gives 0, and "abc" keeps currentValue,
		// which is itself clamped.
		int clamped = Math.max(
				Math.min(result, maxValue), 
				minValue);
		
		// warn the user if value has been clamped.
		if ( doWarning && clamped != result) {
			// The toast appears only when clamping changed the parsed number; clampMessageBase
			// must be set, because it is used directly.
			Toast.makeText(context, clampMessageBase.replace("{val}",clamped + ""), Toast.LENGTH_SHORT).show();
		}

		return clamped;
	}


	public final int getValue() {
		return currentValue;
	}

	public final int parseValue(String newText) {
		return parseAndClamp(newText, false);
	}

	public final int getMin() {
		return minValue;
	}

	public final int getMax() {
		return maxValue;
	}

	@Override
	public void setText(String newText) {
		currentValue = parseAndClamp(newText, true);
		// Stores the canonical decimal form, so "007" is saved as "7".
		super.setText( currentValue +"" );
		
		// Placeholders use the clamped value; summaryBase must be set, because it is used
		// directly.
		setSummary(summaryBase.
				replace("{val}",currentValue +"").
				replace("{min}",minValue +"").
				replace("{max}",maxValue +""));
	}

}
