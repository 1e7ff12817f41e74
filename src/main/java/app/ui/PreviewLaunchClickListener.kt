/*
 * Each click launches a new PreviewLaunchTask in the view model's scope, so the work follows the
 * view model's lifetime and repeated clicks start separate coroutines.
 */
package app.ui

import android.view.View
import app.viewmodel.PreviewLaunchTask
import androidx.lifecycle.viewModelScope
import com.pritabex.camy.PreviewActivity
import kotlinx.coroutines.launch

/**
 * 클릭 시 PreviewActivity ViewModel의 viewModelScope에서 PreviewLaunchTask를 launch한다.
 */
class PreviewLaunchClickListener(private val activity: PreviewActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = activity.getViewModel()
        viewModel.viewModelScope.launch(block = PreviewLaunchTask(viewModel, null))
    }
}
