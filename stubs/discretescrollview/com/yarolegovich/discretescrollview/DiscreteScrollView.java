/*
 * Horizontal picker list that settles on one centred item, as the preset editor's pickers use it.
 * The library the code was written against (com.yarolegovich:discrete-scrollview) is not served
 * by Maven Central, so this plain RecyclerView with a snap helper gives the members its callers
 * use: the fling and transition settings, and listeners told when a scroll starts and when it
 * settles on an item. As the library's, it takes the width it is given, keeps its current item
 * centred (the first one until another is scrolled to; the end items get room to reach the
 * centre) and a tap that smooth-scrolls to the item already centred settles on it at once.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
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
    // Items are measured without the end items' room (an item decoration), which a plain
    // LinearSnapHelper would count as part of them.
    private final CentreSnapHelper snapHelper = new CentreSnapHelper();
    private int currentPosition;

    private final class CentreSnapHelper extends LinearSnapHelper {
        @Override
        public int[] calculateDistanceToFinalSnap(@NonNull LayoutManager layoutManager, @NonNull View item) {
            return new int[] {offCentre(item), 0};
        }

        @Override
        public View findSnapView(LayoutManager layoutManager) {
            View centred = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (centred == null || Math.abs(offCentre(child)) < Math.abs(offCentre(centred))) centred = child;
            }
            return centred;
        }

        @Override
        protected SmoothScroller createScroller(@NonNull LayoutManager layoutManager) {
            return super.createScroller(layoutManager);
        }
    }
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
        // Room before the first item and after the last one, so that either can sit centred.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View item, @NonNull RecyclerView parent, @NonNull State state) {
                int position = parent.getChildAdapterPosition(item);
                item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int room = Math.max(0, (getWidth() - item.getMeasuredWidth()) / 2);
                outRect.set(position == 0 ? room : 0, 0, position == state.getItemCount() - 1 ? room : 0, 0);
            }
        });
    }

    private int offCentre(View item) {
        return (item.getLeft() + item.getRight() - getWidth()) / 2;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.AT_MOST) {
            widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View current = getLayoutManager().findViewByPosition(currentPosition);
        if (current != null && getScrollState() == SCROLL_STATE_IDLE && offCentre(current) != 0) {
            scrollBy(offCentre(current), 0);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        currentPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void smoothScrollToPosition(int position) {
        View item = getLayoutManager().findViewByPosition(position);
        if (item != null && offCentre(item) == 0) {
            for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                listener.onScrollEnd(getChildViewHolder(item), position);
            }
            return;
        }
        SmoothScroller scroller = snapHelper.createScroller(getLayoutManager());
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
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
                currentPosition = position;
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
