/*
 * Lets the user choose the automatic LCD-off delay from a radio list and returns the choice as the
 * activity result. The "setting_lcd_off" extra sets the checked row in onCreate. On back,
 * saveSelection turns selectedIndex into a LcdSleep value, stores it under the same key in the
 * launching intent and finishes with RESULT_OK.
 */
package com.pritabex.camy

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderBinding
import app.databinding.SettingListBinding
import app.gallery2.RadioSettingData
import app.gallery2.RecyclerItemClickListener
import app.gallery2.SettingRadioAdapter
import app.listener.SettingListListener
import app.network.NetworkSwitchActivity
import app.ui.ClickRouter
import app.ui.LcdOffItemClickListener
import com.pritabex.camy.api.ClipLength

class SettingLcdOffActivity : NetworkSwitchActivity(), SettingListListener {
    private lateinit var binding: SettingListBinding
    lateinit var adapter: SettingRadioAdapter

    @JvmField
    var selectedIndex = 0
    /**
     * Off is the starting value and is kept only when no intent is present.
     */
    private var selectedLcdOff = ClipLength.Off

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        binding = SettingListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = SettingRadioAdapter()
        adapter.setListener(this)

        (binding.header as HeaderBinding).title.text = getString(R.string.auto_lcd_off)
        (binding.header as HeaderBinding).backButton.setOnClickListener(ClickRouter(this, 6))

        intent?.let {
            selectedLcdOff = it.getSerializableExtra("setting_lcd_off") as ClipLength
        }

        // Row positions follow R.array.array_name_lcd_off; VALUE_3MIN gives index 3, the fourth
        // row, and any unlisted value checks Off.
        selectedIndex = when (selectedLcdOff) {
            ClipLength.Off -> 0
            ClipLength.VALUE_15SEC -> 1
            ClipLength.VALUE_1MIN -> 2
            ClipLength.VALUE_3MIN -> 3
            ClipLength.VALUE_5MIN -> 4
            ClipLength.VALUE_10MIN -> 5
            else -> 0
        }

        // Exactly one row is checked, the one whose position equals selectedIndex.
        resources.getStringArray(R.array.array_name_lcd_off)
            .mapIndexed { index, value -> RadioSettingData(value, selectedIndex == index) }
            .forEach { adapter.addItem(it) }

        adapter.notifyDataSetChanged()

        (binding.recyclerview as RecyclerView).let { listview ->
            listview.adapter = adapter
            listview.addOnItemTouchListener(RecyclerItemClickListener(this, listview, LcdOffItemClickListener(this)))
        }
    }

    fun saveSelection() {
        // An index outside 0..5 maps back to Off, the same fallback onCreate uses.
        selectedLcdOff = when (selectedIndex) {
            0 -> ClipLength.Off
            1 -> ClipLength.VALUE_15SEC
            2 -> ClipLength.VALUE_1MIN
            3 -> ClipLength.VALUE_3MIN
            4 -> ClipLength.VALUE_5MIN
            5 -> ClipLength.VALUE_10MIN
            else -> ClipLength.Off
        }

        // The value is always written under the incoming key, even when it is unchanged; the
        // language screen does not do this.
        intent.putExtra("setting_lcd_off", selectedLcdOff)

        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Back saves and returns the selection before the screen closes.
     */
    override fun onBackPressed() {
        saveSelection()
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
