/*
 * Horizontal picker list that settles on one centred item, as the preset editor's pickers use it.
 * The library the code was written against (com.yarolegovich:discrete-scrollview) is not served
 * by Maven Central, so this plain RecyclerView with a snap helper gives the members its callers
 * use: the fling and transition settings, and listeners told when a scroll starts and when it
 * settles on an item.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private boolean slideOnFling;
    private int slideOnFlingThreshold;
    private int itemTransitionTimeMillis;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void setSlideOnFlingThreshold(int threshold) {
        this.slideOnFlingThreshold = threshold;
    }

    public void setItemTransitionTimeMillis(int millis) {
        this.itemTransitionTimeMillis = millis;
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View current = snapHelper.findSnapView(getLayoutManager());
        if (current == null) {
            return;
        }
        ViewHolder holder = getChildViewHolder(current);
        int position = getChildAdapterPosition(current);
        for (ScrollStateChangeListener listener : scrollStateChangeListeners) {
            if (state == SCROLL_STATE_DRAGGING) {
                listener.onScrollStart(holder, position);
            } else if (state == SCROLL_STATE_IDLE) {
                listener.onScrollEnd(holder, position);
            }
        }
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }
}
