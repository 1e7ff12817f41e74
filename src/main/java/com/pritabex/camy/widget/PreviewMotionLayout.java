/*
 * Draws the motion time-lapse controls over the preview: up to four points A–D, arrows between
 * them, and buttons to add, delete, toggle repeat, exit and set a point or start. One inflated
 * layout holds a portrait copy and a nested landscape copy, and every UI change is applied to
 * both. setStatus records busy and category and manages readyToRecord. setMotion calls
 * updateMotionUi, which derives visibility, selection and arrow drawables from pointCount, repeat
 * and pointPosition and stores lastPointCount for the click handlers and getMotionRecord.
 * setStatus and setReadyToRecord do not redraw, so their effect shows on the next setMotion, and
 * setRotationAngle chooses which copy is visible.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.pritabex.camy.R;
import com.pritabex.camy.api.RecordMode;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.SettingCategory;

import com.pritabex.camy.databinding.LandMotionBinding;
import com.pritabex.camy.databinding.PreviewMotionBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class PreviewMotionLayout extends ConstraintLayout {
    public static final int STABLE = 0;

    public Response.Status2 status;
    public Response.MotionTimeLapse motion;

    /**
     * Starts as Unknown, so isRecordingMotion stays false until a status supplies a state.
     */
    public SettingCategory category = SettingCategory.Unknown;
    /**
     * Copied from the last non-null status; while true, point editing is off.
     */
    public boolean busy;
    /**
     * Gates getMotionRecord, isMotionEditable and the busy transitions in setStatus; nothing in
     * this class assigns it.
     */
    public boolean motionMode;
    /**
     * Cleared by setStatus when a status turns busy in motion mode, and set through
     * setReadyToRecord; while true, point editing is off.
     */
    public boolean readyToRecord;
    /**
     * pointCount from the last non-null updateMotionUi call; it picks the letter to add or delete
     * and whether Start is offered.
     */
    public int lastPointCount;

    /**
     * Exactly 0 means portrait; any other value means landscape, and its sign picks the side the
     * landscape set-point button sits on.
     */
    public float rotationAngle;

    /**
     * Holds the portrait views plus the nested landscape binding.
     */
    public final PreviewMotionBinding binding;

    /**
     * Single-element lists that setRotationAngle walks to hide one orientation and show the other.
     */
    public final List<ConstraintLayout> portWrapperLayouts;
    public final List<RotatableLayout> rotatableLayouts;

    /**
     * Only returns binding.landLayout, so binding must be assigned before the first getValue; the
     * constructor does this before wiring the click listeners.
     */
    public final Lazy<LandMotionBinding> landBindingLazy;

    /**
     * Each arrow drawable is built on first use; the plain ones go on the landscape arrows and the
     * Small ones on the portrait arrows.
     */
    public final Lazy<Drawable> arrowSetLazy;
    public final Lazy<Drawable> arrowWorkingLazy;
    public final Lazy<Drawable> arrowFinishLazy;
    public final Lazy<Drawable> arrowSetSmallLazy;
    public final Lazy<Drawable> arrowWorkingSmallLazy;
    public final Lazy<Drawable> arrowFinishSmallLazy;

    /**
     * May be null; the click handlers and setStatus then do nothing.
     */
    public MotionEventListener onMotionEventListener;

    /**
     * Delegates with zero default style attribute and resource.
     */
    public PreviewMotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    /**
     * Each required view is looked up in order, and the tracker is set to its ID first; the first
     * null breaks out to a throw that names that ID, and success returns before either throw.
     */
    public PreviewMotionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // attachToRoot is false, so the inflated root is returned instead of this and can be added
        // and passed to the bindings.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_preview_motion, this, false);
        addView(root);

        // 필요한 뷰를 찾아 바인딩을 만든다. 없는 뷰가 있으면 그 ID 이름으로 예외를 던진다.
        int missingId = R.id.cl_motion_points;
        // A missing portrait view, or a missing landLayout, exits this block to the last throw
        // with missingId.
        missing:
        {
            ConstraintLayout motionPoints = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_motion_points);
            if (motionPoints == null) {
                break missing;
            }
            missingId = R.id.cl_port_wrapper;
            ConstraintLayout portWrapper = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_port_wrapper);
            if (portWrapper == null) {
                break missing;
            }
            missingId = R.id.group_motion_buttons;
            Group motionButtons = (Group) ViewBindings.findChildViewById(root, R.id.group_motion_buttons);
            if (motionButtons == null) {
                break missing;
            }
            missingId = R.id.guideline_left;
            Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline_left);
            if (guidelineLeft == null) {
                break missing;
            }
            missingId = R.id.guideline_right;
            Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline_right);
            if (guidelineRight == null) {
                break missing;
            }
            missingId = R.id.iv_motion_arrow_a_to_b;
            ImageView arrowAToB = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_motion_arrow_a_to_b);
            if (arrowAToB == null) {
                break missing;
            }
            missingId = R.id.iv_motion_arrow_b_to_c;
            ImageView arrowBToC = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_motion_arrow_b_to_c);
            if (arrowBToC == null) {
                break missing;
            }
            missingId = R.id.iv_motion_arrow_c_to_d;
            ImageView arrowCToD = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_motion_arrow_c_to_d);
            if (arrowCToD == null) {
                break missing;
            }
            missingId = R.id.iv_motion_point_delete;
            ImageView pointDelete = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_motion_point_delete);
            if (pointDelete == null) {
                break missing;
            }
            missingId = R.id.landLayout;
            View landRoot = ViewBindings.findChildViewById(root, R.id.landLayout);
            if (landRoot == null) {
                break missing;
            }

            // The landscape subtree keeps its own tracker, so its failure throws with that ID,
            // resolved through landRoot's resources.
            int landMissingId = R.id.cl_motion_points;
            landMissing:
            {
                ConstraintLayout landMotionPoints = (ConstraintLayout) ViewBindings.findChildViewById(landRoot, R.id.cl_motion_points);
                if (landMotionPoints == null) {
                    break landMissing;
                }
                landMissingId = R.id.group_motion_buttons;
                Group landMotionButtons = (Group) ViewBindings.findChildViewById(landRoot, R.id.group_motion_buttons);
                if (landMotionButtons == null) {
                    break landMissing;
                }
                landMissingId = R.id.guideline_left;
                Guideline landGuidelineLeft = (Guideline) ViewBindings.findChildViewById(landRoot, R.id.guideline_left);
                if (landGuidelineLeft == null) {
                    break landMissing;
                }
                landMissingId = R.id.guideline_right;
                Guideline landGuidelineRight = (Guideline) ViewBindings.findChildViewById(landRoot, R.id.guideline_right);
                if (landGuidelineRight == null) {
                    break landMissing;
                }
                landMissingId = R.id.iv_motion_arrow_a_to_b;
                ImageView landArrowAToB = (ImageView) ViewBindings.findChildViewById(landRoot, R.id.iv_motion_arrow_a_to_b);
                if (landArrowAToB == null) {
                    break landMissing;
                }
                landMissingId = R.id.iv_motion_arrow_b_to_c;
                ImageView landArrowBToC = (ImageView) ViewBindings.findChildViewById(landRoot, R.id.iv_motion_arrow_b_to_c);
                if (landArrowBToC == null) {
                    break landMissing;
                }
                landMissingId = R.id.iv_motion_arrow_c_to_d;
                ImageView landArrowCToD = (ImageView) ViewBindings.findChildViewById(landRoot, R.id.iv_motion_arrow_c_to_d);
                if (landArrowCToD == null) {
                    break landMissing;
                }
                landMissingId = R.id.iv_motion_point_delete;
                ImageView landPointDelete = (ImageView) ViewBindings.findChildViewById(landRoot, R.id.iv_motion_point_delete);
                if (landPointDelete == null) {
                    break landMissing;
                }
                landMissingId = R.id.rotate_layout_land_wrapper;
                RotatableLayout landWrapper = (RotatableLayout) ViewBindings.findChildViewById(landRoot, R.id.rotate_layout_land_wrapper);
                if (landWrapper == null) {
                    break landMissing;
                }
                landMissingId = R.id.tv_motion_add;
                TextView landAdd = (TextView) ViewBindings.findChildViewById(landRoot, R.id.tv_motion_add);
                if (landAdd == null) {
                    break landMissing;
                }
                landMissingId = R.id.tv_motion_exit;
                TextView landExit = (TextView) ViewBindings.findChildViewById(landRoot, R.id.tv_motion_exit);
                if (landExit == null) {
                    break landMissing;
                }
                landMissingId = R.id.tv_motion_point_a;
                TextView landPointA = (TextView) ViewBindings.findChildViewById(landRoot, R.id.tv_motion_point_a);
                if (landPointA == null) {
                    break landMissing;
                }
                landMissingId = R.id.tv_motion_point_b;
                TextView landPointB = (TextView) ViewBindings.findChildViewById(landRoot, R.id.tv_motion_point_b);
                if (landPointB == null) {
                    break landMissing;
                }
                landMissingId = R.id.tv_motion_point_c;
                TextView landPointC = (TextView) ViewBindings.findChildViewById(landRoot, R.id.tv_motion_point_c);
                if (landPointC == null) {
                    break landMissing;
                }
                landMissingId = R.id.tv_motion_point_d;
                TextView landPointD = (TextView) ViewBindings.findChildViewById(landRoot, R.id.tv_motion_point_d);
                if (landPointD == null) {
                    break landMissing;
                }
                landMissingId = R.id.tv_motion_repeat;
                TextView landRepeat = (TextView) ViewBindings.findChildViewById(landRoot, R.id.tv_motion_repeat);
                if (landRepeat == null) {
                    break landMissing;
                }
                landMissingId = R.id.tv_motion_set_point;
                TextView landSetPoint = (TextView) ViewBindings.findChildViewById(landRoot, R.id.tv_motion_set_point);
                if (landSetPoint == null) {
                    break landMissing;
                }
                // The landscape binding is built before the remaining portrait views are found,
                // because the portrait binding needs it as an argument.
                LandMotionBinding landBinding = new LandMotionBinding((ConstraintLayout) landRoot,
                        landMotionPoints, landMotionButtons, landGuidelineLeft, landGuidelineRight,
                        landArrowAToB, landArrowBToC, landArrowCToD, landPointDelete, landWrapper,
                        landAdd, landExit, landPointA, landPointB, landPointC,
                        landPointD, landRepeat, landSetPoint);

                // From here a missing view reports through missingId again, even though this code
                // sits inside the landscape block.
                missingId = R.id.rotate_layout_land_wrapper;
                RotatableLayout rotatableWrapper = (RotatableLayout) ViewBindings.findChildViewById(root, R.id.rotate_layout_land_wrapper);
                if (rotatableWrapper == null) {
                    break missing;
                }
                missingId = R.id.tv_motion_add;
                TextView motionAdd = (TextView) ViewBindings.findChildViewById(root, R.id.tv_motion_add);
                if (motionAdd == null) {
                    break missing;
                }
                missingId = R.id.tv_motion_exit;
                TextView motionExit = (TextView) ViewBindings.findChildViewById(root, R.id.tv_motion_exit);
                if (motionExit == null) {
                    break missing;
                }
                missingId = R.id.tv_motion_point_a;
                TextView pointA = (TextView) ViewBindings.findChildViewById(root, R.id.tv_motion_point_a);
                if (pointA == null) {
                    break missing;
                }
                missingId = R.id.tv_motion_point_b;
                TextView pointB = (TextView) ViewBindings.findChildViewById(root, R.id.tv_motion_point_b);
                if (pointB == null) {
                    break missing;
                }
                missingId = R.id.tv_motion_point_c;
                TextView pointC = (TextView) ViewBindings.findChildViewById(root, R.id.tv_motion_point_c);
                if (pointC == null) {
                    break missing;
                }
                missingId = R.id.tv_motion_point_d;
                TextView pointD = (TextView) ViewBindings.findChildViewById(root, R.id.tv_motion_point_d);
                if (pointD == null) {
                    break missing;
                }
                missingId = R.id.tv_motion_repeat;
                TextView motionRepeat = (TextView) ViewBindings.findChildViewById(root, R.id.tv_motion_repeat);
                if (motionRepeat == null) {
                    break missing;
                }
                missingId = R.id.tv_motion_set_point;
                TextView motionSetPoint = (TextView) ViewBindings.findChildViewById(root, R.id.tv_motion_set_point);
                if (motionSetPoint == null) {
                    break missing;
                }

                // Assigned only once every lookup succeeds; the final field must be set on every
                // path that returns normally.
                binding = new PreviewMotionBinding((ConstraintLayout) root, motionPoints,
                        portWrapper, motionButtons, guidelineLeft, guidelineRight,
                        arrowAToB, arrowBToC, arrowCToD, pointDelete, landBinding,
                        rotatableWrapper, motionAdd, motionExit, pointA, pointB,
                        pointC, pointD, motionRepeat, motionSetPoint);
                // Created after binding is assigned, because the provider reads binding when first
                // asked.
                landBindingLazy = LazyKt.lazy(new LandBindingProvider());
                portWrapperLayouts = CollectionsKt.listOf(portWrapper);
                rotatableLayouts = CollectionsKt.listOf(rotatableWrapper);

                // Only the Context is captured here; each drawable is built on first use.
                arrowSetLazy = LazyKt.lazy(new SetArrowDrawableProvider(context));
                arrowWorkingLazy = LazyKt.lazy(new WorkingArrowDrawableProvider(context));
                arrowFinishLazy = LazyKt.lazy(new FinishArrowDrawableProvider(context));
                arrowSetSmallLazy = LazyKt.lazy(new SetSmallArrowDrawableProvider(context));
                arrowWorkingSmallLazy = LazyKt.lazy(new WorkingSmallArrowDrawableProvider(context));
                arrowFinishSmallLazy = LazyKt.lazy(new FinishSmallArrowDrawableProvider(context));

                // Each listener instance goes on both the portrait and the landscape copy of a
                // button, so either orientation triggers the same handler.
                View.OnClickListener clickDispatcher = view -> onAddClick$lambda$0(this, view);
                motionAdd.setOnClickListener(clickDispatcher);
                getBindingLand().tvMotionAdd.setOnClickListener(clickDispatcher);
                View.OnClickListener clickRouter = view -> onDeleteClick$lambda$1(this, view);
                pointDelete.setOnClickListener(clickRouter);
                getBindingLand().ivMotionPointDelete.setOnClickListener(clickRouter);
                // The repeat button's selected state is not changed here; only the inverted value
                // is passed on, and nothing happens when onMotionEventListener is null.
                View.OnClickListener activityClickListener = view -> {
                    MotionEventListener motionEventListener = this.onMotionEventListener;
                    if (motionEventListener != null) {
                        motionEventListener.onRecordingToggled(!view.isSelected());
                    }
                };
                motionRepeat.setOnClickListener(activityClickListener);
                getBindingLand().tvMotionRepeat.setOnClickListener(activityClickListener);
                // Exit always reports motion mode as true; nothing is sent without an onMotionEventListener.
                View.OnClickListener activityClickDispatcher = view -> {
                    MotionEventListener motionEventListener = this.onMotionEventListener;
                    if (motionEventListener != null) {
                        motionEventListener.onMotionModeChanged(true);
                    }
                };
                motionExit.setOnClickListener(activityClickDispatcher);
                getBindingLand().tvMotionExit.setOnClickListener(activityClickDispatcher);
                // Set point: below two points it sets the next point like add; from two points on
                // it reads as start and makes the camera ready to record (getMotionRecord).
                View.OnClickListener setPointListener = view -> {
                    RecordMode record = getMotionRecord();
                    if (record == null) onAddClick$lambda$0(this, view);
                    else if (onMotionEventListener != null) onMotionEventListener.onReadyToRecordChanged(record == RecordMode.Start);
                };
                motionSetPoint.setOnClickListener(setPointListener);
                getBindingLand().tvMotionSetPoint.setOnClickListener(setPointListener);
                // Returning here skips both throws below.
                return;
            }
            // Reached only when a view inside the landscape subtree is missing.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(landRoot.getResources().getResourceName(landMissingId)));
        }
        // Reached when a top-level view, landLayout itself, or one of the portrait views found
        // after the landscape binding is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Asks for the next free letter and passes it to the listener; for example, lastPointCount 2
     * yields "c". With four points set, or no listener, the click does nothing.
     */
    public static final void onAddClick$lambda$0(PreviewMotionLayout layout, View view) {
        String target = layout.getPointToBeAdded();
        if (target == null) {
            return;
        }
        MotionEventListener listener = layout.getOnMotionEventListener();
        if (listener == null) {
            return;
        }
        listener.onAddPoint(target);
    }

    /**
     * Passes the letter of the last set point, so deletion always removes the newest point; for
     * example, lastPointCount 3 yields "c". With zero points, or no listener, the click does
     * nothing.
     */
    public static final void onDeleteClick$lambda$1(PreviewMotionLayout layout, View view) {
        String target = layout.getPointToBeDeleted();
        if (target == null) {
            return;
        }
        MotionEventListener listener = layout.getOnMotionEventListener();
        if (listener == null) {
            return;
        }
        listener.onDeletePoint(target);
    }

    /**
     * 세로/가로 레이아웃 모두에 모션 지점, 화살표, 버튼 상태를 반영한다.
     */
    public final void updateMotionUi(Response.MotionTimeLapse state) {
        // A null state leaves the views and lastPointCount unchanged.
        if (state == null) {
            return;
        }
        int point = state.pointCount;
        int currentPoint = 0;
        boolean repeat = state.isRepeat;
        // Edit mode is read from busy and readyToRecord at call time, so a status change alone
        // does not redraw.
        boolean editable = isPointEditMode();
        binding.tvMotionSetPoint.setVisibility(editable ? View.VISIBLE : View.GONE);
        getBindingLand().tvMotionSetPoint.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.groupMotionButtons.setVisibility(editable ? View.VISIBLE : View.GONE);
        getBindingLand().groupMotionButtons.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Fewer than two points keeps the set-point label; from two points on, the button reads as
        // start recording. For example, point 1 gives the set-point text and point 2 the start
        // text.
        String strButtonLabel = (point < 2 ? getContext().getString(R.string.preview_motion_set_point) : getContext().getString(R.string.start_motion_record));
        binding.tvMotionSetPoint.setText(strButtonLabel);
        getBindingLand().tvMotionSetPoint.setText(strButtonLabel);
        // Repeat allows only A and B, so adding is enabled below 2 points; otherwise it is enabled
        // below 4. For example, repeat with 2 points disables Add, and no repeat with 3 points
        // enables it.
        boolean enabled = repeat ? point < 2 : point < 4;
        binding.tvMotionAdd.setEnabled(enabled);
        getBindingLand().tvMotionAdd.setEnabled(enabled);
        // Repeat can be toggled only with at least 2 points or fewer, which fits the two-point
        // limit that repeat puts on adding.
        boolean enabled2 = point <= 2;
        binding.tvMotionRepeat.setEnabled(enabled2);
        getBindingLand().tvMotionRepeat.setEnabled(enabled2);
        // Selected state shows whether repeat is on, even when the toggle is disabled.
        binding.tvMotionRepeat.setSelected(repeat);
        getBindingLand().tvMotionRepeat.setSelected(repeat);
        // The delete icon appears only while editing and once at least one point exists.
        boolean visible = isPointEditMode() && point > 0;
        binding.ivMotionPointDelete.setVisibility(visible ? View.VISIBLE : View.GONE);
        getBindingLand().ivMotionPointDelete.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Picks the last set point, so the delete icon sits on it; a count of 0 or above 4 gives
        // null and leaves the icon where it was.
        TextView view = null;
        if (point != 1) {
            if (point != 2) {
                if (point != 3) {
                    if (point == 4) {
                        view = binding.tvMotionPointD;
                    }
                } else {
                    view = binding.tvMotionPointC;
                }
            } else {
                view = binding.tvMotionPointB;
            }
        } else {
            view = binding.tvMotionPointA;
        }
        View target = view;
        if (target != null) {
            // Sides 3 and 7 are ConstraintSet TOP and END, so the icon's top and end line up with
            // the chosen point in the portrait root.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.root);
            constraintSet.connect(binding.ivMotionPointDelete.getId(), 3, target.getId(), 3);
            constraintSet.connect(binding.ivMotionPointDelete.getId(), 7, target.getId(), 7);
            constraintSet.applyTo(binding.root);
        }
        // Same anchoring for landscape, but cloned from and applied to clMotionPoints instead of
        // the landscape root.
        TextView view2 = null;
        if (point != 1) {
            if (point != 2) {
                if (point != 3) {
                    if (point == 4) {
                        view2 = getBindingLand().tvMotionPointD;
                    }
                } else {
                    view2 = getBindingLand().tvMotionPointC;
                }
            } else {
                view2 = getBindingLand().tvMotionPointB;
            }
        } else {
            view2 = getBindingLand().tvMotionPointA;
        }
        View target2 = view2;
        if (target2 != null) {
            ConstraintSet constraintSet2 = new ConstraintSet();
            constraintSet2.clone(getBindingLand().clMotionPoints);
            constraintSet2.connect(getBindingLand().ivMotionPointDelete.getId(), 3, target2.getId(), 3);
            constraintSet2.connect(getBindingLand().ivMotionPointDelete.getId(), 7, target2.getId(), 7);
            constraintSet2.applyTo(getBindingLand().clMotionPoints);
        }
        // Both branches first reset every point and arrow. Visibility 0 is VISIBLE and 4 is
        // INVISIBLE, which keeps layout space so the remaining items do not shift.
        if (isPointEditMode()) {
            binding.tvMotionPointA.setVisibility(0);
            getBindingLand().tvMotionPointA.setVisibility(0);
            binding.ivMotionArrowAToB.setVisibility(4);
            getBindingLand().ivMotionArrowAToB.setVisibility(4);
            binding.tvMotionPointB.setVisibility(4);
            getBindingLand().tvMotionPointB.setVisibility(4);
            binding.ivMotionArrowBToC.setVisibility(4);
            getBindingLand().ivMotionArrowBToC.setVisibility(4);
            binding.tvMotionPointC.setVisibility(4);
            getBindingLand().tvMotionPointC.setVisibility(4);
            binding.ivMotionArrowCToD.setVisibility(4);
            getBindingLand().ivMotionArrowCToD.setVisibility(4);
            binding.tvMotionPointD.setVisibility(4);
            getBindingLand().tvMotionPointD.setVisibility(4);
            binding.tvMotionPointA.setSelected(false);
            getBindingLand().tvMotionPointA.setSelected(false);
            binding.tvMotionPointB.setSelected(false);
            getBindingLand().tvMotionPointB.setSelected(false);
            binding.tvMotionPointC.setSelected(false);
            getBindingLand().tvMotionPointC.setSelected(false);
            binding.tvMotionPointD.setSelected(false);
            getBindingLand().tvMotionPointD.setSelected(false);
            binding.ivMotionArrowAToB.setRotation(0.0f);
            getBindingLand().ivMotionArrowAToB.setRotation(0.0f);
            // Portrait gets the small set arrows and landscape the full-size ones; these are reset
            // here so working or finish arrows from an earlier recording do not linger.
            binding.ivMotionArrowAToB.setImageDrawable(getDrawableMotionArrowSetSmall());
            getBindingLand().ivMotionArrowAToB.setImageDrawable(getDrawableMotionArrowSet());
            binding.ivMotionArrowBToC.setImageDrawable(getDrawableMotionArrowSetSmall());
            getBindingLand().ivMotionArrowBToC.setImageDrawable(getDrawableMotionArrowSet());
            binding.ivMotionArrowCToD.setImageDrawable(getDrawableMotionArrowSetSmall());
            getBindingLand().ivMotionArrowCToD.setImageDrawable(getDrawableMotionArrowSet());
            // Set points are selected and the next free slot is shown unselected as the spot to
            // add. For example, point 2 without repeat selects A and B and shows C; with repeat, C
            // stays hidden. Arrows stay invisible while editing.
            if (point >= 1) {
                binding.tvMotionPointA.setSelected(true);
                getBindingLand().tvMotionPointA.setSelected(true);
                binding.tvMotionPointB.setVisibility(0);
                getBindingLand().tvMotionPointB.setVisibility(0);
            }
            if (point >= 2) {
                binding.tvMotionPointB.setSelected(true);
                getBindingLand().tvMotionPointB.setSelected(true);
                if (!repeat) {
                    binding.tvMotionPointC.setVisibility(0);
                    getBindingLand().tvMotionPointC.setVisibility(0);
                }
            }
            if (point >= 3) {
                binding.tvMotionPointC.setSelected(true);
                getBindingLand().tvMotionPointC.setSelected(true);
                binding.tvMotionPointD.setVisibility(0);
                getBindingLand().tvMotionPointD.setVisibility(0);
            }
            if (point >= 4) {
                binding.tvMotionPointD.setSelected(true);
                getBindingLand().tvMotionPointD.setSelected(true);
            }
        } else {
            // Outside edit mode, only the points that exist are shown, none selected, and arrows
            // stay hidden unless a motion recording is running.
            binding.tvMotionPointA.setVisibility(4);
            getBindingLand().tvMotionPointA.setVisibility(4);
            binding.ivMotionArrowAToB.setVisibility(4);
            getBindingLand().ivMotionArrowAToB.setVisibility(4);
            binding.tvMotionPointB.setVisibility(4);
            getBindingLand().tvMotionPointB.setVisibility(4);
            binding.ivMotionArrowBToC.setVisibility(4);
            getBindingLand().ivMotionArrowBToC.setVisibility(4);
            binding.tvMotionPointC.setVisibility(4);
            getBindingLand().tvMotionPointC.setVisibility(4);
            binding.ivMotionArrowCToD.setVisibility(4);
            getBindingLand().ivMotionArrowCToD.setVisibility(4);
            binding.tvMotionPointD.setVisibility(4);
            getBindingLand().tvMotionPointD.setVisibility(4);
            binding.tvMotionPointA.setSelected(false);
            getBindingLand().tvMotionPointA.setSelected(false);
            binding.tvMotionPointB.setSelected(false);
            getBindingLand().tvMotionPointB.setSelected(false);
            binding.tvMotionPointC.setSelected(false);
            getBindingLand().tvMotionPointC.setSelected(false);
            binding.tvMotionPointD.setSelected(false);
            getBindingLand().tvMotionPointD.setSelected(false);
            binding.ivMotionArrowAToB.setRotation(0.0f);
            getBindingLand().ivMotionArrowAToB.setRotation(0.0f);
            binding.ivMotionArrowAToB.setImageDrawable(getDrawableMotionArrowSetSmall());
            getBindingLand().ivMotionArrowAToB.setImageDrawable(getDrawableMotionArrowSet());
            binding.ivMotionArrowBToC.setImageDrawable(getDrawableMotionArrowSetSmall());
            getBindingLand().ivMotionArrowBToC.setImageDrawable(getDrawableMotionArrowSet());
            binding.ivMotionArrowCToD.setImageDrawable(getDrawableMotionArrowSetSmall());
            getBindingLand().ivMotionArrowCToD.setImageDrawable(getDrawableMotionArrowSet());
            if (point >= 1) {
                binding.tvMotionPointA.setVisibility(0);
                getBindingLand().tvMotionPointA.setVisibility(0);
            }
            if (point >= 2) {
                binding.tvMotionPointB.setVisibility(0);
                getBindingLand().tvMotionPointB.setVisibility(0);
            }
            if (point >= 3) {
                binding.tvMotionPointC.setVisibility(0);
                getBindingLand().tvMotionPointC.setVisibility(0);
            }
            if (point >= 4) {
                binding.tvMotionPointD.setVisibility(0);
                getBindingLand().tvMotionPointD.setVisibility(0);
            }
            // During a motion recording, an arrow appears between each pair of set points and
            // progress is drawn from pointPosition.
            if (isRecordingMotion()) {
                if (point >= 2) {
                    binding.ivMotionArrowAToB.setVisibility(0);
                    getBindingLand().ivMotionArrowAToB.setVisibility(0);
                }
                if (point >= 3) {
                    binding.ivMotionArrowBToC.setVisibility(0);
                    getBindingLand().ivMotionArrowBToC.setVisibility(0);
                }
                if (point >= 4) {
                    binding.ivMotionArrowCToD.setVisibility(0);
                    getBindingLand().ivMotionArrowCToD.setVisibility(0);
                }
                // Letters "a" to "d" map to 1 to 4; null or any other value leaves currentPoint at
                // 0, so no point is highlighted.
                String pointPosition = state.pointPosition;
                if (pointPosition != null) {
                    switch (pointPosition) {
                        case "a":
                            currentPoint = 1;
                            break;
                        case "b":
                            currentPoint = 2;
                            break;
                        case "c":
                            currentPoint = 3;
                            break;
                        case "d":
                            currentPoint = 4;
                            break;
                    }
                }
                // Repeat uses only the A→B arrow, always in the working drawable. At A, A is
                // selected; at B, B is selected and the arrow is turned 180 degrees.
                if (repeat) {
                    binding.ivMotionArrowAToB.setImageDrawable(getDrawableMotionArrowWorkingSmall());
                    getBindingLand().ivMotionArrowAToB.setImageDrawable(getDrawableMotionArrowWorking());
                    if (currentPoint != 1) {
                        if (currentPoint == 2) {
                            binding.tvMotionPointB.setSelected(true);
                            getBindingLand().tvMotionPointB.setSelected(true);
                            binding.ivMotionArrowAToB.setRotation(180.0f);
                            getBindingLand().ivMotionArrowAToB.setRotation(180.0f);
                        }
                    } else {
                        binding.tvMotionPointA.setSelected(true);
                        getBindingLand().tvMotionPointA.setSelected(true);
                    }
                } else {
                    // Progress builds up: every segment before the current point gets the finish
                    // arrow and the segment after it gets the working arrow. For example,
                    // currentPoint 3 selects A, B and C, marks A→B and B→C finished and shows C→D
                    // working.
                    if (currentPoint >= 1) {
                        binding.tvMotionPointA.setSelected(true);
                        getBindingLand().tvMotionPointA.setSelected(true);
                        binding.ivMotionArrowAToB.setImageDrawable(getDrawableMotionArrowWorkingSmall());
                        getBindingLand().ivMotionArrowAToB.setImageDrawable(getDrawableMotionArrowWorking());
                    }
                    if (currentPoint >= 2) {
                        binding.ivMotionArrowAToB.setImageDrawable(getDrawableMotionArrowFinishSmall());
                        getBindingLand().ivMotionArrowAToB.setImageDrawable(getDrawableMotionArrowFinish());
                        binding.tvMotionPointB.setSelected(true);
                        getBindingLand().tvMotionPointB.setSelected(true);
                        binding.ivMotionArrowBToC.setImageDrawable(getDrawableMotionArrowWorkingSmall());
                        getBindingLand().ivMotionArrowBToC.setImageDrawable(getDrawableMotionArrowWorking());
                    }
                    if (currentPoint >= 3) {
                        binding.ivMotionArrowBToC.setImageDrawable(getDrawableMotionArrowFinishSmall());
                        getBindingLand().ivMotionArrowBToC.setImageDrawable(getDrawableMotionArrowFinish());
                        binding.tvMotionPointC.setSelected(true);
                        getBindingLand().tvMotionPointC.setSelected(true);
                        binding.ivMotionArrowCToD.setImageDrawable(getDrawableMotionArrowWorkingSmall());
                        getBindingLand().ivMotionArrowCToD.setImageDrawable(getDrawableMotionArrowWorking());
                    }
                    if (currentPoint >= 4) {
                        binding.ivMotionArrowCToD.setImageDrawable(getDrawableMotionArrowFinishSmall());
                        getBindingLand().ivMotionArrowCToD.setImageDrawable(getDrawableMotionArrowFinish());
                        binding.tvMotionPointD.setSelected(true);
                        getBindingLand().tvMotionPointD.setSelected(true);
                    }
                }
            }
        }
        // Stored only after a non-null redraw; add, delete and getMotionRecord all read it.
        lastPointCount = point;
    }

    /**
     * Returns null outside motion mode or once ready to record. Otherwise it returns Stop while a
     * motion recording runs, Start when at least two points are set, and null with fewer; for
     * example, lastPointCount 1 gives null.
     */
    public final RecordMode getMotionRecord() {
        if (motionMode && !readyToRecord) {
            if (isRecordingMotion()) {
                return RecordMode.Stop;
            }
            return lastPointCount >= 2 ? RecordMode.Start : null;
        }
        return null;
    }

    /**
     * Editing means neither busy nor ready to record; motionMode is not checked here.
     */
    private final boolean isPointEditMode() {
        return (busy || readyToRecord) ? false : true;
    }

    /**
     * A busy status in any other category counts as neither editing nor recording motion, so
     * updateMotionUi then shows bare points with no arrows.
     */
    private final boolean isRecordingMotion() {
        return busy && category == SettingCategory.Motion;
    }

    /**
     * The first call builds the lazy value, and every later call returns the same binding.
     */
    private final LandMotionBinding getBindingLand() {
        return (LandMotionBinding) landBindingLazy.getValue();
    }

    /**
     * Each getter returns the same Drawable instance on every call, shared wherever that arrow
     * appears.
     */
    private final Drawable getDrawableMotionArrowFinish() {
        return (Drawable) arrowFinishLazy.getValue();
    }

    private final Drawable getDrawableMotionArrowFinishSmall() {
        return (Drawable) arrowFinishSmallLazy.getValue();
    }

    private final Drawable getDrawableMotionArrowSet() {
        return (Drawable) arrowSetLazy.getValue();
    }

    private final Drawable getDrawableMotionArrowSetSmall() {
        return (Drawable) arrowSetSmallLazy.getValue();
    }

    private final Drawable getDrawableMotionArrowWorking() {
        return (Drawable) arrowWorkingLazy.getValue();
    }

    private final Drawable getDrawableMotionArrowWorkingSmall() {
        return (Drawable) arrowWorkingSmallLazy.getValue();
    }

    /**
     * Gives the next free letter: 0→"a", 1→"b", 2→"c", 3→"d", and null at 4 or above or for a
     * negative count.
     */
    private final String getPointToBeAdded() {
        int i = lastPointCount;
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? null : "d" : "c" : "b" : "a";
    }

    /**
     * Gives the letter of the last set point: 1→"a" through 4→"d", and null at 0 or any other
     * count.
     */
    private final String getPointToBeDeleted() {
        int i = lastPointCount;
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? null : "d" : "c" : "b" : "a";
    }

    public final Response.MotionTimeLapse getMotion() {
        return motion;
    }

    public final MotionEventListener getOnMotionEventListener() {
        return onMotionEventListener;
    }

    public final float getRotationAngle() {
        return rotationAngle;
    }

    public final Response.Status2 getStatus() {
        return status;
    }

    /**
     * Same as edit mode, with motionMode also required.
     */
    public final boolean isMotionEditable() {
        return (!motionMode || busy || readyToRecord) ? false : true;
    }

    /**
     * Redraws before storing, so during updateMotionUi getMotion still returns the previous value,
     * and a null value is stored without a redraw.
     */
    public final void setMotion(Response.MotionTimeLapse value) {
        updateMotionUi(value);
        motion = value;
    }

    public final void setOnMotionEventListener(MotionEventListener motionEventListener) {
        onMotionEventListener = motionEventListener;
    }

    /**
     * Does not redraw or notify the listener; the new value shows on the next setMotion.
     */
    public final void setReadyToRecord(boolean z) {
        readyToRecord = z;
    }

    /**
     * 회전 각도에 따라 세로/가로 레이아웃을 전환하고, 가로 레이아웃의 지점 설정 버튼 좌우 기준을 바꾼다.
     */
    public final void setRotationAngle(float value) {
        // An unchanged angle skips all layout work.
        if (value != rotationAngle) {
            // Only exactly 0.0 is portrait; for example, 90 and -90 both switch to landscape.
            boolean orientationPort = value == 0.0f;
            boolean landscape = !orientationPort;
            for (ConstraintLayout wrapper : portWrapperLayouts) {
                wrapper.setVisibility(landscape ? 8 : 0);
            }
            for (RotatableLayout layout : rotatableLayouts) {
                layout.setVisibility(landscape ? 0 : 8);
                layout.setRotationAngle(value);
            }
            // In ConstraintSet, 0 is PARENT_ID and -1 is UNSET, and sides 6 and 7 are START and
            // END. A positive angle such as 90 ties the button's end to the parent and clears its
            // start, while a negative angle such as -90 ties its start to the parent and clears
            // its end.
            boolean landReversedMode = value > 0.0f;
            int anchorId = landReversedMode ? -1 : 0;
            int endAnchorId = landReversedMode ? 0 : -1;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(getBindingLand().root);
            constraintSet.connect(getBindingLand().tvMotionSetPoint.getId(), 6, anchorId, 6);
            constraintSet.connect(getBindingLand().tvMotionSetPoint.getId(), 7, endAnchorId, 7);
            constraintSet.applyTo(getBindingLand().root);
        }
        // Stored whether or not it changed.
        rotationAngle = value;
    }

    /**
     * A null status is stored as is, and busy and category keep their previous values.
     */
    public final void setStatus(Response.Status2 value) {
        if (value != null) {
            boolean currentBusy = value.isBusy;
            SettingCategory currentCategory = value.getState();
            if (motionMode) {
                MotionEventListener listener = null;
                // Compares the new busy flag with the old one before it is overwritten. In motion
                // mode, going busy clears readyToRecord, and leaving busy reports recording false
                // to the listener if one is set.
                if (!this.busy && currentBusy) {
                    readyToRecord = false;
                } else if (this.busy && !currentBusy && (listener = onMotionEventListener) != null) {
                    listener.onRecordingChanged(false);
                }
            }
            // Assigned only after the comparisons above, which need the previous value.
            this.busy = currentBusy;
            this.category = currentCategory;
        }
        status = value;
    }

    /**
     * Supplies the landscape binding to landBindingLazy by reading the outer binding field when
     * invoked.
     */
    private final class LandBindingProvider extends Lambda<LandMotionBinding> implements Function0<LandMotionBinding> {
        LandBindingProvider() {
            super(0);
        }

        @Override
        public final LandMotionBinding invoke() {
            LandMotionBinding landLayout = binding.landLayout;
            return landLayout;
        }
    }

    /**
     * Receives the layout's events; add and delete carry a point letter from "a" to "d".
     */
    public interface MotionEventListener {
        void onAddPoint(String point);

        void onDeletePoint(String point);

        void onReadyToRecordChanged(boolean ready);

        /**
         * Called with false by setStatus when a busy status ends in motion mode.
         */
        void onRecordingChanged(boolean recording);

        /**
         * The repeat button: the inverse of the button's selected state.
         */
        void onRecordingToggled(boolean enabled);

        /**
         * The exit button: always true.
         */
        void onMotionModeChanged(boolean enabled);
    }
}
