/*
 * Lets the user choose the internal microphone option, Default or Extension, from a two-row radio
 * list and returns it as the activity result. The "setting_mic_options" extra picks the checked
 * row on entry. On back, saveSelection converts selectedIndex to an option, writes it into the
 * launching intent under the same key and finishes with RESULT_OK.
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
import app.ui.ActivityClickDispatcher
import app.ui.MicOptionsItemClickListener
import com.pritabex.camy.api.StorageKind

class SettingMicOptionsActivity : NetworkSwitchActivity(), SettingListListener {
    private lateinit var binding: SettingListBinding
    lateinit var adapter: SettingRadioAdapter

    @JvmField
    var selectedIndex = 0
    /**
     * Unknown remains only when no intent is present, and it maps to row 0.
     */
    private var selectedMicOption = StorageKind.Unknown

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        binding = SettingListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = SettingRadioAdapter()
        adapter.setListener(this)

        (binding.header as HeaderBinding).title.text = getString(R.string.mic_settings)
        (binding.header as HeaderBinding).backButton.setOnClickListener(ActivityClickDispatcher(this, 7))

        intent?.let {
            selectedMicOption =
                it.getSerializableExtra("setting_mic_options") as StorageKind
        }

        // Only Default and Extension have rows; Unknown or any other value checks row 0, so it
        // shows as Default.
        selectedIndex = when (selectedMicOption) {
            StorageKind.Default -> 0
            StorageKind.Extension -> 1
            else -> 0
        }

        // Row order in R.array.array_name_mic_options must be Default then Extension for the index
        // mapping to hold.
        resources.getStringArray(R.array.array_name_mic_options)
            .mapIndexed { index, value -> RadioSettingData(value, selectedIndex == index) }
            .forEach { adapter.addItem(it) }

        adapter.notifyDataSetChanged()

        (binding.recyclerview as RecyclerView).let { listview ->
            listview.adapter = adapter
            listview.addOnItemTouchListener(RecyclerItemClickListener(this, listview, MicOptionsItemClickListener(this)))
        }
    }

    fun saveSelection() {
        // Only index 1 means Extension; 0 and any other index return Default.
        selectedMicOption = if (selectedIndex == 1) {
            StorageKind.Extension
        } else {
            StorageKind.Default
        }

        intent.putExtra("setting_mic_options", selectedMicOption)

        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Back returns the chosen option instead of cancelling.
     */
    override fun onBackPressed() {
        saveSelection()
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
