// Stand-in for frag-nav's controller (not served on Maven Central): one fragment stack per tab in one container, shown and hidden with FragmentManager transactions.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FragNavController {
    private static final String KEY_TAB = "fragnav_current_tab";

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    private final FragmentManager manager;
    private final int containerId;
    private final RootFragmentListener listener;
    private final List<ArrayDeque<Fragment>> stacks = new ArrayList<>();
    private int current;

    private FragNavController(Builder builder) {
        manager = builder.manager;
        containerId = builder.containerId;
        listener = builder.listener;
        int count = Math.max(builder.count, builder.roots.size());
        for (int i = 0; i < count; i++) {
            ArrayDeque<Fragment> stack = new ArrayDeque<>();
            if (i < builder.roots.size()) stack.push(builder.roots.get(i));
            stacks.add(stack);
        }
        current = builder.saved == null ? 0 : builder.saved.getInt(KEY_TAB, 0);
        FragmentTransaction tx = manager.beginTransaction();
        for (Fragment old : manager.getFragments()) {
            if (old.getId() == containerId) tx.remove(old);
        }
        tx.add(containerId, top(current));
        tx.commitNowAllowingStateLoss();
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager manager, int containerId) {
        return new Builder(savedInstanceState, manager, containerId);
    }

    private Fragment top(int index) {
        ArrayDeque<Fragment> stack = stacks.get(index);
        if (stack.isEmpty()) stack.push(listener.getRootFragment(index));
        return stack.peek();
    }

    private void show(FragmentTransaction tx, Fragment fragment) {
        if (fragment.isAdded()) tx.show(fragment);
        else tx.add(containerId, fragment);
    }

    public boolean isRootFragment() {
        return stacks.get(current).size() <= 1;
    }

    public Fragment getCurrentFrag() {
        return stacks.get(current).peek();
    }

    public int getCurrentStackIndex() {
        return current;
    }

    public void switchTab(int index) {
        if (index == current) return;
        FragmentTransaction tx = manager.beginTransaction();
        Fragment shown = getCurrentFrag();
        if (shown != null) tx.hide(shown);
        current = index;
        show(tx, top(index));
        tx.commitNowAllowingStateLoss();
    }

    public void pushFragment(Fragment fragment) {
        pushFragment(fragment, null);
    }

    /**
     * Of the options only allowStateLoss is read; the library also applies the options' transition
     * animations and shared elements.
     */
    public void pushFragment(Fragment fragment, FragNavTransactionOptions options) {
        FragmentTransaction tx = manager.beginTransaction();
        Fragment shown = getCurrentFrag();
        if (shown != null) tx.hide(shown);
        tx.add(containerId, fragment);
        stacks.get(current).push(fragment);
        if (options != null && options.allowStateLoss) tx.commitNowAllowingStateLoss();
        else tx.commitNow();
    }

    public void popFragment() {
        ArrayDeque<Fragment> stack = stacks.get(current);
        if (stack.size() <= 1) return;
        FragmentTransaction tx = manager.beginTransaction();
        tx.remove(stack.pop());
        show(tx, stack.peek());
        tx.commitNowAllowingStateLoss();
    }

    /** Drops every fragment above the current tab's root and shows the root. */
    public void clearStack() {
        ArrayDeque<Fragment> stack = stacks.get(current);
        if (stack.size() <= 1) return;
        FragmentTransaction tx = manager.beginTransaction();
        while (stack.size() > 1) tx.remove(stack.pop());
        show(tx, stack.peek());
        tx.commitNowAllowingStateLoss();
    }

    /**
     * Only the tab index is saved, so after recreation every stack starts again from its root and
     * the constructor removes the old fragments from the container. The library saves and restores
     * each stack as well.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_TAB, current);
    }

    public static final class Builder {
        private final Bundle saved;
        private final FragmentManager manager;
        private final int containerId;
        private List<Fragment> roots = new ArrayList<>();
        private RootFragmentListener listener;
        private int count;

        private Builder(Bundle saved, FragmentManager manager, int containerId) {
            this.saved = saved;
            this.manager = manager;
            this.containerId = containerId;
        }

        public Builder rootFragments(List<Fragment> fragments) {
            roots = fragments;
            return this;
        }

        public Builder rootFragmentListener(RootFragmentListener listener, int count) {
            this.listener = listener;
            this.count = count;
            return this;
        }

        public FragNavController build() {
            return new FragNavController(this);
        }
    }
}
