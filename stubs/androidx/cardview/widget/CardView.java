// Stand-in for AndroidX CardView: a FrameLayout on a white rounded card with a small elevation.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        // White, a 2dp radius and a 2dp elevation are fixed here, while the library reads the card
        // attributes from attrs.
        card.setColor(Color.WHITE);
        card.setCornerRadius(2 * density);
        setBackground(card);
        setElevation(2 * density);
    }
}
