/*
 * Lets the user choose the external microphone volume from a five-step radio list and returns it
 * as the activity result. The "setting_mic_volume" extra selects the starting row. On back,
 * saveSelection maps selectedIndex to an ExternalMicrophoneVolume, puts it into the launching
 * intent under the same key and finishes with RESULT_OK.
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
import app.ui.SettingMicVolumeItemListener
import app.ui.ViewClickDispatcher
import com.pritabex.camy.api.PercentLevel

class SettingMicVolumeActivity : NetworkSwitchActivity(), SettingListListener {
    private lateinit var binding: SettingListBinding
    lateinit var adapter: SettingRadioAdapter

    @JvmField
    var selectedIndex = 0
    /**
     * Unknown is kept only when no intent is present, and it checks row 0.
     */
    private var selectedMicVolume = PercentLevel.Unknown

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        binding = SettingListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = SettingRadioAdapter()
        adapter.setListener(this)

        (binding.header as HeaderBinding).title.text = getString(R.string.mic_volume)
        (binding.header as HeaderBinding).backButton.setOnClickListener(ViewClickDispatcher(this, 9))

        intent?.let {
            selectedMicVolume =
                it.getSerializableExtra("setting_mic_volume") as PercentLevel
        }

        // Volumes map to rows in ascending order from Off to Max; Half gives index 2, the third
        // row. Unknown or any unlisted value checks Off.
        selectedIndex = when (selectedMicVolume) {
            PercentLevel.Off -> 0
            PercentLevel.Quarter -> 1
            PercentLevel.Half -> 2
            PercentLevel.ThreeQuarters -> 3
            PercentLevel.Max -> 4
            else -> 0
        }

        // Each row is checked only when its position equals selectedIndex, so the array order must
        // match the mapping above.
        resources.getStringArray(R.array.array_name_mic_volume)
            .mapIndexed { index, value -> RadioSettingData(value, selectedIndex == index) }
            .forEach { adapter.addItem(it) }

        adapter.notifyDataSetChanged()

        (binding.recyclerview as RecyclerView).let { listview ->
            listview.adapter = adapter
            listview.addOnItemTouchListener(
                RecyclerItemClickListener(
                    this,
                    listview,
                    SettingMicVolumeItemListener(this)
                )
            )
        }
    }

    fun saveSelection() {
        // Reverses the onCreate mapping. An index outside 0..4 returns Unknown rather than Off,
        // which differs from the fallback onCreate uses.
        selectedMicVolume = when (selectedIndex) {
            0 -> PercentLevel.Off
            1 -> PercentLevel.Quarter
            2 -> PercentLevel.Half
            3 -> PercentLevel.ThreeQuarters
            4 -> PercentLevel.Max
            else -> PercentLevel.Unknown
        }

        // The value is always written, even when it equals the one received.
        intent.putExtra("setting_mic_volume", selectedMicVolume)

        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Back returns the selection as RESULT_OK before the screen closes.
     */
    override fun onBackPressed() {
        saveSelection()
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
