// Stand-in for AndroidX RecyclerView: a ViewGroup holding one bound holder view per adapter item, laid out as a list or grid by its
// layout manager; a drag scrolls it along the layout's direction between its ends (no fling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, this stub creates and binds a view for every item at once rather than only
 * for the visible ones. It keeps holders by position instead of recycling them, and it lays out
 * and scrolls its children itself rather than handing that to the layout manager.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layout;
    private final List<ViewHolder> holders = new ArrayList<>();
    private float last;
    private boolean dragging;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        rebuild();
    }

    /** Changes show at once: the animator is not run. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /** Creates or reuses a holder per item, binds it and shows its view; nothing shows without a layout manager. */
    @SuppressWarnings("unchecked")
    private void rebuild() {
        int count = adapter == null || layout == null ? 0 : adapter.getItemCount();
        removeAllViews();
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) holders.add(adapter.onCreateViewHolder(this, 0));
            adapter.onBindViewHolder(holders.get(i), i);
            addView(holders.get(i).itemView);
        }
        holders.subList(count, holders.size()).clear();
    }

    private boolean vertical() {
        return layout == null || layout.orientation == VERTICAL;
    }

    private int span() {
        return layout == null ? 1 : Math.max(1, layout.spanCount);
    }

    /** Like the library: along the scrolling axis match_parent takes the parent's size and mode, wrap_content is unbounded. */
    private static int childSpec(int size, int mode, int dimension, boolean scrolls) {
        if (dimension >= 0) return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        if (mode == MeasureSpec.UNSPECIFIED || scrolls && dimension == LayoutParams.WRAP_CONTENT) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        int childMode = dimension == LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : scrolls ? mode : MeasureSpec.EXACTLY;
        return MeasureSpec.makeMeasureSpec(Math.max(0, size), childMode);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean vertical = vertical();
        int crossSpec = vertical ? widthMeasureSpec : heightMeasureSpec;
        int mainSpec = vertical ? heightMeasureSpec : widthMeasureSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int cell = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / span();
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int cross = childSpec(cell - crossMargins, MeasureSpec.getMode(crossSpec), vertical ? lp.width : lp.height, false);
            int main = childSpec(MeasureSpec.getSize(mainSpec) - mainPadding - mainMargins, MeasureSpec.getMode(mainSpec), vertical ? lp.height : lp.width, true);
            if (vertical) child.measure(cross, main);
            else child.measure(main, cross);
            widest = Math.max(widest, (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossMargins);
        }
        int main = resolveSize(arrange(cell, false) + mainPadding, mainSpec);
        int cross = resolveSize(widest * Math.min(span(), Math.max(1, getChildCount())) + crossPadding, crossSpec);
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange((vertical() ? r - l - getPaddingLeft() - getPaddingRight() : b - t - getPaddingTop() - getPaddingBottom()) / span(), true);
        scrollAlong(0);
    }

    /** Takes a drag along the scrolling axis from the items once it passes the touch slop; a tap stays with the item. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        drag(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        return true;
    }

    private void drag(MotionEvent event) {
        float at = vertical() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last = at;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.abs(at - last) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragging) {
                    scrollAlong((int) (last - at));
                    last = at;
                }
                break;
            default:
                dragging = false;
        }
    }

    /** Moves the content by delta along the scrolling axis, kept between its start and its end. */
    private void scrollAlong(int delta) {
        boolean vertical = vertical();
        int padding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int end = Math.max(0, arrange(0, false) + padding - (vertical ? getHeight() : getWidth()));
        int offset = Math.max(0, Math.min((vertical ? getScrollY() : getScrollX()) + delta, end));
        // The offset is kept on the view itself, so getScrollX and getScrollY report it. The
        // library's RecyclerView keeps those at zero and moves the children instead.
        scrollTo(vertical ? 0 : offset, vertical ? offset : 0);
    }

    /** Items fill rows of span cells (one for a list), row after row along the scrolling axis; returns the rows' total length. */
    private int arrange(int cell, boolean place) {
        boolean vertical = vertical();
        int main = 0, row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cross = (i % span()) * cell;
            int x = getPaddingLeft() + (vertical ? cross : main) + lp.leftMargin;
            int y = getPaddingTop() + (vertical ? main : cross) + lp.topMargin;
            if (place) child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            row = Math.max(row, vertical ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                    : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            if (i % span() == span() - 1 || i == getChildCount() - 1) {
                main += row;
                row = 0;
            }
        }
        return main;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /** Orientation and cells per row; LinearLayoutManager and GridLayoutManager set them. */
    public abstract static class LayoutManager {
        int orientation = VERTICAL;
        int spanCount = 1;
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        /**
         * A null itemView is accepted here; the library's ViewHolder throws
         * IllegalArgumentException for it.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Every change notice rebinds all items. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * The same observer can be registered twice here and then gets each notice twice. The
         * library throws IllegalStateException for a repeated registration, and also for
         * unregistering an observer that was never registered.
         */
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) observer.onChanged();
        }
    }
}
