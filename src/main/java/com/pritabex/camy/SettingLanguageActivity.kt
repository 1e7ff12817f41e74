/*
 * Lets the user pick one camera language from a radio list and returns the choice as the activity
 * result. The incoming "setting_language" extra decides which row starts checked. Leaving through
 * back calls saveSelection, which maps selectedIndex back to a Language, writes it into the same
 * intent and finishes with RESULT_OK.
 */
package com.pritabex.camy

import android.os.Bundle
import app.databinding.HeaderBinding
import app.databinding.SettingListBinding
import app.gallery2.RadioSettingData
import app.gallery2.RecyclerItemClickListener
import app.gallery2.SettingRadioAdapter
import app.listener.SettingListListener
import app.network.NetworkSwitchActivity
import app.ui.ClickDispatcher
import app.ui.LanguageItemClickListener
import com.pritabex.camy.api.Language

class SettingLanguageActivity : NetworkSwitchActivity(), SettingListListener {
    private lateinit var binding: SettingListBinding
    lateinit var adapter: SettingRadioAdapter

    @JvmField
    var selectedIndex = 0
    /**
     * Stays Unknown only when no intent is present, and the index below then falls back to row 0.
     */
    private var selectedLanguage = Language.Unknown

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        binding = SettingListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = SettingRadioAdapter()
        adapter.setListener(this)

        (binding.header as HeaderBinding).title.text = getString(R.string.common_language)
        (binding.header as HeaderBinding).backButton.setOnClickListener(ClickDispatcher(this, 9))

        intent?.let {
            selectedLanguage = it.getSerializableExtra("setting_language") as Language
        }

        // Row positions must match the order of R.array.array_name_language. Unknown or any
        // unlisted value checks row 0, so a device reporting Unknown shows Korean as selected.
        selectedIndex = when (selectedLanguage) {
            Language.Korean -> 0
            Language.English -> 1
            Language.ChineseSimple -> 2
            Language.ChineseTraditional -> 3
            Language.French -> 4
            Language.Spanish -> 5
            Language.German -> 6
            Language.Japan -> 7
            else -> 0
        }

        // Each string becomes a row that is checked only where its index equals selectedIndex;
        // with French, index 4, only the fifth entry is checked.
        resources.getStringArray(R.array.array_name_language)
            .mapIndexed { index, value -> RadioSettingData(value, selectedIndex == index) }
            .forEach { adapter.addItem(it) }

        // A single full refresh after all addItem calls makes the list draw every row at once.
        adapter.notifyDataSetChanged()

        binding.recyclerview.let { listview ->
            listview.adapter = adapter
            listview.addOnItemTouchListener(RecyclerItemClickListener(this, listview, LanguageItemClickListener(this)))
        }
    }

    fun saveSelection() {
        // Inverse of the onCreate mapping, except that an index outside 0..7 yields English,
        // whereas onCreate falls back to row 0.
        val value = when (selectedIndex) {
            0 -> Language.Korean
            1 -> Language.English
            2 -> Language.ChineseSimple
            3 -> Language.ChineseTraditional
            4 -> Language.French
            5 -> Language.Spanish
            6 -> Language.German
            7 -> Language.Japan
            else -> Language.English
        }

        // An unchanged selection is reported as Unknown
        intent.putExtra("setting_language", if (value == selectedLanguage) Language.Unknown else value)

        // The result is the launching intent itself, so any extras it arrived with are returned
        // alongside the updated language.
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Back does not simply close the screen: it first returns the current selection as RESULT_OK.
     */
    override fun onBackPressed() {
        saveSelection()
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
