/*
 * View binding of layout activity_edit_ai (the AI edit screen), built by EditAIActivity from the
 * views it found. Written from its callers. The callers name some views differently; those names
 * are kept as second fields for the same views: dropdownBackdrop, expandContent and
 * collapsibleFooter are viewDropdownOutside; btnMake is tvMake; dropdownLabel and toggleText are
 * tvDuration; dropdownContainer and collapsibleContent are rvDuration; resolutionSelector and
 * expandButton are tvResolution; resolutionListLayout and expandPanel are rvResolution.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.TitleBarBinding;

public final class EditAiBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clEditAi;
    public final ConstraintLayout clSectionAudio;
    public final ConstraintLayout clSectionResolution;
    public final ConstraintLayout clSectionVideo;
    public final Guideline guidelineCenter;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final RecyclerView rvAiAudio;
    public final RecyclerView rvAiVideo;
    public final RecyclerView rvDuration;
    public final RecyclerView rvResolution;
    public final NestedScrollView svEditAi;
    public final TitleBarBinding titleBar;
    public final TextView tvDuration;
    public final TextView tvMake;
    public final TextView tvResolution;
    public final View viewDropdownOutside;
    public final View viewDummyBottom;

    public final View dropdownBackdrop;
    public final View expandContent;
    public final View collapsibleFooter;
    public final TextView btnMake;
    public final TextView dropdownLabel;
    public final TextView toggleText;
    public final RecyclerView dropdownContainer;
    public final RecyclerView collapsibleContent;
    public final TextView resolutionSelector;
    public final TextView expandButton;
    public final RecyclerView resolutionListLayout;
    public final RecyclerView expandPanel;

    public EditAiBinding(ConstraintLayout root, ConstraintLayout clEditAi, ConstraintLayout clSectionAudio,
            ConstraintLayout clSectionResolution, ConstraintLayout clSectionVideo, Guideline guidelineCenter,
            Guideline guidelineLeft, Guideline guidelineRight, RecyclerView rvAiAudio, RecyclerView rvAiVideo,
            RecyclerView rvDuration, RecyclerView rvResolution, NestedScrollView svEditAi, TitleBarBinding titleBar,
            TextView tvDuration, TextView tvMake, TextView tvResolution, View viewDropdownOutside, View viewDummyBottom) {
        this.root = root;
        this.clEditAi = clEditAi;
        this.clSectionAudio = clSectionAudio;
        this.clSectionResolution = clSectionResolution;
        this.clSectionVideo = clSectionVideo;
        this.guidelineCenter = guidelineCenter;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.rvAiAudio = rvAiAudio;
        this.rvAiVideo = rvAiVideo;
        this.rvDuration = rvDuration;
        this.rvResolution = rvResolution;
        this.svEditAi = svEditAi;
        this.titleBar = titleBar;
        this.tvDuration = tvDuration;
        this.tvMake = tvMake;
        this.tvResolution = tvResolution;
        this.viewDropdownOutside = viewDropdownOutside;
        this.viewDummyBottom = viewDummyBottom;
        dropdownBackdrop = viewDropdownOutside;
        expandContent = viewDropdownOutside;
        collapsibleFooter = viewDropdownOutside;
        btnMake = tvMake;
        dropdownLabel = tvDuration;
        toggleText = tvDuration;
        dropdownContainer = rvDuration;
        collapsibleContent = rvDuration;
        resolutionSelector = tvResolution;
        expandButton = tvResolution;
        resolutionListLayout = rvResolution;
        expandPanel = rvResolution;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
