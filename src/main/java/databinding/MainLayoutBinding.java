/*
 * View binding of layout main_layout (included as mainLayout in activity_main): the header video
 * pager with its title bar, indicators and progress, and the sliding panel with the content list.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import holder.LayoutHolder;

public final class MainLayoutBinding {
    public final SlidingUpPanelLayout root;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout mainPanelProgressLayout;
    public final Guideline guidelineLeft;
    public final LayoutHolder titleLayout;
    public final NoContentsBinding noContentsLayout;
    public final RecyclerView contentList;
    public final SlidingUpPanelLayout slidingPanel;
    public final IndicatorLayoutBinding videoIndicatorBinding;
    public final VideoProgressLayoutBinding videoProgressBinding;
    public final ViewPager2 headerPager;

    public MainLayoutBinding(SlidingUpPanelLayout root, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
            ConstraintLayout mainPanelProgressLayout, Guideline guidelineLeft, LayoutHolder titleLayout,
            NoContentsBinding noContentsLayout, RecyclerView contentList, SlidingUpPanelLayout slidingPanel,
            IndicatorLayoutBinding videoIndicatorBinding, VideoProgressLayoutBinding videoProgressBinding,
            ViewPager2 headerPager) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.mainPanelProgressLayout = mainPanelProgressLayout;
        this.guidelineLeft = guidelineLeft;
        this.titleLayout = titleLayout;
        this.noContentsLayout = noContentsLayout;
        this.contentList = contentList;
        this.slidingPanel = slidingPanel;
        this.videoIndicatorBinding = videoIndicatorBinding;
        this.videoProgressBinding = videoProgressBinding;
        this.headerPager = headerPager;
    }
}
