/*
 * Stacks a touch-aware overlay on a streaming video player to draw detection and tracking boxes
 * and turn taps and pinches into controller events. The player is created and added first, then
 * the lazily built overlay, so the overlay draws on top and receives touches first.
 * setTrackingBoxList tags each box, filters it by mode and stores the result, which the overlay
 * paints in onDraw. Taps are mapped from view pixels back to 480x270 box units to pick a box or
 * request a video ratio change. Pinches feed a background thread that reports a rounded zoom every
 * 100 ms while it changes, and faceIdEnabled switches filtering, colours and tap routing.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.util.DimensionUtil;

import com.pritabex.camy.R;
import com.pritabex.camy.api.DetectionType;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.TrackingMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Root view of the preview player <br>
 * Functionality:
 * - Add [RtspPlayerView]
 * - [Draw tracking boxes][setTrackingBoxList]
 * - [Tracking][onTrackingBoxSelected]
 * - [Zoom][onScale]
 *
 * 1. [RtspPlayerView]
 * 2. [OverlayView]
 * - [setTrackingBoxList][PreviewPlayerView.setTrackingBoxList]
 * - [onZoomChanged][OnControllerEventListener.onZoomChanged]
 * - [onVideoRatioChanged][OnControllerEventListener.onVideoRatioChanged]
 * - [onTrackingBoxSelected][OnControllerEventListener.onTrackingBoxSelected]
 **/
public final class PreviewPlayerView extends ConstraintLayout
{
    /**
     * Assigned in the constructor from createPlayer, and the setters null-check it because they
     * can be called before that assignment.
     */
    public RtspPlayerView player;
    /**
     * Holds the overlay until its first access, and the constructor forces that access when it
     * adds the overlay as a child.
     */
    public final Lazy overlayViewLazy;

    /**
     * Zoom set from outside, which onScaleBegin uses as the starting point of each pinch, clamped
     * to 1..3. The pinch itself never writes it back.
     */
    public float currentZoom;
    public PreviewControllerLayout.OnControllerEventListener onControllerEventListener;
    public boolean resumeRequested;
    /**
     * Boxes the overlay draws and hit-tests. It starts empty and setTrackingBoxList replaces it as
     * a whole with only the boxes whose mode passed the filter.
     */
    public List<Response.TrackingBox> trackingBoxList;
    /**
     * Decides tap handling when face ID is off: only Ai and Face react to taps, and only Ai zooms
     * out on a double tap over empty space.
     */
    public TrackingMode trackingMode;

    public boolean faceIdEnabled;

    public final List<Integer> trackingTypes;
    public final List<Integer> faceIdTypes;
    /**
     * True when the last list held more than one kept mode-3 box. Changes are reported through
     * onFaceIdChanged.
     */
    public boolean faceMultiTrackingOn;
    /**
     * Null until setSelfie receives a value, and TRUE mirrors the player horizontally.
     */
    public Boolean selfie;

    public PreviewPlayerView(Context context, AttributeSet set)
    {
        this(context, set, 0, 0);
    }

    public PreviewPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Creates the overlay view on first use, filling the parent
        final class OverlayViewFactory extends Lambda implements Function0
        {
            OverlayViewFactory()
            {
                super(0);
            }

            @Override
            public Object invoke()
            {
                // The mask 14 has bits 4 and 8 set, so OverlayView ignores the passed style
                // attribute and resource and uses 0 for both.
                View overlayView = new OverlayView(context, null, 0, 0, 14);
                ViewGroup.LayoutParams lp1 = overlayView.getLayoutParams();
                if(lp1 !=null) {
                    lp1.width = -1;
                }
                ViewGroup.LayoutParams lp0 = overlayView.getLayoutParams();
                if(lp0 !=null) {
                    lp0.height = -1;
                }
                return overlayView;
            }
        }

        this.overlayViewLazy = LazyKt.lazy(
            new OverlayViewFactory()
        );
        this.currentZoom = 1.0f;
        this.trackingMode = TrackingMode.Unknown;
        this.trackingBoxList = CollectionsKt.emptyList();
        // IntRange is inclusive at both ends, so this list is 0, 1, 2 and 3.
        this.trackingTypes = CollectionsKt.toList(new IntRange(0, 3));
        // Inclusive range, so this list holds the thirteen values from 0 to 12. Mode 0 is still
        // dropped by the extra check in setTrackingBoxList.
        this.faceIdTypes = CollectionsKt.toList(new IntRange(0, 12));

