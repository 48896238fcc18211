// Stand-in for AndroidX ViewPager: holds the adapter's pages around the current one side by side, scrolled to show the current page;
// a horizontal drag past the touch slop turns one page on release, and changes are immediate (no animation).
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Unlike the library, this stub never calls onPageScrollStateChanged. Its pages also stay still
 * while a finger drags, where the library moves them with the finger and reports fractional
 * onPageScrolled offsets.
 */
public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        /** position is the page's offset from the current page: 0 shown, -1 one to the left, 1 one to the right. */
        void transformPage(View page, float position);
    }

    private static final class Item {
        final Object object;
        int position;

        Item(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    private PagerAdapter adapter;
    private int current;
    private boolean firstLayout = true;
    private final List<Item> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PageTransformer transformer;
    private float downX, downY;
    private boolean dragging;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            for (Item item : items) this.adapter.destroyItem(this, item.position, item.object);
            items.clear();
        }
        this.adapter = adapter;
        current = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, false);
    }

    private void setCurrentItemInternal(int item, boolean always) {
        if (adapter == null || adapter.getCount() <= 0) return;
        if (!always && current == item && !items.isEmpty()) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean selected = current != item;
        current = item;
        populate();
        if (selected) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
        }
        scrollToCurrent();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // reverseDrawingOrder is ignored here; the library uses it to draw the pages in reverse
        // order. Pages also get whole-number positions only, where the library passes fractions
        // while they scroll.
        this.transformer = transformer;
        transformPages();
    }

    /** Re-reads the adapter: pages reported POSITION_NONE are dropped, moved ones renumbered, then the window is refilled. */
    private void dataSetChanged() {
        int count = adapter.getCount();
        int newCurrent = current;
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item item = it.next();
            int position = adapter.getItemPosition(item.object);
            if (position == PagerAdapter.POSITION_UNCHANGED) continue;
            if (position == PagerAdapter.POSITION_NONE) {
                it.remove();
                adapter.destroyItem(this, item.position, item.object);
                if (item.position == current) newCurrent = Math.max(0, Math.min(current, count - 1));
            } else if (position != item.position) {
                if (item.position == current) newCurrent = position;
                item.position = position;
            }
        }
        if (count > 0) {
            setCurrentItemInternal(newCurrent, true);
        } else {
            current = 0;
            populate();
        }
    }

    /** Keeps exactly the current page and its neighbours. */
    private void populate() {
        if (adapter == null) return;
        // A count that changed without notifyDataSetChanged is used as it stands; the library
        // throws IllegalStateException in that case.
        int count = adapter.getCount();
        int start = Math.max(0, current - 1), end = Math.min(count - 1, current + 1);
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item item = it.next();
            if (item.position < start || item.position > end) {
                it.remove();
                adapter.destroyItem(this, item.position, item.object);
            }
        }
        for (int position = start; position <= end; position++) {
            if (itemAt(position) == null) items.add(new Item(adapter.instantiateItem(this, position), position));
        }
        transformPages();
        requestLayout();
    }

    private Item itemAt(int position) {
        for (Item item : items) {
            if (item.position == position) return item;
        }
        return null;
    }

    private Item itemFor(View child) {
        for (Item item : items) {
            if (adapter.isViewFromObject(child, item.object)) return item;
        }
        return null;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void scrollToCurrent() {
        scrollTo(current * pageWidth(), 0);
        transformPages();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageScrolled(current, 0f, 0);
    }

    private void transformPages() {
        if (transformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            Item item = itemFor(getChildAt(i));
            if (item != null) transformer.transformPage(getChildAt(i), item.position - current);
        }
    }

    /** Takes a horizontal drag from the pages once it passes the touch slop; a tap stays with the page. */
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

    /** On release a drag to the left shows the next page, to the right the previous one, through setCurrentItem. */
    private void drag(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(event.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
                // Any drag past the slop turns the page. The library instead judges by drag
                // distance and fling speed, so it can snap back on a short slow drag.
                if (dragging) setCurrentItem(current + (dx < 0 ? 1 : -1));
                // fall through
            default:
                dragging = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /** Page n sits n page widths to the right; the pager scrolls to the current one. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = pageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Item item = itemFor(child);
            int left = getPaddingLeft() + (item == null ? 0 : item.position) * width;
            child.layout(left, getPaddingTop(), left + width, getPaddingTop() + child.getMeasuredHeight());
        }
        boolean first = firstLayout;
        firstLayout = false;
        if (first && !items.isEmpty()) {
            scrollToCurrent();
        } else {
            scrollTo(current * width, 0);
            transformPages();
        }
    }
}
