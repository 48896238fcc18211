// Stand-in for AndroidX AppCompat's AlertDialog: title, message, custom view and up to two real buttons in a plain layout.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends AppCompatDialog implements DialogInterface {
    private CharSequence title, message;
    private View view;
    private TextView titleView;
    // Indexed by -1 - which: positive, negative.
    private final CharSequence[] labels = new CharSequence[2];
    /**
     * Only the positive and negative buttons have a slot, so the library's third, neutral button
     * (BUTTON_NEUTRAL) cannot be set here.
     */
    private final OnClickListener[] listeners = new OnClickListener[2];

    protected AlertDialog(Context context, int theme) {
        super(context, theme != 0 ? theme : alertTheme(context));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private static int alertTheme(Context context) {
        TypedValue value = new TypedValue();
        // This resolves the framework's android:alertDialogTheme attribute, whereas the library
        // resolves AppCompat's own alertDialogTheme attribute.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        this.title = title;
        if (titleView != null) titleView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Plain views with a fixed 20dp padding and 20sp or 16sp text stand in for the library's
        // themed alert layout, so theme styles for title, message and buttons have no effect here.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            titleView = addText(root, title, 20, pad);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (message != null) addText(root, message, 16, pad);
        if (view != null) root.addView(view);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.END);
        for (int i = 1; i >= 0; i--) {
            if (labels[i] == null) continue;
            final int which = -1 - i;
            Button button = new Button(context);
            button.setText(labels[i]);
            // Like the library's buttons: the listener runs, then the dialog closes.
            button.setOnClickListener(v -> {
                if (listeners[-1 - which] != null) listeners[-1 - which].onClick(this, which);
                dismiss();
            });
            row.addView(button);
        }
        if (row.getChildCount() > 0) root.addView(row);
        setContentView(root);
    }

    private static TextView addText(LinearLayout root, CharSequence text, int sp, int pad) {
        TextView textView = new TextView(root.getContext());
        textView.setText(text);
        textView.setTextSize(sp);
        textView.setPadding(pad, pad, pad, 0);
        root.addView(textView);
        return textView;
    }

    public static class Builder {
        private final Context context;
        private final int theme;
        private CharSequence title, message;
        private View view;
        private boolean cancelable = true;
        private final CharSequence[] labels = new CharSequence[2];
        private final OnClickListener[] listeners = new OnClickListener[2];

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.theme = themeResId;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            return button(BUTTON_POSITIVE, text, listener);
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            return button(BUTTON_NEGATIVE, text, listener);
        }

        private Builder button(int which, CharSequence text, OnClickListener listener) {
            labels[-1 - which] = text;
            listeners[-1 - which] = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, theme);
            if (title != null) dialog.setTitle(title);
            dialog.message = message;
            dialog.view = view;
            System.arraycopy(labels, 0, dialog.labels, 0, 2);
            System.arraycopy(listeners, 0, dialog.listeners, 0, 2);
            dialog.setCancelable(cancelable);
            if (cancelable) dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