        // The player is added before the overlay so the overlay is later in child order: it draws
        // above the video and gets touches first.
        RtspPlayerView newPlayer = this.createPlayer();
        this.addView(newPlayer);
        this.player = newPlayer;
        // Reading the lazy value here builds the overlay during construction, so later invalidate
        // calls always find it already created.
        this.addView(this.getOverlayView());
    }

    public final float getCurrentZoom()
    {
        return this.currentZoom;
    }

    public final PreviewControllerLayout.OnControllerEventListener getOnControllerEventListener()
    {
        return this.onControllerEventListener;
    }

    public final List<Response.TrackingBox> getTrackingBoxList()
    {
        return this.trackingBoxList;
    }

    public final TrackingMode getTrackingMode()
    {
        return this.trackingMode;
    }

    /**
     * Builds the concrete VLCPlayerView, sets a fixed default stream, mirrors it if selfie is
     * already TRUE and gives it the current listener. During construction selfie and the listener
     * are still null, so the player starts unmirrored with no listener. setSelfie and
     * setOnControllerEventListener apply both later.
     */
    public final RtspPlayerView createPlayer()
    {
        Context context = this.getContext();
        VLCPlayerView vlcPlayerVIew = new VLCPlayerView(context, null, 0);

        ViewGroup.LayoutParams lp1 = vlcPlayerVIew.getLayoutParams();
        if(lp1 !=null) {
            lp1.width = -1;
        }
        ViewGroup.LayoutParams lp0 = vlcPlayerVIew.getLayoutParams();
        if(lp0 !=null) {
            lp0.height = -1;
        }

        // Set the default value at start: the camera's live stream, on the host of the camera
        // address.
        String videoUrl = "rtsp://" + android.net.Uri.parse(com.pritabex.camy.api.CamyApiClient.cameraAddress()).getHost() + "/live";
        vlcPlayerVIew.setVideoUrl(videoUrl);

        // Objects.equals treats null as not TRUE, so an unset selfie gives scale 1.
        float scaleX = Objects.equals(this.selfie, Boolean.TRUE) ? -1.0f : 1.0f;
        vlcPlayerVIew.setScaleX(scaleX);
        vlcPlayerVIew.setOnControllerEventListener(this.getOnControllerEventListener());
        return vlcPlayerVIew;
    }

    public final void setCurrentZoom(float zoom)
    {
        this.currentZoom = zoom;
    }

    public final void setFaceIdEnabled(boolean enabled)
    {
        this.faceIdEnabled = enabled;
    }

    /**
     * Passes the listener to the player as well as storing it, so the player and the overlay's tap
     * and zoom handlers report to the same listener.
     */
    public final void setOnControllerEventListener(PreviewControllerLayout.OnControllerEventListener controllerListener)
    {
        RtspPlayerView player = this.player;
        if (player != null){
            player.setOnControllerEventListener(controllerListener);
        }
        this.onControllerEventListener = controllerListener;
    }

    public final void setSelfie(Boolean selfie)
    {
        // Only a non-null value that differs from the stored one changes the player's scaleX. Null
        // is still stored but leaves the mirroring as it was. Example: true after null sets -1,
        // and a second true changes nothing on the view.
        if(selfie!=null && !Objects.equals(selfie, this.selfie))
        {
            float scaleX = selfie ? (float) -1 : (float) 1;
            TextureView playerView = this.player;
            if(playerView !=null)
            {
                playerView.setScaleX(scaleX);
            }
        }
        this.selfie = selfie;
    }

    /**
     * Works in three passes: tag every box, keep only the allowed modes, then count kept mode-3
     * boxes for faceMultiTrackingOn before storing and redrawing. A null list is treated as empty,
     * which clears the overlay and can report onFaceIdChanged(false).
     */
    public final void setTrackingBoxList(List<Response.TrackingBox> boxList)
    {
        if(boxList == null) {
            boxList = CollectionsKt.emptyList();
        }

        Iterator<Response.TrackingBox> iterator = boxList.iterator();
        int index=0;
        while(iterator.hasNext())
        {
            Object item = iterator.next();

            Response.TrackingBox itemBox = (Response.TrackingBox)item;
            // With face ID on, mode 1 becomes registration (drawn with a cross) and every other
            // mode becomes face ID (drawn with a numbered badge). With face ID off, every box is
            // Tracking.
            DetectionType detectionType = this.faceIdEnabled
                    ? (itemBox.mode == 1 ? DetectionType.FaceIdRegistration : DetectionType.FaceId)
                    : DetectionType.Tracking;

            itemBox.faceType = detectionType;
            // The index counts positions in the unfiltered input, so a kept box keeps its original
            // position even when earlier boxes are dropped. The boxes are changed in place, so the
            // caller's objects carry these tags too.
            itemBox.cachedFace =index;
            index++;
        }

        List<Response.TrackingBox> validMode = new ArrayList<>();
        Iterator<Response.TrackingBox> iterator1 = boxList.iterator();
        while(iterator1.hasNext())
        {
            Object item1 = iterator1.next();
            Response.TrackingBox itemBox1 = (Response.TrackingBox)item1;
            // A box is kept only if its mode is in the active range and is not 0. Example with
            // face ID off: modes 0, 1, 3 and 7 keep only the boxes with 1 and 3.
            boolean isValidMode = (this.faceIdEnabled
                    ? this.faceIdTypes
                    : this.trackingTypes
            ).contains(itemBox1.mode) && itemBox1.mode != 0;

            if (isValidMode)
            {
                validMode.add(itemBox1);
            }
        }

        boolean faceMultiTrackingOn = false;
        // With face ID on the count is skipped and multi-tracking is forced off. Example with face
        // ID off: two kept mode-3 boxes give a count of 2, which turns it on.
        if(!this.faceIdEnabled) {
            int countFaceID = 0;
            if (!validMode.isEmpty())
            {
                Iterator<Response.TrackingBox> iterator2 = validMode.iterator();
                while (iterator2.hasNext())
                {
                    Response.TrackingBox item2 = iterator2.next();
                    if (item2.mode == 3)
                    {
                        countFaceID++;
                    }
                }
            }
            boolean multiple = countFaceID > 1;
            faceMultiTrackingOn = multiple;
        }
        // This runs before the list is stored, so a listener reacting to onFaceIdChanged still
        // sees the previous trackingBoxList.
        setFaceMultiTrackingOn(faceMultiTrackingOn);

        this.trackingBoxList = validMode;
        // invalidate only schedules onDraw, which reads trackingBoxList at draw time.
        this.getOverlayView().invalidate();
    }
    private final void setFaceMultiTrackingOn(boolean mutil)
    {
        // Only transitions are reported, so repeated lists with the same outcome do not call
        // onFaceIdChanged again. The state is stored even when no listener is set.
        if(mutil != this.faceMultiTrackingOn)
        {
            PreviewControllerLayout.OnControllerEventListener listener = this.onControllerEventListener;
            if(listener != null) {
                listener.onFaceIdChanged(mutil);
            }
        }
        this.faceMultiTrackingOn = mutil;
    }

    public final void setTrackingMode(TrackingMode trackingMode)
    {
        this.trackingMode = trackingMode;
    }

    /**
     * true records the request in resumeRequested, while false leaves any earlier request in
     * place. Both paths call release2 on the player.
     */
    public final void resume(boolean preResume)
    {
        if(preResume) {
            this.resumeRequested = true;
        }

        RtspPlayerView player = this.player;
        if(player !=null) {
            player.release2();
        }
    }

    private final OverlayView getOverlayView()
    {
        return (OverlayView)this.overlayViewLazy.getValue();
    }
    /**
     * Transparent view over the player that paints corner brackets for each box and sends touches
     * to a tap detector and a pinch detector. Box coordinates are multiplied by scaleX and scaleY,
     * which onSizeChanged derives from the view size against 480x270.
     */
    public final class OverlayView extends View implements View.OnTouchListener
    {
        /**
         * Shared by every box in onDraw. The cross and badge code read it for the box currently
         * being drawn, so it must be set before them.
         */
        public final RectF boxRect;
        public final Lazy detectionPaint;
        public final Lazy trackingPaint;
        public final Lazy crossPaint;
        public final Lazy faceIdBgPaint;
        public final Lazy faceIdTextPaint;
        public final Lazy textBoundsRect;

        /**
         * View pixels per box unit. Both stay 1 until the first onSizeChanged, so boxes drawn
         * before layout use raw coordinates.
         */
        public float scaleX;
        public float scaleY;

        public final Lazy trackingGestureDetector;
        public final Lazy zoomGestureDetector;

        // Bits 4 and 8 of defaultsMask select the default (0) style attribute and style resource
        public OverlayView(Context context, AttributeSet attrSet, int defStyleAttr, int defStyleRes, int defaultsMask)
        {
            // attrSet is not passed to super, so any XML attributes given here have no effect.
            super(context, null,
                    (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
                    (defaultsMask & 8) != 0 ? 0 : defStyleRes);

            this.setLayerType(1, null);
            this.setFocusable(true);
            this.setClickable(true);
            // Being its own touch listener, the view gets every event in onTouch before its
            // default touch handling.
            this.setOnTouchListener(this);

            this.boxRect = new RectF();
            this.detectionPaint = LazyKt.lazy(new SquareCapPaintFactory(context));
            this.trackingPaint = LazyKt.lazy(new TrackingLinePaintFactory(context));
            this.crossPaint =  LazyKt.lazy(new WhiteStrokePaintFactory(context));
            this.faceIdBgPaint =  LazyKt.lazy(ZeroStrokePaintFactory.INSTANCE);
            this.faceIdTextPaint =  LazyKt.lazy(new TextPaintFactory(context));
            this.textBoundsRect = LazyKt.lazy(RectFactory.INSTANCE);

            this.scaleX = 1.0f;
            this.scaleY = 1.0f;

            // The GestureDetector detects clicks on the tracking box
            this.trackingGestureDetector = LazyKt.lazy(
                new GestureDetectorFactory(context, this)
            );

            // Capture zoom gesture
            this.zoomGestureDetector = LazyKt.lazy(
                new ScaleGestureDetectorFactory(context, this)
            );
        }

        private final Paint getCrossPaint(){
            return (Paint) this.crossPaint.getValue();
        }

        private final Paint getDetectionPaint(){
            return (Paint)this.detectionPaint.getValue();
        }

        private final Paint getFaceIdBgPaint(){
            return (Paint)this.faceIdBgPaint.getValue();
        }

        private final Paint getFaceIdTextPaint(){
            return (Paint)this.faceIdTextPaint.getValue();
        }

        private final Rect getTextBoundsRect(){
            return (Rect)this.textBoundsRect.getValue();
        }

        private final GestureDetector getTrackingGestureDetector(){
            return (GestureDetector)this.trackingGestureDetector.getValue();
        }

        private final Paint getTrackingPaint(){
            return (Paint)this.trackingPaint.getValue();
        }

        private final ScaleGestureDetector getZoomGestureDetector(){
            return (ScaleGestureDetector)this.zoomGestureDetector.getValue();
        }

        @Override
        public void onDraw(Canvas canvas)
        {
            if(canvas == null)
            {
                return;
            }

            // Clearing with colour 0 in CLEAR mode removes the previous frame's boxes, so only the
            // current list shows over the video.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);

            Iterable<Response.TrackingBox> boxList = PreviewPlayerView.this.getTrackingBoxList();
            if(boxList != null)
            {
                Iterator<Response.TrackingBox> itor = boxList.iterator();
                while(itor.hasNext())
                {
                    Response.TrackingBox item = itor.next();
                    Paint paint2 = null;
                    // With face ID on, mode 1 and the even modes 2 to 10 use the detection paint,
                    // while the odd modes 3 to 11 and mode 12 use the tracking paint. With face ID
                    // off, mode 1 is detection and modes 2 and 3 are tracking. Any other mode gets
                    // no paint and the box is skipped.
                    if(PreviewPlayerView.this.faceIdEnabled)
                    {
                        switch (item.mode)
                        {
                            case 1:
                            case 2:
                            case 4:
                            case 6:
                            case 8:
                            case 10:
                                paint2 = this.getDetectionPaint();//標準檢測:Normal
                                break;

                            case 3:
                            case 5:
                            case 7:
                            case 9:
                            case 11:
                            case 12:
                                paint2 = this.getTrackingPaint();//追蹤:Tracking
                                break;

                            default:
                                // nothing
                                break;
                        }
                    }
                    else if(item.mode == 1)
                    {
                        paint2 = this.getDetectionPaint();
                    }
                    else if(item.mode == 2 || (item.mode == 3))
                    {
                        paint2 = this.getTrackingPaint();
                    }

                    // Converts from box units to view pixels. Example: on a 960x540 view both
                    // factors are 2, so minX 100 becomes 200.
                    if(paint2 != null) {
                        boxRect.set(
                                item.minX * this.scaleX,
                                item.minY * this.scaleY,
                                item.maxX * this.scaleX,
                                item.maxY * this.scaleY
                        );
                    }
                    else
                    {
                        continue;
                    }
                    // Each bracket arm is a fifth of the box side. Example: a 200 by 100 box gets
                    // arms 40 long horizontally and 20 long vertically.
                    float lineW = boxRect.width()/5.0f;
                    float lineH = boxRect.height()/5.0f;

                    float x, y;
                    // Line: lt
                    x = this.boxRect.left;
                    y = this.boxRect.top;
                    // Each corner draws one horizontal and one vertical arm pointing into the box,
                    // so the four corners mark it without a full outline.
                    canvas.drawLine(x, y, x+lineW, y, paint2);
                    canvas.drawLine(x, y, x , y+lineH, paint2);

                    // Line: rt
                    x = this.boxRect.right;
                    y = this.boxRect.top;
                    canvas.drawLine(x, y, x-lineW, y, paint2);
                    canvas.drawLine(x, y, x , y+lineH, paint2);

                    // Line: lb
                    x = this.boxRect.left;
                    y = this.boxRect.bottom;
                    canvas.drawLine(x, y, x+lineW, y, paint2);
                    canvas.drawLine(x, y, x , y-lineH, paint2);

                    // Line: rb
                    x = this.boxRect.right;
                    y = this.boxRect.bottom;
                    canvas.drawLine(x, y, x-lineW, y, paint2);
                    canvas.drawLine(x, y, x , y-lineH, paint2);

                    if(item.faceType == DetectionType.FaceIdRegistration)
                    {
                        // The cross arms are a quarter of the shorter side, centred on the box.
                        // Example: a 200 by 100 box gives a length of 25, running from 12.5 left
                        // of centre to 12.5 right of it.
                        float crossLen = (float)Math.min(boxRect.width(), boxRect.height()) / 4.0f;
                        //Line horizontal
                        canvas.drawLine(
                                boxRect.centerX() - crossLen / 2.0f,
                                boxRect.centerY(),
                                boxRect.centerX() - crossLen / 2.0f + crossLen,
                                boxRect.centerY(),
                                getCrossPaint()
                        );
                        //Line vertical
                        canvas.drawLine(
                                boxRect.centerX(),
                                boxRect.centerY() - crossLen / 2.0f,
                                boxRect.centerX(),
                                boxRect.centerY() - crossLen / 2.0f + crossLen,
                                getCrossPaint()
                        );
                    }
                    else if(item.faceType==DetectionType.FaceId)
                    {
                        // Modes pair up two by two for the badge number: 2 and 3 give 1, 4 and 5
                        // give 2, and so on up to 10 and 11, which give 5. Mode 12 gets no number.
                        Integer faceIdNumber;
                        switch(item.mode)
                        {
                            case 2:
                            case 3:
                                faceIdNumber = 1; break;
                            case 4:
                            case 5:
                                faceIdNumber = 2; break;
                            case 6:
                            case 7:
                                faceIdNumber = 3; break;
                            case 8:
                            case 9:
                                faceIdNumber = 4; break;
                            case 10:
                            case 11:
                                faceIdNumber = 5; break;
                            default:
                                faceIdNumber = null;
                        }

                        // This skips only the badge, since the brackets for this box are already
                        // drawn.
                        if(faceIdNumber==null) {
                            continue;
                        }
                        int faceIdNumberInt = faceIdNumber.intValue();

                        Integer faceIdBgColor;
                        Context context = PreviewPlayerView.this.getContext();
                        // Even modes take the normal background colour and odd modes the tracking
                        // colour, matching the paint chosen above.
                        switch (item.mode)
                        {
                            case 2:
                            case 4:
                            case 6:
                            case 8:
                            case 10:
                                faceIdBgColor = ContextCompat.getColor(
                                        context,
                                        R.color.cmy_color_preview_face_id_normal_bg
                                );
                                break;

                            case 3:
                            case 5:
                            case 7:
                            case 9:
                            case 11:
                                faceIdBgColor = ContextCompat.getColor(
                                        context,
                                        R.color.cmy_color_preview_face_id_tracking_bg
                                );
                                break;

                            default:
                                faceIdBgColor = null;
                        }

                        // Only modes 2 to 11 reach this point, so a colour is always found. It is
                        // set on the shared paint and stays there until the next badge sets its
                        // own.
                        if(faceIdBgColor !=null)
                        {
                            int i1 = faceIdBgColor.intValue();
                            getFaceIdBgPaint().setColor(i1);
                        }

                        // The badge is a circle of radius 10 dp whose left edge lines up with the
                        // box's left edge and whose bottom sits 10 dp above the box top.
                        float circleRadius = (float)DimensionUtil.dpToPx(
                                getContext(),
                        10
                        );
                        float circleX = this.boxRect.left+circleRadius;
                        float circleY = this.boxRect.top-DimensionUtil.dpToPx(getContext(), 10)-circleRadius;
                        canvas.drawCircle(
                                circleX,
                                circleY,
                                circleRadius,
                                this.getFaceIdBgPaint()
                        );

                        String faceIdString = String.valueOf(faceIdNumberInt);
                        // getTextBounds fills the shared rect relative to the text origin, and the
                        // origin is shifted by half the measured size to centre the digit.
                        // Example: bounds with top -14 and bottom 0 put the baseline at circleY +
                        // 7, so the glyph's middle falls on circleY.
                        getFaceIdTextPaint().getTextBounds(faceIdString, 0, faceIdString.length(), getTextBoundsRect());

                        // Center the number inside the circle
                        float faceTextX = circleX - (getTextBoundsRect().width()/2.0f + getTextBoundsRect().left);
                        float faceTextY = getTextBoundsRect().height()/2.0f - getTextBoundsRect().bottom + circleY;
                        canvas.drawText(
                                faceIdString,
                                faceTextX, faceTextY,
                                getFaceIdTextPaint()
                        );
                    }
                }
            }
        }

        // Box coordinates are based on a 480x270 frame
        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh)
        {
            // Recomputed on every resize. Example: a 1440x810 view gives 3.0 in both directions,
            // while a view that is not 16:9 stretches boxes by different amounts on each axis.
            this.scaleX = ((float)w)/480.0f;
            this.scaleY = ((float)h)/270.0f;
            super.onSizeChanged(w, h, oldw, oldh);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            // Because || short-circuits, an event claimed by the tap detector is never passed to
            // the pinch detector.
            boolean trackingHandled = this.getTrackingGestureDetector().onTouchEvent(event);
            boolean rtn  = trackingHandled || (this.getZoomGestureDetector().onTouchEvent(event));
            return rtn;
        }

        /**
         * Turns confirmed single taps and double taps into controller events by hit-testing the
         * current box list.
         */
        public final class TrackingGestureListener extends GestureDetector.SimpleOnGestureListener
        {
            /**
             * Converts the touch to box units, then searches the boxes from last to first, so a
             * box later in the list, drawn on top, wins when boxes overlap. A hit selects the box
             * when face ID is on or its mode is 1. Otherwise a double tap requests zoom-in at that
             * point and a single tap selects the box. A double tap on empty space in Ai mode
             * requests zoom-out. Returns true whenever a case matched, even with no listener set.
             */
            public final boolean handleTap(boolean doubleTap, float x, float y)
            {
                // The int cast truncates. Example: with scaleX 2, a tap at x 201 gives 100.
                int positionX = (int) (x / scaleX);
                int positionY = (int) (y / scaleY);
                Collection<Response.TrackingBox> boxList = PreviewPlayerView.this.getTrackingBoxList();
                if(boxList != null)
                {
                    List<Response.TrackingBox> boxesReversed;
                    // Lists of 0 or 1 boxes are only copied, and longer ones are copied and then
                    // reversed, so the stored list itself keeps its order.
                    if(boxList.size()<=1) {
                        boxesReversed = CollectionsKt.toList(boxList);
                    }
                    else
                    {
                        boxesReversed = CollectionsKt.toMutableList(boxList);
                        Collections.reverse(boxesReversed);
                    }

                    Iterator<Response.TrackingBox> itor = boxesReversed.iterator();
                    while(itor.hasNext())
                    {
                        Response.TrackingBox item = itor.next();
                        // IntRange includes both ends, so a tap exactly on an edge counts as
                        // inside. A box whose min is greater than its max is an empty range and is
                        // never hit.
                        boolean xInRange = (new IntRange(item.minX,item.maxX)).contains(positionX);
                        boolean yInRange = (new IntRange(item.minY,item.maxY)).contains(positionY);
                        boolean inRange = xInRange && yInRange;
                        if(inRange)
                        {
                            if(PreviewPlayerView.this.faceIdEnabled || (item.mode == 1))
                            {
                                PreviewControllerLayout.OnControllerEventListener controllerListener =
                                        PreviewPlayerView.this.getOnControllerEventListener();
                                if(controllerListener != null) {
                                    controllerListener.onTrackingBoxSelected(item);
                                }
                            }
                            else if(doubleTap)
                            {
                                Boolean zoomIn = true;
                                PreviewControllerLayout.OnControllerEventListener controllerListener =
                                        PreviewPlayerView.this.getOnControllerEventListener();
                                if(controllerListener != null) {
                                    controllerListener.onVideoRatioChanged(zoomIn, positionX, positionY);
                                }
                            }
                            else
                            {
                                PreviewControllerLayout.OnControllerEventListener controllerListener =
                                        PreviewPlayerView.this.getOnControllerEventListener();
                                if(controllerListener != null) {
                                    controllerListener.onTrackingBoxSelected(item); // 點選追蹤框;/選擇追蹤框
                                }
                            }
                            // Returns at the first hit, so at most one box reacts to a tap.
                            return true;
                        }
                    }
                }

                // Handle zoom
                if(doubleTap)
                {
                    // Reached only when no box was hit. Outside Ai mode, a double tap on empty
                    // space is left unhandled.
                    TrackingMode mode = PreviewPlayerView.this.getTrackingMode();
                    if(mode == TrackingMode.Ai)
                    {
                        Boolean zoomIn = false;
                        PreviewControllerLayout.OnControllerEventListener controllerListener =
                                PreviewPlayerView.this.getOnControllerEventListener();
                        if(controllerListener != null) {
                            controllerListener.onVideoRatioChanged(zoomIn, positionX, positionY);
                        }
                        return true;
                    }
                }

                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent evTouch)
            {
                // With a null event, the default handling decides the result.
                if(evTouch == null) {
                    return super.onDoubleTap(evTouch);
                }

                Boolean rtn;

                // With face ID on, double taps are never hit-tested here and fall through to the
                // default result.
                if(faceIdEnabled) {
                    rtn = null;
                }
                else
                {
                    TrackingMode mode = PreviewPlayerView.this.getTrackingMode();
                    rtn = null;
                    // Only Ai and Face modes hand the double tap to handleTap. Every other mode
                    // returns the default result at once.
                    switch(mode)
                    {
                        case Ai:
                        case Face:
                            rtn = this.handleTap(
                                    true,
                                    evTouch.getX(),
                                    evTouch.getY());
                            break;

                        default:
                            return super.onDoubleTap(evTouch);
                    }
                }

                return rtn != null ? rtn.booleanValue() : super.onDoubleTap(evTouch);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent evTouch)
            {
                if(evTouch == null) {
                    return super.onSingleTapConfirmed(evTouch);
                }

                boolean doubleTap;
                Boolean rtn;
                // With face ID on, single taps are hit-tested whatever the trackingMode is. With
                // face ID off, only Ai and Face modes hit-test them.
                if(faceIdEnabled) {
                    doubleTap = false;
                    rtn = this.handleTap(doubleTap, evTouch.getX(), evTouch.getY());
                }
                else
                {
                    TrackingMode mode = PreviewPlayerView.this.getTrackingMode();
                    rtn = null;
                    switch(mode)
                    {
                        case Ai:
                        case Face:
                            doubleTap = false;
                            rtn = this.handleTap(doubleTap, evTouch.getX(), evTouch.getY());
                            break;

                        default:
                            return super.onSingleTapConfirmed(evTouch);
                    }
                }
                return rtn != null ? rtn.booleanValue() : super.onSingleTapConfirmed(evTouch);
            }
        }

        /**
         * Accumulates pinch scaling into a zoom clamped to 1..3 and rounded to one decimal, while
         * a thread started at pinch begin polls it every intervalMs and reports changes through
         * onZoomChanged. onScale writes roundedZoom on the thread delivering touch events, run
         * reads it on the worker, and onScaleEnd stops the worker by interrupting it.
         */
        public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener implements Runnable
        {
            public final long intervalMs;
            public float scaleFactor;
            /**
             * The value last seen by the polling loop. onZoomChanged fires only when roundedZoom
             * differs from it.
             */
            public float lastSentZoom;
            public volatile float roundedZoom;
            /**
             * Worker for the current pinch. Each onScaleBegin replaces it and onScaleEnd
             * interrupts it.
             */
            public Thread zoomThread;

            public ScaleListener() {
                super();
                this.intervalMs = 100L;
                this.scaleFactor = 1.0f;
                this.lastSentZoom = 1.0f;
                this.roundedZoom = 1.0f;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector)
            {
                if(detector == null) { return super.onScale(detector); }

                // The raw factor accumulates without clamping, so pinching past a limit has to be
                // undone before the zoom moves again. Example: starting at 2.0, factors of 1.2 and
                // then 1.5 give 3.6, which is reported as 3.0.
                this.scaleFactor *= detector.getScaleFactor();
                float minValue = 1.0f;
                float maxValue = 3.0f;
                // Going through String.valueOf rounds the float's short decimal text rather than
                // its binary value. Rounding is HALF_EVEN, so 1.25 gives 1.2 and 1.35 gives 1.4.
                float rounded = new BigDecimal(String.valueOf(RangesKt.coerceIn(this.scaleFactor, minValue, maxValue))).setScale(1, RoundingMode.HALF_EVEN).floatValue();
                this.roundedZoom = rounded;
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector)
            {
                // Each pinch starts again from the externally set zoom, clamped to 1..3, not from
                // the previous pinch's result.
                this.scaleFactor = RangesKt.coerceIn(PreviewPlayerView.this.getCurrentZoom(), 1.0f, 3.0f);
                // A new thread is started for each pinch, with this listener as its Runnable.
                Thread thread = new Thread(this);
                thread.start();
                this.zoomThread = thread;
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector scaleGestureDetector)
            {
                Thread thread = this.zoomThread;
                if(thread!=null) {
                    // The interrupt either wakes the sleep, which leaves the loop, or sets the flag
                    // the loop checks, so the worker ends at its next step.
                    thread.interrupt();
                }
            }

            // Reports the rounded zoom to the listener each interval while it changes
            @Override
            public void run()
            {
                // The loop sleeps first, so the first report comes at least intervalMs after the
                // pinch begins.
                while(!Thread.interrupted())
                {
                    try {
                        long millis = this.intervalMs;
                        Thread.sleep(millis);
                    } catch (InterruptedException ex) {
                        break;
                    }

                    boolean equalToLastZoom = (this.roundedZoom == this.lastSentZoom);
                    if(!equalToLastZoom)
                    {
                        PreviewControllerLayout.OnControllerEventListener controllerListener = PreviewPlayerView.this.getOnControllerEventListener();
                        if(controllerListener != null){
                            // This call runs on the worker thread, so the listener is invoked off
                            // the UI thread.
                            controllerListener.onZoomChanged(this.roundedZoom);
                        }
                    }

                    // Updated after every poll, so each new rounded value is reported once.
                    this.lastSentZoom = this.roundedZoom;
                }

                // A zoom rounded after the last poll is reported once the pinch has ended.
                float finalZoom = this.roundedZoom;
                if(finalZoom != this.lastSentZoom)
                {
                    PreviewControllerLayout.OnControllerEventListener controllerListener = PreviewPlayerView.this.getOnControllerEventListener();
                    if(controllerListener != null){
                        controllerListener.onZoomChanged(finalZoom);
                    }
                    this.lastSentZoom = finalZoom;
                }
            }
        }
    }
}
