// Stand-in for AndroidX Fragment's FragmentStatePagerAdapter: each page is a fragment from getItem, added to the pager (its view shows there) and removed when the pager drops it.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager manager;
    private final int behavior;
    private Fragment primary;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public FragmentStatePagerAdapter(FragmentManager fm, int behavior) {
        this.manager = fm;
        this.behavior = behavior;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragment.setMenuVisibility(false);
        if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) fragment.maxState = Lifecycle.State.STARTED;
        else fragment.setUserVisibleHint(false);
        manager.add(fragment, container);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object == primary) primary = null;
        manager.remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment == primary) return;
        if (primary != null) show(primary, false);
        if (fragment != null) show(fragment, true);
        primary = fragment;
    }

    private void show(Fragment fragment, boolean shown) {
        fragment.setMenuVisibility(shown);
        if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            fragment.maxState = shown ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED;
            fragment.moveTo(manager.getState());
        } else {
            fragment.setUserVisibleHint(shown);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
