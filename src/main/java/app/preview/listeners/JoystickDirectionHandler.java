/*
 * Three-argument callback that turns a joystick direction and strength into a MoveDirection. It
 * reports the result to the layout's controller listener only when it differs from the layout's
 * stored trackingState, which it then updates. The second argument is never read.
 */
package app.preview.listeners;

import com.pritabex.camy.api.MoveDirection;
import com.pritabex.camy.widget.JoystickView;
import com.pritabex.camy.widget.PreviewControllerLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * JoystickView 조작 방향을 이동 방향으로 바꿔 컨트롤러 리스너에 전달하는 핸들러.
 */
public final class JoystickDirectionHandler extends Lambda implements Function3 {

    public final PreviewControllerLayout layout;

    public JoystickDirectionHandler(PreviewControllerLayout layout) {
        super(3);
        this.layout = layout;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        JoystickView.Direction direction = (JoystickView.Direction) o;
        int strength = ((Number) o2).intValue();
        int defaultValue = PreviewControllerLayout.DEFAULT_VALUE;
        MoveDirection nextMode;
        // Other directions leave the tracking state unchanged.
        switch (direction.ordinal()) {
            case 0:
                nextMode = MoveDirection.Stop;
                break;
            case 1:
                nextMode = MoveDirection.Left;
                break;
            case 3:
                nextMode = MoveDirection.Up;
                break;
            case 5:
                nextMode = MoveDirection.Right;
                break;
            case 7:
                nextMode = MoveDirection.Down;
                break;
            default:
                nextMode = null;
                break;
        }
        if (nextMode != null) {
            // Weak pushes count as Stop; for example, Right with strength 30 reports Stop.
            // Strength 50 or more keeps the mapped direction.
            if (strength < 50) {
                nextMode = MoveDirection.Stop;
            }
            if (nextMode != this.layout.trackingState) {
                PreviewControllerLayout.OnControllerEventListener onControllerEventListener = this.layout.getOnControllerEventListener();
                if (onControllerEventListener != null) {
                    onControllerEventListener.onTrackingModeChanged(nextMode);
                }
                // The state is stored even when no listener is set, so a listener attached later
                // is not told about this change.
                this.layout.trackingState = nextMode;
            }
        }
        return Unit.INSTANCE;
    }
}
