/*
 * Sets the camera clock with six snapping wheels (year, month, day, AM/PM, hour, minute). The
 * "setting_epoch_time" extra holds the camera time in epoch seconds as a decimal string and picks
 * the starting rows, each in its wheel's middle row; saveDateTime returns the chosen time the same
 * way with RESULT_OK. The scroll listeners move the selection to the snapped (middle) row; changing
 * the year or month hides the days the month does not have.
 */
package com.pritabex.camy;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

import app.databinding.HeaderBinding;
import app.gallery2.SettingTimeData;
import app.gallery2.SettingTimerAdapter;
import app.network.NetworkSwitchActivity;
import app.ui.AmPmScrollListener;
import app.ui.ClickDispatcher;
import app.ui.DayScrollListener;
import app.ui.HourScrollListener;
import app.ui.MinuteScrollListener;
import app.ui.MonthScrollListener;
import app.ui.YearScrollListener;

public final class SettingTimeSetActivity extends NetworkSwitchActivity {
    public static final int NO_REQUEST_CODE = 0;

    public final SettingTimerAdapter yearAdapter = new SettingTimerAdapter();
    public final SettingTimerAdapter monthAdapter = new SettingTimerAdapter();
    public final SettingTimerAdapter dayAdapter = new SettingTimerAdapter();
    public final SettingTimerAdapter ampmAdapter = new SettingTimerAdapter();
    public final SettingTimerAdapter hourAdapter = new SettingTimerAdapter();
    public final SettingTimerAdapter minAdapter = new SettingTimerAdapter();
    public final LinearSnapHelper yearSnapHelper = new LinearSnapHelper();
    public final LinearSnapHelper monthSnapHelper = new LinearSnapHelper();
    public final LinearSnapHelper daySnapHelper = new LinearSnapHelper();
    public final LinearSnapHelper ampmSnapHelper = new LinearSnapHelper();
    public final LinearSnapHelper hourSnapHelper = new LinearSnapHelper();
    public final LinearSnapHelper minSnapHelper = new LinearSnapHelper();
    public String selectedYear = "";
    public String selectedMonth = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_time_set);
        HeaderBinding header = HeaderBinding.bind(findViewById(R.id.header));
        header.title.setText(getString(R.string.date_time_setting));
        header.backButton.setOnClickListener(new ClickDispatcher(this, 10));

        Calendar calendar = Calendar.getInstance();
        String epoch = getIntent().getStringExtra("setting_epoch_time");
        if (epoch != null && epoch.matches("[0-9]+")) {
            calendar.setTimeInMillis(Long.parseLong(epoch) * 1000);
        }
        int year = calendar.get(Calendar.YEAR);
        for (int y = year - 10; y <= year + 10; y++) {
            yearAdapter.addItem(new SettingTimeData(String.valueOf(y), true, y == year, "", 0));
        }
        for (int m = 1; m <= 12; m++) {
            monthAdapter.addItem(new SettingTimeData(String.valueOf(m), true, m == calendar.get(Calendar.MONTH) + 1, "", 0));
        }
        for (int d = 1; d <= 31; d++) {
            dayAdapter.addItem(new SettingTimeData(String.valueOf(d), true, d == calendar.get(Calendar.DAY_OF_MONTH), "", 0));
        }
        boolean pm = calendar.get(Calendar.AM_PM) == Calendar.PM;
        ampmAdapter.addItem(new SettingTimeData(getString(R.string.time_am), true, !pm, "", 0));
        ampmAdapter.addItem(new SettingTimeData(getString(R.string.time_pm), true, pm, "", 0));
        int hour = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
        for (int h = 1; h <= 12; h++) {
            hourAdapter.addItem(new SettingTimeData(String.valueOf(h), true, h == hour, "", 0));
        }
        for (int min = 0; min < 60; min++) {
            minAdapter.addItem(new SettingTimeData(String.format(Locale.US, "%02d", min), true, min == calendar.get(Calendar.MINUTE), "", 0));
        }

        setUpWheel(findViewById(R.id.rv_year), yearAdapter, yearSnapHelper, new YearScrollListener(this), 10);
        setUpWheel(findViewById(R.id.rv_month), monthAdapter, monthSnapHelper, new MonthScrollListener(this), calendar.get(Calendar.MONTH));
        setUpWheel(findViewById(R.id.rv_day), dayAdapter, daySnapHelper, new DayScrollListener(this), calendar.get(Calendar.DAY_OF_MONTH) - 1);
        setUpWheel(findViewById(R.id.rv_ampm), ampmAdapter, ampmSnapHelper, new AmPmScrollListener(this), pm ? 1 : 0);
        setUpWheel(findViewById(R.id.rv_hour), hourAdapter, hourSnapHelper, new HourScrollListener(this), hour - 1);
        setUpWheel(findViewById(R.id.rv_min), minAdapter, minSnapHelper, new MinuteScrollListener(this), calendar.get(Calendar.MINUTE));

        selectedYear = String.valueOf(year);
        selectedMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        updateDisplay();
    }

    private void setUpWheel(RecyclerView list, SettingTimerAdapter adapter, LinearSnapHelper snapHelper,
            RecyclerView.OnScrollListener listener, int position) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        snapHelper.attachToRecyclerView(list);
        list.addOnScrollListener(listener);
        // The held value opens in the middle row, the one the snap helper and the scroll listeners take.
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    private static int daysInMonth(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Shows only the days of the selected month.
     */
    public void updateDisplay() {
        int days = daysInMonth(selectedYear, selectedMonth);
        for (int i = 0; i < dayAdapter.items.size(); i++) {
            dayAdapter.items.get(i).visible = i < days;
        }
        dayAdapter.notifyDataSetChanged();
    }

    public void saveDateTime() {
        int day = Math.min(Integer.parseInt(dayAdapter.getSelectedTitle()), daysInMonth(selectedYear, selectedMonth));
        int hour = Integer.parseInt(hourAdapter.getSelectedTitle()) % 12;
        if (getString(R.string.time_pm).equals(ampmAdapter.getSelectedTitle())) {
            hour += 12;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(selectedYear), Integer.parseInt(selectedMonth) - 1, day, hour,
                Integer.parseInt(minAdapter.getSelectedTitle()));
        getIntent().putExtra("setting_epoch_time", String.valueOf(calendar.getTimeInMillis() / 1000));
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
