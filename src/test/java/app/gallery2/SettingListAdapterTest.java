package app.gallery2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Setting rows: each showType picks its layout and which parts of the row it shows. */
@RunWith(RobolectricTestRunner.class)
public class SettingListAdapterTest {

    private static View bind(SettingItemData item) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        SettingListAdapter adapter = new SettingListAdapter();
        adapter.addItem(new SettingItemData(0, 0, "Section", null, false, false, 0));
        adapter.addItem(item);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        return holder.itemView;
    }

    @Test
    public void toggleRowShowsItsSwitchState() {
        View row = bind(new SettingItemData(3, 0, "Grid", null, true, false, 0));
        assertEquals("Grid", ((TextView) row.findViewById(R.id.tvMain)).getText().toString());
        assertTrue(row.findViewById(R.id.ivRightSwitchBtn).isSelected());
        assertEquals(View.GONE, row.findViewById(R.id.ivRightBtn).getVisibility());
        assertTrue(row.hasOnClickListeners());
    }

    @Test
    public void valueRowShowsItsValueBesideTheTitle() {
        View row = bind(new SettingItemData(2, 0, "Language", "English", false, false, 0));
        assertEquals("English", ((TextView) row.findViewById(R.id.tvRight)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.ivRightSwitchBtn).getVisibility());
    }

    @Test
    public void explanationRowUsesTheExplainLayout() {
        View row = bind(new SettingItemData(4, 0, "About this setting", null, false, false, 0));
        assertEquals("About this setting", ((TextView) row.findViewById(R.id.explain)).getText().toString());
    }
}
