// Stand-in for the AndRatingBar view of the AndRatingBar library (per.wsj.library),
// written for this app because no package registry here serves that library.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Read-only star rating shown through the inherited setRating(float). Uses the small
 * platform rating bar style unless the XML gives a style; 5 stars unless the XML says otherwise.
 */
public class AndRatingBar extends AppCompatRatingBar {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public AndRatingBar(Context context) {
        this(context, null);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean indicator = true;
        int numStars = 5;
        if (attrs != null) {
            indicator = attrs.getAttributeBooleanValue(ANDROID_NS, "isIndicator", true);
            numStars = attrs.getAttributeIntValue(ANDROID_NS, "numStars", 5);
        }
        setIsIndicator(indicator);
        setNumStars(numStars > 0 ? numStars : 5);
    }
}
