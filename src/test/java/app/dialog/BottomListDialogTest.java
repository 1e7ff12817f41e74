package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.network.NetworkSwitchActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The download choice dialog: its rows, its hidden buttons, and the row picked as a boolean. */
@RunWith(RobolectricTestRunner.class)
public class BottomListDialogTest {

    @Test
    public void secondRowOfTheDownloadDialogAnswersTrueAndCloses() {
        NetworkSwitchActivity activity = Robolectric.buildActivity(NetworkSwitchActivity.class).setup().get();
        List<CustomDialogListItem> rows = List.of(new CustomDialogListItem("Save", null, true, false, 0), new CustomDialogListItem("Share", null, true, false, 0));
        BottomListDialog dialog = new BottomListDialog();
        dialog.dialogData = new CustomDialogObj(0, "Download", null, null, rows, null, "", "", null, null, false, true, true, 4 | 64 | 128 | 256);
        List<Boolean> answers = new ArrayList<>();
        dialog.setClickListener(new DownloadChoiceListener(choice -> {
            answers.add(choice);
            return kotlin.Unit.INSTANCE;
        }));
        dialog.show(activity.getSupportFragmentManager(), "app_download");
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, dialog.binding.bottomButtonsLayout.getVisibility());
        RecyclerView list = dialog.binding.bodyListBinding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(true), answers);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("app_download"));
    }
}
