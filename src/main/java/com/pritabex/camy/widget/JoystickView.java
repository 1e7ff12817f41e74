/*
 * The preview's on-screen joystick: a touch pad that reports where it is pushed as one of eight
 * directions (CENTER when released), the angle in degrees (0 = right, counter-clockwise) and the
 * strength in percent of the pad's radius, to the listener set with setOnMoveListener.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function3;

public class JoystickView extends View {

    public enum Direction {
        CENTER, LEFT, LEFT_UP, UP, UP_RIGHT, RIGHT, RIGHT_DOWN, DOWN, DOWN_LEFT
    }

    private Function3<Direction, Integer, Integer, ?> onMoveListener;

    public JoystickView(Context context) {
        this(context, null);
    }

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMoveListener(Function3<Direction, Integer, Integer, ?> listener) {
        this.onMoveListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onMoveListener == null) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onMoveListener.invoke(Direction.CENTER, 0, 0);
            return true;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = getHeight() / 2f - event.getY();
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        int strength = radius > 0 ? (int) Math.min(100, Math.hypot(dx, dy) * 100 / radius) : 0;
        int angle = (int) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        onMoveListener.invoke(directionOf(angle), angle, strength);
        return true;
    }

    private static Direction directionOf(int angle) {
        // 45-degree sectors centred on right, up-right, up, ...
        switch (((angle + 22) % 360) / 45) {
            case 0: return Direction.RIGHT;
            case 1: return Direction.UP_RIGHT;
            case 2: return Direction.UP;
            case 3: return Direction.LEFT_UP;
            case 4: return Direction.LEFT;
            case 5: return Direction.DOWN_LEFT;
            case 6: return Direction.DOWN;
            default: return Direction.RIGHT_DOWN;
        }
    }
}
