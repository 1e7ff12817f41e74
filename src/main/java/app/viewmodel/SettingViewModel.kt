/*
 * View model of the camera settings screen. On creation it reads the camera's system settings
 * into resultData and the device status into settingsData (bodies GetSettingsJob and
 * GetStatusTask). Changed sections go back with updateSetting and single command items with
 * execute. Failed requests are handed to connectionErrorHandler when the screen has set one.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.pritabex.camy.api.CameraMode
import com.pritabex.camy.api.CamyApiClient
import com.pritabex.camy.api.ItemValue
import com.pritabex.camy.api.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SettingViewModel : ViewModel() {

    /**
     * The client of the last non-cached request; cached requests reuse it.
     */
    @JvmField
    val apiLiveData = MutableLiveData<CamyApiClient>()

    @JvmField
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * The same flag as loadingLiveData, under the name GetStatusTask uses.
     */
    @JvmField
    val loading = loadingLiveData

    /**
     * Device status (read by the screen's observer as the device state).
     */
    @JvmField
    val settingsData = MutableLiveData<Response.Status2>()

    /**
     * System settings, applied to the setting rows.
     */
    @JvmField
    val resultData = MutableLiveData<Response.Settings>()

    /**
     * The loading flag as a flow; the settings screen shows its progress dialog while it is true.
     */
    @JvmField
    val settingsFlow: Flow<Boolean> = loadingLiveData.asFlow()

    @JvmField
    var connectionErrorHandler: ((Throwable) -> Unit)? = null

    @JvmField
    var isPaused = false

    init {
        getSettings(false) { resultData.value = it }
        getStatus(false) { settingsData.value = it }
    }

    fun getSettings(fromCache: Boolean, callback: ((Response.Settings) -> Unit)?): Job =
        launchBody(GetSettingsJob(fromCache, this, callback, null))

    fun getStatus(reset: Boolean, callback: ((Response.Status2) -> Unit)?): Job =
        launchBody(GetStatusTask(reset, this, callback, null))

    /**
     * Sends one settings section; a successful reply is stored in resultData before the callback.
     */
    fun updateSetting(item: Response.SettingItem, callback: ((Response.Settings) -> Unit)?) {
        createApi(this).setSettings(item) { response ->
            when (response) {
                is com.pritabex.camy.api.ApiResult.Success -> {
                    resultData.value = response.body
                    callback?.invoke(response.body)
                }
                is com.pritabex.camy.api.ApiResult.Failure ->
                    connectionErrorHandler?.invoke(Exception(response.message))
                is com.pritabex.camy.api.ApiResult.ThrowableResult ->
                    connectionErrorHandler?.invoke(response.throwable)
                else -> {}
            }
        }
    }

    /**
     * Command items go out one at a time, each after the camera has answered the one before.
     */
    private val commandOrder = Mutex()

    /**
     * Sends one command item (for example the SD card format or the factory reset) once the
     * commands given before it have been answered, so the camera gets them in the order given.
     */
    fun execute(item: ItemValue<*>, callback: ((Response.Command) -> Unit)?) {
        viewModelScope.launch { commandOrder.withLock { suspendCoroutine { answered ->
            createApi(this@SettingViewModel).setParameter(item) { response ->
                answered.resume(Unit)
                when (response) {
                    is com.pritabex.camy.api.ApiResult.Success -> callback?.invoke(response.body)
                    is com.pritabex.camy.api.ApiResult.Failure ->
                        connectionErrorHandler?.invoke(Exception(response.message))
                    is com.pritabex.camy.api.ApiResult.ThrowableResult ->
                        connectionErrorHandler?.invoke(response.throwable)
                    else -> {}
                }
            }
        } } }
    }

    /**
     * Sends the camera mode command for the given CameraMode position (1 video, 2 photo). The
     * format and factory reset confirmations send 2 and then 1, so the camera passes through photo
     * mode and is left in video mode before the command itself.
     */
    fun sendCommand(mode: Int) {
        execute(CameraMode.values()[mode], null)
    }

    /**
     * Starts a compiled coroutine body (GetSettingsJob, GetStatusTask) in viewModelScope.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launchBody(body: Any): Job =
        viewModelScope.launch(block = body as suspend CoroutineScope.() -> Unit)

    companion object {
        /**
         * Builds a fresh client and keeps it in apiLiveData for later cached requests.
         */
        @JvmStatic
        fun createApi(vm: SettingViewModel): CamyApiClient =
            CamyApiClient().also { vm.apiLiveData.value = it }
    }
}
