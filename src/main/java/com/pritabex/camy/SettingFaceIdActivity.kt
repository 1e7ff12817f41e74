/*
 * Shows the face ID settings screen: it inflates the layout, sets the header title and fills a
 * list through a FaceIdSettingsAdapter whose item clicks go to a FaceIdItemClickListener. After
 * setup, three coroutines receive this activity and drive the screen. The state and error
 * coroutines are restarted by repeatOnCreated. The list coroutine is launched once in
 * lifecycleScope. Helpers created outside the class reach the activity's FaceIdListViewModel
 * through the companion's getViewModel.
 */
package com.pritabex.camy

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks.ActionDispatcher
import app.databinding.HeaderBinding
import app.databinding.SettingListBinding
import app.dialog.ProgressDialogFragment
import app.gallery2.FaceIdSettingsAdapter
import app.network.NetworkSwitchActivity
import app.ui.FaceIdItemClickListener
import app.ui.FaceIdListCoroutine
import app.ui.SettingFaceIdErrorCoroutine
import app.ui.SettingFaceIdStateCoroutine
import app.ui.ViewClickDispatcher
import app.util.repeatOnCreated
import app.viewmodel.FaceIdListViewModel
import kotlinx.coroutines.launch

class SettingFaceIdActivity : NetworkSwitchActivity() {
    private lateinit var binding: SettingListBinding
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Built lazily, so no ProgressDialogFragment exists until something first reads this property.
     */
    val lazyHelper = lazy { ProgressDialogFragment() }

    lateinit var adapter: FaceIdSettingsAdapter

    /**
     * viewModels scopes the view model to this activity, so it outlives configuration changes and
     * is the same instance that getViewModel hands out.
     */
    val viewModel by viewModels<FaceIdListViewModel>()

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        resultLauncher = registerIntentLauncher(ActionDispatcher(this, 11))

        binding = SettingListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (binding.header as HeaderBinding).title.text = getString(R.string.face_id)

        // The lateinit adapter and its listener are assigned here, before the coroutines below are
        // started with this activity.
        adapter = FaceIdSettingsAdapter(this)
        adapter.listener = FaceIdItemClickListener(this)
        binding.recyclerview.adapter = adapter

        repeatOnCreated { SettingFaceIdStateCoroutine(this@SettingFaceIdActivity).run() }
        repeatOnCreated { SettingFaceIdErrorCoroutine(this@SettingFaceIdActivity).run() }

        // Unlike the two collectors above, this block is launched once and is not tied to a
        // repeat-on-created cycle.
        lifecycleScope.launch(block = FaceIdListCoroutine(this, null))

        (binding.header as HeaderBinding).backButton.setOnClickListener(ViewClickDispatcher(this, 7))
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun getViewModel(activity: SettingFaceIdActivity) = activity.viewModel
    }
}
