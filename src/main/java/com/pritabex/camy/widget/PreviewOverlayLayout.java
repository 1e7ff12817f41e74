/*
 * Hosts an overlay over the preview that can show a dialog card, a progress panel, or both, and
 * hides the whole overlay only when neither is visible. The static showDialog$default and
 * showAutoHideDialog$default fill the shared binding, store callbacks and the new priority, and
 * return without doing anything when PriorityUtils.rank of the requested priority is below the
 * rank of the stored one. A button press or long press calls the handler's own callback, hides the
 * dialog, reports the "do not show again" toggle to dismissListener, clears every stored callback
 * and sets priority back to 6. Auto-hide dialogs start a Timer with an OverlayHideTask, and every
 * later show cancels that timer first.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pritabex.camy.R;

import common.PriorityUtils;

import com.pritabex.camy.databinding.PreviewOverlayBinding;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.preview.listeners.OverlayAltLongClickListener;
import app.preview.listeners.OverlayHideTask;
import app.preview.listeners.OverlayLongClickListener;


import androidx.viewbinding.ViewBindings;

public final class PreviewOverlayLayout extends ConstraintLayout {

    /**
     * Built once in the constructor. It holds every child view that the other methods change.
     */
    public final PreviewOverlayBinding binding;
    /**
     * Both show methods read this value to decide whether a new dialog may replace the current
     * one. The constructor and every dismissal set it back to 6.
     */
    public int priority;
    public static final int NO_PRIORITY = 0;

    /**
     * Caches the last angle so setRotationAngle can skip setRotation when the value has not
     * changed.
     */
    public float rotationAngle;
    /**
     * Non-null only while an auto-hide dialog's timer is pending. cancelHideTimer stops it and
     * sets the field back to null.
     */
    public Timer hideTimer;
    /**
     * This and the next three callbacks are stored by showDialog$default and nulled by
     * clearListeners. The handlers receive the callback to run as an argument.
     */
    public Function1<? super View, Unit> leftClickListener;
    public Function1<? super View, Unit> rightClickListener;
    public Function1<? super View, Boolean> leftLongClickListener;
    public Function1<? super View, Boolean> rightLongClickListener;
    /**
     * Receives the "do not show again" selected state when a button or accepted long press
     * dismisses the dialog.
     */
    public Function1<? super Boolean, Unit> dismissListener;

    public PreviewOverlayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    /**
     * Inflates the overlay, binds its required children and wires the button listeners. It throws
     * if any required child is absent from the layout.
     */
    public PreviewOverlayLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated with attachToRoot false and then added by hand, so root is the
        // inflated view itself and can be cast for the binding.
        View root = inflater.inflate(R.layout.layout_preview_overlay, this, false);
        addView(root);

        // 필수 View를 찾지 못하면 해당 ID 이름으로 예외를 던진다
        int missingId;
        // missingId is set just before each lookup. When any lookup breaks out of the block, it
        // still holds the ID that failed, and the code after the block reports it.
        findViews:
        {
            missingId = R.id.cl_bottom_buttons;
            ConstraintLayout bottomButtons = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_bottom_buttons);
            if (bottomButtons == null) break findViews;
            missingId = R.id.cl_dialog;
            ConstraintLayout dialog = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_dialog);
            if (dialog == null) break findViews;
            missingId = R.id.cl_dialog_body;
            ConstraintLayout dialogBody = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_dialog_body);
            if (dialogBody == null) break findViews;
            missingId = R.id.cl_do_not_show_again;
            ConstraintLayout doNotShowAgain = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_do_not_show_again);
            if (doNotShowAgain == null) break findViews;
            missingId = R.id.cl_progress;
            ConstraintLayout progress = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_progress);
            if (progress == null) break findViews;
            missingId = R.id.cl_title_text;
            ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_title_text);
            if (titleLayout == null) break findViews;
            missingId = R.id.guideline_buttons_left;
            Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline_buttons_left);
            if (guidelineLeft == null) break findViews;
            missingId = R.id.guideline_buttons_right;
            Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline_buttons_right);
            if (guidelineRight == null) break findViews;
            missingId = R.id.iv_do_not_show_again_checkbox;
            ImageView doNotShowAgainCheckbox = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_do_not_show_again_checkbox);
            if (doNotShowAgainCheckbox == null) break findViews;
            missingId = R.id.iv_top_icon;
            ImageView topIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_top_icon);
            if (topIcon == null) break findViews;
            missingId = R.id.pb_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pb_progress);
            if (progressBar == null) break findViews;
            missingId = R.id.rotate_layout_wrapper;
            RotatableLayout rotateLayoutWrapper = (RotatableLayout) ViewBindings.findChildViewById(root, R.id.rotate_layout_wrapper);
            if (rotateLayoutWrapper == null) break findViews;
            missingId = R.id.tv_content;
            TextView contentText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_content);
            if (contentText == null) break findViews;
            missingId = R.id.tv_content_sub;
            TextView contentSubText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_content_sub);
            if (contentSubText == null) break findViews;
            missingId = R.id.tv_do_not_show_again_checkbox;
            TextView doNotShowAgainText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_do_not_show_again_checkbox);
            if (doNotShowAgainText == null) break findViews;
            missingId = R.id.tv_left_button;
            TextView leftButton = (TextView) ViewBindings.findChildViewById(root, R.id.tv_left_button);
            if (leftButton == null) break findViews;
            missingId = R.id.tv_progress_main_text;
            TextView progressMainText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_progress_main_text);
            if (progressMainText == null) break findViews;
            missingId = R.id.tv_progress_sub_text;
            TextView progressSubText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_progress_sub_text);
            if (progressSubText == null) break findViews;
            missingId = R.id.tv_right_button;
            TextView rightButton = (TextView) ViewBindings.findChildViewById(root, R.id.tv_right_button);
            if (rightButton == null) break findViews;
            missingId = R.id.tv_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title_text);
            if (titleText == null) break findViews;
            missingId = R.id.view_title_divider;
            View titleDivider = ViewBindings.findChildViewById(root, R.id.view_title_divider);
            if (titleDivider == null) break findViews;

            // Every child was found, so the binding is built from them. The toggle, left button
            // and right button listeners below all refer back to this layout.
            this.binding = new PreviewOverlayBinding((ConstraintLayout) root, bottomButtons, dialog, dialogBody,
                    doNotShowAgain, progress, titleLayout, guidelineLeft, guidelineRight, doNotShowAgainCheckbox,
                    topIcon, progressBar, rotateLayoutWrapper, contentText, contentSubText, doNotShowAgainText,
                    leftButton, progressMainText, progressSubText, rightButton, titleText, titleDivider);
            // 6: 다이얼로그 미표시 상태의 우선순위
            priority = 6;

            // "do not show again"
            this.binding.doNotShowAgain.setOnClickListener(view -> view.setSelected(!view.isSelected()));

            // 왼쪽 버튼
            // The click is forwarded together with leftClickListener, so the layout decides what the
            // tap does.
            leftButton.setOnClickListener(view -> handleButtonClick(view, leftClickListener));
            // The long-press listeners receive this layout so they can reach the stored callbacks
            // and handleLongClick.
            leftButton.setOnLongClickListener(new OverlayLongClickListener(this));

            // 오른쪽 버튼
            this.binding.rightButton.setOnClickListener(view -> handleButtonClick(view, rightClickListener));
            this.binding.rightButton.setOnLongClickListener(new OverlayAltLongClickListener(this));
            // Returning here skips the exception below, which runs only after a failed lookup.
            return;
        }
        // Turns the failed ID into its resource name, for example a missing tv_content yields a
        // message ending in that name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns null for both a null and an empty text. For example "" gives null and "50%" gives
     * "50%", so callers check only for null.
     */
    public final String getProgressSubText() {
        CharSequence text = this.binding.progressSubText.getText();
        String str = null;
        if (text != null) {
            if (text.length() == 0) {
                text = null;
            }
            if (text != null) {
                str = text.toString();
            }
        }
        return str;
    }

    public final float getRotationAngle() { return this.rotationAngle; }

    public final void setProgressSubText(String value) {
        // Ignored unless the progress panel is VISIBLE, so sub text cannot be set ahead of showing
        // progress.
        if (!isProgressShowing()) return;

        TextView textView = this.binding.progressSubText;
        boolean hasText = true;
        if (value == null || value.length() == 0) hasText = false;
        // 0 is View.VISIBLE and 8 is View.GONE. A null or empty value collapses the sub text view
        // but still clears its text below.
        textView.setVisibility(hasText ? 0 : 8);
        this.binding.progressSubText.setText(value);
    }

    public final void setRotationAngle(float value) {
        // Uses exact float equality. The wrapper is only rotated on a real change, while the field
        // is always stored.
        boolean unchanged = value == this.rotationAngle;
        if (!unchanged) {
            this.binding.rotateLayoutWrapper.setRotation(value);
        }

        this.rotationAngle = value;
    }

    /**
     * 버튼 클릭 이벤트를 처리한다.
     * 다이얼로그를 숨기고 dismissListener 호출 후 리스너를 해제한다.
     * @param view 클릭된 View
     * @param clickListener 고유 OnClickListener
     */
    public final void handleButtonClick(View view, Function1<? super View, Unit> clickListener) {
        // The button's own callback runs first, while the dialog is still visible and all stored
        // callbacks are intact.
        if (clickListener != null) {
            clickListener.invoke(view);
        }
        this.binding.dialog.setVisibility(View.GONE);

        // Reads the toggle before anything resets it. The next show call sets it back to
        // unselected.
        final boolean checked = this.binding.doNotShowAgain.isSelected();
        // Copies the callback to a local before running it, then clearListeners nulls the field.
        final Function1<? super Boolean, Unit> listener = this.dismissListener;
        if (listener != null) {
            listener.invoke(checked);
        }

        clearListeners();
        // Hides the whole overlay only when the progress panel is not also visible.
        hideIfIdle();
        // Sets priority back to the constructor's value, so the next show is compared against that
        // baseline.
        this.priority = 6;
    }

    /**
     * 버튼 LongClick 처리용
     * @param view 클릭된 View
     * @param clickListener 고유 Listener
     * @return clickListener의 결과, 결과가 없으면 false
     */
    public final boolean handleLongClick(View view, Function1<? super View, Boolean> clickListener) {
        // With no callback, or a null result, the method returns false and leaves the dialog,
        // callbacks and priority untouched.
        Boolean result = clickListener != null ? clickListener.invoke(view) : null;
        if (result == null) return false;

        // When the callback returns a value, the same dismissal path as handleButtonClick runs and
        // that value is returned.
        final boolean resultValue = result.booleanValue();
        this.binding.dialog.setVisibility(View.GONE);

        final boolean checked = this.binding.doNotShowAgain.isSelected();
        final Function1<? super Boolean, Unit> listener = this.dismissListener;
        if (listener != null) {
            listener.invoke(checked);
        }

        clearListeners();
        hideIfIdle();
        this.priority = 6;

        return resultValue;
    }

    public final void hideProgress() {
        // Hides the progress panel, then hides the overlay too if no dialog is showing.
        this.binding.progress.setVisibility(View.GONE);
        hideIfIdle();
    }

    public final void hideIfIdle() {
        // Only VISIBLE counts as showing, so an INVISIBLE dialog or progress panel does not keep
        // the overlay up.
        final boolean isPopupShowing = this.binding.dialog.getVisibility() == View.VISIBLE;
        if (isPopupShowing) return;

        final boolean isProgressShowing = this.binding.progress.getVisibility() == View.VISIBLE;
        if (isProgressShowing) return;

        setVisibility(View.GONE);
    }

    public final void clearListeners() {
        this.leftClickListener = null;
        this.rightClickListener = null;
        this.leftLongClickListener = null;
        this.rightLongClickListener = null;
        this.dismissListener = null;
    }

    public final void cancelHideTimer() {
        // cancel stops the pending task and purge drops cancelled tasks. Nulling the field makes
        // repeated calls do nothing.
        if (this.hideTimer != null) { this.hideTimer.cancel(); }
        if (this.hideTimer != null) { this.hideTimer.purge(); }
        this.hideTimer = null;
    }

    public final boolean isProgressShowing() {
        return this.binding.progress.getVisibility() == View.VISIBLE;
    }

    /**
     * Follows the Kotlin default-argument pattern: each set bit in defaultMask replaces the
     * matching parameter with its default, and bit 2 (contentText) has none. For example, a mask
     * of 17 sets title to null and takes the right button text from common_confirm.
     */
    public static void showDialog$default(PreviewOverlayLayout previewOverlayLayout, String title, String contentText, boolean hasDoNotShowAgain, String subText, String rightButtonText, int priority, Function1 leftClickListener, Function1 rightClickListener, Function1 leftLongClickListener, Function1 rightLongClickListener, Function1 dismissListener, int defaultMask) {
        if ((defaultMask & 1) != 0) { title = null; }
        if ((defaultMask & 4) != 0) { hasDoNotShowAgain = false; }
        if ((defaultMask & 8) != 0) { subText = null; }
        if ((defaultMask & 16) != 0) {
            rightButtonText = previewOverlayLayout.getContext().getString(R.string.common_confirm);
        }
        if ((defaultMask & 32) != 0) { priority = 3; }
        if ((defaultMask & 64) != 0) { leftClickListener = null; }
        if ((defaultMask & 128) != 0) { rightClickListener = null; }
        if ((defaultMask & 256) != 0) { leftLongClickListener = null; }
        if ((defaultMask & 512) != 0) { rightLongClickListener = null; }
        if ((defaultMask & 1024) != 0) { dismissListener = null; }

        int paddingBottom;
        // A lower rank returns before any view or field changes, while an equal or higher rank
        // replaces the current dialog.
        if (PriorityUtils.rank(priority) < PriorityUtils.rank(previewOverlayLayout.priority)) return;
        // 우선순위 1, 2는 진행 표시를 숨긴다
        if (priority == 1 || priority == 2) { previewOverlayLayout.hideProgress(); }

        // 0: 타이틀 있음, 1: 타이틀 없음
        final int TITLE_TYPE_LAYOUT = title != null && title.length() != 0 ? 0 : 1;

        // Start and end padding keep the body's current values, and only top and bottom are
        // recalculated.
        final int paddingLeft = previewOverlayLayout.binding.dialogBody.getPaddingStart();
        final int paddingRight = previewOverlayLayout.binding.dialogBody.getPaddingEnd();
        // With a null or empty title, both top and bottom use the no_title dimension and the title
        // views are hidden below.
        final int paddingTop = TITLE_TYPE_LAYOUT == 0 ? previewOverlayLayout.getResources().getDimensionPixelSize(R.dimen.cmy_common_dialog_padding_top) : previewOverlayLayout.getResources().getDimensionPixelSize(R.dimen.cmy_common_dialog_padding_top_bottom_no_title);
        if (TITLE_TYPE_LAYOUT == 0) {
            paddingBottom = previewOverlayLayout.getResources().getDimensionPixelSize(R.dimen.cmy_common_dialog_padding_bottom);
        } else {
            paddingBottom = previewOverlayLayout.getResources().getDimensionPixelSize(R.dimen.cmy_common_dialog_padding_top_bottom_no_title);
        }

        // The "do not show again" row overrides the bottom padding whether or not there is a
        // title.
        if (hasDoNotShowAgain) {
            paddingBottom = previewOverlayLayout.getResources().getDimensionPixelSize(R.dimen.cmy_common_dialog_padding_bottom_do_not_show_again);
        }
        previewOverlayLayout.binding.dialogBody.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // A minimum height is set on every show because the auto-hide variant sets a different,
        // simpler minimum.
        previewOverlayLayout.binding.dialogBody.setMinimumHeight(previewOverlayLayout.getResources().getDimensionPixelSize(R.dimen.cmy_common_dialog_body_min_height));

        int visibleFlag = (TITLE_TYPE_LAYOUT == 0) ? View.VISIBLE : View.GONE;
        previewOverlayLayout.binding.titleLayout.setVisibility(visibleFlag);
        previewOverlayLayout.binding.titleText.setVisibility(visibleFlag);
        previewOverlayLayout.binding.titleDivider.setVisibility(visibleFlag);

        previewOverlayLayout.binding.titleText.setText(title);
        previewOverlayLayout.binding.topIcon.setVisibility(View.GONE);
        previewOverlayLayout.binding.contentText.setText(contentText);
        previewOverlayLayout.binding.doNotShowAgain.setVisibility(hasDoNotShowAgain ? View.VISIBLE : View.GONE);
        // Clears any selection left by an earlier dialog, so dismissListener only reports a choice
        // made in this one.
        previewOverlayLayout.binding.doNotShowAgain.setSelected(false);
        // The auto-hide variant hides the buttons, right button and icon, so this method makes
        // them visible or hidden again explicitly.
        previewOverlayLayout.binding.bottomButtons.setVisibility(View.VISIBLE);

        final String textSub = subText;
        final boolean textSubEmpty = (textSub == null || textSub.length() == 0);
        previewOverlayLayout.binding.contentSubText.setText(textSub);
        previewOverlayLayout.binding.contentSubText.setVisibility(textSubEmpty ? View.GONE : View.VISIBLE);

        previewOverlayLayout.binding.rightButton.setText(rightButtonText);
        previewOverlayLayout.binding.rightButton.setVisibility(View.VISIBLE);
        // The left button as the layout has it, whatever an earlier popup made of it.
        previewOverlayLayout.binding.leftButton.setText(R.string.common_cancel);
        previewOverlayLayout.binding.leftButton.setVisibility(View.VISIBLE);

        previewOverlayLayout.leftClickListener = leftClickListener;
        previewOverlayLayout.rightClickListener = rightClickListener;
        previewOverlayLayout.leftLongClickListener = leftLongClickListener;
        previewOverlayLayout.rightLongClickListener = rightLongClickListener;
        previewOverlayLayout.dismissListener = dismissListener;
        // Cancels any timer left by an earlier auto-hide dialog, so its pending task cannot run
        // while this dialog is shown.
        previewOverlayLayout.cancelHideTimer();
        // Raised over the panels it interrupts (the preset list is brought to the front when it
        // opens), so the card is seen and its buttons take the finger.
        previewOverlayLayout.bringToFront();
        previewOverlayLayout.binding.dialog.setVisibility(View.VISIBLE);
        previewOverlayLayout.setVisibility(View.VISIBLE);
        // Priority is stored only after the dialog is shown, so later shows are compared against
        // this dialog's priority.
        previewOverlayLayout.priority = priority;
    }

    /**
     * Bits 2, 8 and 16 in defaultMask default hasIcon, priority and dismissListener. contentText
     * and hideDelay always come from the caller.
     */
    public static void showAutoHideDialog$default(PreviewOverlayLayout previewOverlayLayout, String contentText, boolean hasIcon, long hideDelay, int priority, Function1 dismissListener, int defaultMask) {
        if ((defaultMask & 2) != 0) { hasIcon = false; }
        if ((defaultMask & 8) != 0) { priority = 4; }
        if ((defaultMask & 16) != 0) { dismissListener = null; }

        if (PriorityUtils.rank(priority) < PriorityUtils.rank(previewOverlayLayout.priority)) return;
        // 우선순위 1, 2는 진행 표시를 숨긴다
        if (priority == 1 || priority == 2) { previewOverlayLayout.hideProgress(); }

        final int paddingLeft = previewOverlayLayout.binding.dialogBody.getPaddingStart();
        // Top and bottom padding are equal here: the icon dimension when hasIcon is true,
        // otherwise the no_title dimension.
        final int paddingTopBottom = hasIcon ? R.dimen.cmy_common_dialog_padding_top_bottom_with_icon : R.dimen.cmy_common_dialog_padding_top_bottom_no_title;
        final int paddingTop = previewOverlayLayout.getResources().getDimensionPixelSize(paddingTopBottom);
        final int paddingRight = previewOverlayLayout.binding.dialogBody.getPaddingEnd();
        previewOverlayLayout.binding.dialogBody.setPadding(paddingLeft, paddingTop, paddingRight, paddingTop);
        previewOverlayLayout.binding.dialogBody.setMinimumHeight(previewOverlayLayout.getResources().getDimensionPixelSize(R.dimen.cmy_common_dialog_body_simple_min_height));

        final int hideFlag = View.GONE;
        previewOverlayLayout.binding.titleLayout.setVisibility(hideFlag);
        previewOverlayLayout.binding.titleText.setVisibility(hideFlag);
        previewOverlayLayout.binding.titleDivider.setVisibility(hideFlag);

        previewOverlayLayout.binding.topIcon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        previewOverlayLayout.binding.contentText.setText(contentText);
        previewOverlayLayout.binding.doNotShowAgain.setVisibility(hideFlag);
        // Selection is reset even though the toggle is hidden, so a later dismissal reports false.
        previewOverlayLayout.binding.doNotShowAgain.setSelected(false);
        previewOverlayLayout.binding.bottomButtons.setVisibility(hideFlag);

        previewOverlayLayout.binding.contentSubText.setVisibility(hideFlag);

        previewOverlayLayout.binding.rightButton.setVisibility(hideFlag);

        // Only dismissListener is replaced. The click and long-click callbacks keep whatever
        // values they already held.
        previewOverlayLayout.dismissListener = dismissListener;
        // Cancels any earlier timer before creating a new one, so only one timer is pending at a
        // time.
        previewOverlayLayout.cancelHideTimer();
        Timer timer = new Timer();
        // hideDelay is in milliseconds, and java.util.Timer throws IllegalArgumentException when
        // it is negative. The task runs on the timer's own thread, not the UI thread.
        timer.schedule(new OverlayHideTask(previewOverlayLayout), hideDelay);
        previewOverlayLayout.hideTimer = timer;
        previewOverlayLayout.bringToFront();
        previewOverlayLayout.binding.dialog.setVisibility(View.VISIBLE);
        previewOverlayLayout.setVisibility(View.VISIBLE);
        previewOverlayLayout.priority = priority;
    }
}
