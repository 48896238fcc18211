// Stand-in for AndroidX CardView: a FrameLayout on a white rounded card with a small elevation.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        card.setColor(Color.WHITE);
        card.setCornerRadius(2 * density);
        setBackground(card);
        setElevation(2 * density);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }

    public void setRadius(float radius) {
        card.setCornerRadius(radius);
    }
}
