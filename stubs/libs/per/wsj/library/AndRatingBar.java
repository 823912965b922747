// Stand-in for the AndRatingBar view of the AndRatingBar library (per.wsj.library),
// written for this app because no package registry here serves that library.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating shown through the inherited setRating(float). Uses the small platform rating bar
 * style unless the XML gives a style; android:isIndicator and android:numStars are read by the
 * platform rating bar.
 */
public class AndRatingBar extends AppCompatRatingBar {

    public AndRatingBar(Context context) {
        this(context, null);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
