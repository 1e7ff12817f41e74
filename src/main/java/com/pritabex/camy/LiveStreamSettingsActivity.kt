/*
 * Sets up a live stream to YouTube, Twitch, Facebook or a custom RTMP server. onCreate reads the
 * stream type from the launching intent. For the three services it first opens that service's key
 * activity and loads saved settings only when that activity returns OK; for RTMP or an unknown
 * type it loads them at once. loadStreamInfo fills the shared fields and inputs from shared
 * preferences and then requests a network switch. The inputs, picker popups and logout button then
 * edit that state, and updateDoneButton enables Done only when the required inputs are filled.
 */
package com.pritabex.camy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.pritabex.camy.api.CameraController
import com.pritabex.camy.livestreaming.FacebookStreamKeyActivity
import com.pritabex.camy.livestreaming.TwitchStreamKeyActivity
import com.pritabex.camy.livestreaming.YoutubeStreamKeyActivity
import databinding.ActivityLiveStreamingSettingBinding
import app.network.NetworkSwitchActivity
import app.dialog.BaseDialog
import app.dialog.MessageListener
import app.dialog.OptionDialogFragment
import app.dialog.ProgressDialogFragment
import app.dialog.ProgressListener
import streaming.StreamType
import app.ui.ActivityClickDispatcher
import app.ui.LiveStreamErrorHandler
import app.ui.LiveStreamFlowLoader
import app.ui.LiveStreamSettingsClickListener
import app.ui.LiveStreamSettingsWatcher
import app.ui.LiveStreamTextWatcher
import app.ui.LiveStreamUrlWatcher
import app.util.PreferenceHelper
import util.removeCookies
import app.util.repeatOnStarted
import app.viewmodel.LiveStreamViewModel

class LiveStreamSettingsActivity : NetworkSwitchActivity() {

  companion object {
    const val NO_REQUEST_CODE = 0
  }

  val viewModel: LiveStreamViewModel by viewModels()
  /**
   * Stays empty when the type is unknown, so the title then shows only the setting text.
   */
  var streamingLabel = ""
  /**
   * Null when the "streaming_type" extra is missing or unrecognised. Null loads like RTMP (no
   * credentials, empty stream URL), but it still shows the account layout and hides the RTMP
   * layout.
   */
  var streamType: StreamType? = null
  lateinit var liveAuthLauncher: ActivityResultLauncher<Intent>
  lateinit var settingsLauncher: ActivityResultLauncher<Intent>
  val settingsHelper by lazy {
    ProgressDialogFragment()
  }
  /**
   * Shown on the resolution button and passed to the picker as its current value. It is replaced
   * only by a non-empty choice from the picker.
   */
  var resolution = "1080p"
  var ssid = ""
  var rtmpUrl = ""
  var wifiPassword = ""

  /**
   * These six fields are filled per service by loadStreamInfo and default to empty strings. The
   * revoke methods build their URLs from userId and accessToken.
   */
  var userId = ""
  var userName = ""
  var accessToken = ""
  var refreshToken = ""
  var streamKey = ""
  var streamUrl = ""
  private var streamInfoLoaded = false

  lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
  /** permissionLauncher under the name the click dispatchers read it by. */
  lateinit var permissionAskLauncher: ActivityResultLauncher<Array<String>>
  /**
   * streamType as the number the click dispatchers test: 1 YouTube, 2 Twitch, 3 Facebook, 4 RTMP,
   * 0 when the type is unknown.
   */
  @JvmField
  var streamingType = 0
  /** The row bindings under the names the click dispatchers use. */
  val rtmpLayout get() = rtmpLayoutHolder
  val networkLayout get() = networkLayoutHolder

  /** True while this device is on the camera's Wi-Fi, so the stream settings can be sent. */
  fun isTetheringEnabled() = isOnTetheringSubnet()

  lateinit var binding: ActivityLiveStreamingSettingBinding
  val titleLayoutHolder by lazy { binding.streamingTitleLayout }
  val networkLayoutHolder by lazy { binding.streamingNetworkLayout }
  val resolutionLayoutHolder by lazy { binding.streamingResolutionLayout }
  val accountLayoutHolder by lazy { binding.streamingAccountLayout }
  val rtmpLayoutHolder by lazy { binding.streamingRtmpLayout }

  /**
   * Done needs SSID and password in every case, plus the URL when the type is RTMP. Example: RTMP
   * with SSID and password set but an empty URL gives false. For YouTube the URL input is ignored,
   * so the same SSID and password give true.
   */
  fun updateDoneButton() {
    val isRTMP = streamType == StreamType.RTMP
    val isNotEmpty = if (isRTMP) binding.streamingRtmpLayout.editUrl.text.isNullOrEmpty()
      .not() else true
    val isValid =
      binding.streamingNetworkLayout.etSsid.text.isNullOrEmpty().not() &&
        binding.streamingNetworkLayout.etPw.text.isNullOrEmpty().not() &&
        isNotEmpty
    binding.tvSettingsDone.isEnabled = isValid
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // All launchers are registered here in onCreate, before the activity starts, as the activity
    // result API requires. A cancelled or failed key activity closes this screen instead of
    // loading settings.
    liveAuthLauncher = registerIntentLauncher {
      if (it.resultCode == RESULT_OK) {
        loadStreamInfo()
      } else {
        finish()
      }
    }
    // The permission result is not inspected: whatever the user grants, the Wi-Fi network list
    // popup opens.
    permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
      showPopup("app_ap_list")
    }
    permissionAskLauncher = permissionLauncher
    settingsLauncher = registerIntentLauncher {
      updateDoneButton()
    }

    binding = ActivityLiveStreamingSettingBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Instances that are created but never used
    ArrayList<Any>()

    // Any extra value other than these four, or no intent at all, leaves the type null.
    streamType =
      when (intent?.getStringExtra("streaming_type")) {
        "youtube" -> StreamType.YOUTUBE
        "twitch" -> StreamType.TWITCH
        "facebook" -> StreamType.FACEBOOK
        "rtmp" -> StreamType.RTMP
        else -> null
      }
    streamingType = (streamType?.ordinal ?: -1) + 1

    streamingLabel =
      when (streamType) {
        StreamType.YOUTUBE -> getString(R.string.streaming_youtube)
        StreamType.TWITCH -> getString(R.string.streaming_twitch)
        StreamType.FACEBOOK -> getString(R.string.streaming_facebook)
        StreamType.RTMP -> getString(R.string.streaming_rtmp)
        else -> ""
      }

    // RTMP and null get no key activity. They load settings right here, before the text watchers
    // below are attached, so those first field assignments reach no watcher; loadStreamInfo sets
    // Done itself.
    val intent = when (streamType) {
      StreamType.YOUTUBE -> Intent(this, YoutubeStreamKeyActivity::class.java)
      StreamType.TWITCH -> Intent(this, TwitchStreamKeyActivity::class.java)
      StreamType.FACEBOOK -> Intent(this, FacebookStreamKeyActivity::class.java)
      else -> {
        loadStreamInfo()
        null
      }
    }
    intent?.takeIf { savedInstanceState == null }?.let {
      // The tracker is switched off before the key activity is launched.
      CameraController.tracker.active = false
      liveAuthLauncher.launch(it)
    }
    if (intent != null && savedInstanceState?.getBoolean("stream_info_loaded") == true) {
      loadStreamInfo()
    }

    // With a label, the title is the label, a space, then the setting text. With an empty label,
    // only the setting text is shown, with no leading space.
    titleLayoutHolder.titleText.text =
      "${if (streamingLabel.isNotEmpty()) "$streamingLabel " else ""}${getString(R.string.streaming_setting)}"
    resolutionLayoutHolder.btnResolution.text = resolution

    rtmpLayoutHolder.root.visibility = if (streamType == StreamType.RTMP) {
      View.VISIBLE
    } else View.GONE

    accountLayoutHolder.root.visibility = if (streamType != StreamType.RTMP) {
      View.VISIBLE
    } else View.GONE

    // Gives the password input the SSID input's typeface, so both inputs look the same whether the
    // password is masked or not.
    networkLayoutHolder.etPw.typeface = networkLayoutHolder.etSsid.typeface

    // Each input gets its own watcher, constructed with this activity.
    networkLayoutHolder.etSsid.addTextChangedListener(LiveStreamSettingsWatcher(this))
    networkLayoutHolder.etPw.addTextChangedListener(LiveStreamUrlWatcher(this))
    rtmpLayoutHolder.editUrl.addTextChangedListener(LiveStreamTextWatcher(this))

    repeatOnStarted { LiveStreamFlowLoader(this@LiveStreamSettingsActivity).load() }

    viewModel.onError = LiveStreamErrorHandler(this)

    titleLayoutHolder.titleButton.setOnClickListener(
      LiveStreamSettingsClickListener(this@LiveStreamSettingsActivity, 0)
    )
    binding.tvSettingsDone.setOnClickListener(
      ActivityClickDispatcher(this@LiveStreamSettingsActivity, 4)
    )
    networkLayoutHolder.ivSsidSearch.setOnClickListener {
      showPopup("app_ap_list")
    }
    networkLayoutHolder.ivPwShow.setOnClickListener {
      networkLayoutHolder.etPw.run {
        // Toggles the password input: if it is currently shown with HideReturns it becomes masked;
        // any other state, including the first click, switches it to HideReturns.
        transformationMethod =
          if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            PasswordTransformationMethod.getInstance()
          } else {
            HideReturnsTransformationMethod.getInstance()
          }
        // Puts the cursor back at the end of the text after the transformation changes.
        setSelection(text.length)
      }
    }
    resolutionLayoutHolder.btnResolution.setOnClickListener {
      showPopup("app_resolution_list")
    }
    // The logout asks first (ClickRouter(4)); on confirm StreamLogoutHandler signs the service
    // out, clears its saved settings and closes this screen with 992.
    accountLayoutHolder.tvLogout.setOnClickListener(app.ui.ClickRouter(this, 4))
    rtmpLayoutHolder.delUrl.setOnClickListener(
      LiveStreamSettingsClickListener(
        this@LiveStreamSettingsActivity,
        1
      )
    )
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean("stream_info_loaded", streamInfoLoaded)
  }


  /**
   * Every preference read defaults to an empty string, so a missing key leaves the field empty.
   * The keys are prefixed per service, while the SSID and password keys are shared by all types.
   */
  fun loadStreamInfo() {
    streamInfoLoaded = true
    ssid = PreferenceHelper.getSharedPreference(
      this,
      "streaming_ssid",
      ""
    )
    wifiPassword = PreferenceHelper.getSharedPreference(
      this,
      "streaming_pw",
      ""
    )

    when (streamType) {
      StreamType.YOUTUBE -> {
        accessToken = PreferenceHelper.getSharedPreference(
          this,
          "youtube_access_token",
          ""
        )
        refreshToken = PreferenceHelper.getSharedPreference(
          this,
          "youtube_refresh_token",
          ""
        )
        streamKey = PreferenceHelper.getSharedPreference(
          this,
          "youtube_stream_key",
          ""
        )
        streamUrl = PreferenceHelper.getSharedPreference(
          this,
          "youtube_stream_url",
          ""
        )
        userId = PreferenceHelper.getSharedPreference(
          this,
          "youtube_user_id",
          ""
        )
        userName = PreferenceHelper.getSharedPreference(
          this,
          "youtube_user_name",
          ""
        )
      }

      StreamType.FACEBOOK -> {
        accessToken = PreferenceHelper.getSharedPreference(
          this,
          "facebook_access_token",
          ""
        )
        refreshToken = PreferenceHelper.getSharedPreference(
          this,
          "facebook_refresh_token",
          ""
        )
        streamKey = PreferenceHelper.getSharedPreference(
          this,
          "facebook_stream_key",
          ""
        )
        streamUrl = PreferenceHelper.getSharedPreference(
          this,
          "facebook_stream_url",
          ""
        )
        userId = PreferenceHelper.getSharedPreference(
          this,
          "facebook_user_id",
          ""
        )
        userName = PreferenceHelper.getSharedPreference(
          this,
          "facebook_user_name",
          ""
        )
      }

      StreamType.TWITCH -> {
        accessToken = PreferenceHelper.getSharedPreference(
          this,
          "twitch_access_token",
          ""
        )
        refreshToken = PreferenceHelper.getSharedPreference(
          this,
          "twitch_refresh_token",
          ""
        )
        streamKey = PreferenceHelper.getSharedPreference(
          this,
          "twitch_stream_key",
          ""
        )
        streamUrl = PreferenceHelper.getSharedPreference(
          this,
          "twitch_stream_url",
          ""
        )
        userId = PreferenceHelper.getSharedPreference(
          this,
          "twitch_user_id",
          ""
        )
        userName = PreferenceHelper.getSharedPreference(
          this,
          "twitch_user_name",
          ""
        )

      }

      else -> {}
    }

    // Only an empty saved URL is replaced by the service's bundled default; RTMP and null stay
    // empty here.
    if (streamUrl.isEmpty()) {
      streamUrl = when (streamType) {
        StreamType.YOUTUBE -> {
          getString(R.string.youtube_stream_url)
        }

        StreamType.TWITCH -> {
          getString(R.string.twitch_stream_url)
        }

        StreamType.FACEBOOK -> {
          getString(R.string.facebook_stream_url)
        }

        else -> ""
      }
    }

    // The RTMP URL is read only for the RTMP type and lives in its own key.
    if (streamType == StreamType.RTMP) {
      rtmpUrl = PreferenceHelper.getSharedPreference(
        this,
        "rtmp_url",
        ""
      )
    }

    networkLayoutHolder.etSsid.text = Editable.Factory.getInstance().newEditable(ssid)
    networkLayoutHolder.etPw.text = Editable.Factory.getInstance().newEditable(wifiPassword)
    // The else branch also runs for RTMP with an empty saved URL. It then writes userName into the
    // account layout that onCreate hid.
    if (streamType == StreamType.RTMP && rtmpUrl.isNotEmpty()) {
      rtmpLayoutHolder.editUrl.text = Editable.Factory.getInstance().newEditable(rtmpUrl)
    } else {
      accountLayoutHolder.tvDisplayName.text = userName
    }
    updateDoneButton()

    // The view model is marked connected only from the callback passed to requestSwitchNetwork,
    // not directly here.
    requestSwitchNetwork(1) {
      viewModel.setAppConnected()
    }
  }

  fun revokeFacebookPermissions() {
    val baseUrl = Uri.parse(app.livestream.Platforms.url("https://graph.facebook.com/$userId/permissions")).buildUpon()
      .appendQueryParameter("access_token", accessToken)
      .build()
      .toString()
    // Facebook passes true to logout and Twitch passes false. The SDK logout and cookie removal
    // run only inside the callback, each domain cleared in four spellings.
    viewModel.logout(baseUrl, true) {
      LoginManager.getInstance().logOut()
      removeCookies(this@LiveStreamSettingsActivity, "facebook.com")
      removeCookies(this@LiveStreamSettingsActivity, ".facebook.com")
      removeCookies(this@LiveStreamSettingsActivity, "https://facebook.com")
      removeCookies(this@LiveStreamSettingsActivity, "https://.facebook.com")
    }
  }

  fun revokeTwitchToken() {
    val baseUrl = Uri.parse(app.livestream.Platforms.url("https://id.twitch.tv/oauth2/revoke")).buildUpon()
      .appendQueryParameter("client_id", getString(R.string.twitch_client_id))
      .appendQueryParameter("token", accessToken)
      .build()
      .toString()
    viewModel.logout(baseUrl, false) {
      removeCookies(this@LiveStreamSettingsActivity, "twitch.tv")
      removeCookies(this@LiveStreamSettingsActivity, ".twitch.tv")
      removeCookies(this@LiveStreamSettingsActivity, "https://twitch.tv")
      removeCookies(this@LiveStreamSettingsActivity, "https://.twitch.tv")
    }
  }

  fun startGoogleSignIn() {
    val gso = GoogleSignInOptions.DEFAULT_SIGN_IN
    val clientId = getString(R.string.youtube_client_id)

    // Builds sign-in options from the default set, requesting a server auth code for the bundled
    // client id.
    val options = GoogleSignInOptions.Builder(gso)
      .requestServerAuthCode(clientId)
      .build()
    GoogleSignIn.getClient(this, options).signOut()
    // Unlike the Facebook and Twitch paths, the Google cookies are cleared straight away, not
    // inside a logout callback.
    removeCookies(this, "accounts.google.com")
    removeCookies(this, ".googleapis.com")
    removeCookies(this, "https://accounts.google.com")
    removeCookies(this, "https://.googleapis.com")
  }

  /**
   * Builds a new dialog on every call. The same tag selects its arguments and is passed to show,
   * which is why the listeners can branch on dialog.tag. An unmatched tag shows the dialog with no
   * arguments set.
   */
  fun showPopup(tag: String) {
    val optionDialog = OptionDialogFragment()
    when (tag) {
      "app_resolution_list" -> {
        // The current resolution is passed as the message so the picker receives it.
        optionDialog.setArguments(
          popUpType = 110,
          title = getString(R.string.common_popup_resolution_chooser),
          message = resolution,
          rightButtonText = null,
          leftButtonText = null,
          needPositiveButton = true,
          needNegativeButton = true,
        )
      }

      "app_wifi_connect" -> {
        val message = getString(R.string.need_wifi_connection)
        optionDialog.setArguments(
          popUpType = 100,
          message = String.format(message, getString(R.string.app_title)),
          rightButtonText = getString(R.string.wifi_setting),
          leftButtonText = getString(R.string.common_close),
        )
        // The dialog is dismissed before the button index is checked. Index 2 opens the Wi-Fi
        // settings; index 1 only dismisses.
        optionDialog.clickListener = object : ProgressListener {
          override fun onUpdate(dialog: BaseDialog, which: Int, pressed: Boolean, progress: Int) {
            dialog.dismissSafely()
            when (dialog.tag) {
              "app_wifi_connect" -> {
                when (which) {
                  1 -> dialog.dismissSafely()
                  2 -> {
                    doWifiSettings()
                  }
                }
              }

              else -> {}
            }

          }

        }
      }

      "app_ap_list" -> {
        optionDialog.setArguments(
          popUpType = 109,
          title = getString(R.string.common_popup_wifi_network_chooser),
          message = "",
          rightButtonText = null,
          leftButtonText = null,
          needPositiveButton = true,
          needNegativeButton = true,
        )
      }
    }
    // Handles picks from both list popups. An empty message leaves the current value unchanged.
    optionDialog.viewBinding = object : MessageListener {
      override fun onMessage(dialog: BaseDialog, which: Int, message: String) {
        when (dialog.tag) {
          "app_resolution_list" -> {
            // The button text and the resolution field are updated together, so the next picker
            // opens with this choice.
            if (message.isNotEmpty()) {
              resolutionLayoutHolder.btnResolution.text =
                Editable.Factory.getInstance().newEditable(message)
              resolution = message
            }
          }

          "app_ap_list" -> {
            // Only the SSID input changes here. The saved SSID field changes only on the next
            // loadStreamInfo.
            if (message.isNotEmpty()) {
              networkLayoutHolder.etSsid.text =
                Editable.Factory.getInstance().newEditable(message)
            }
          }

          else -> {}
        }
        // An IllegalStateException from dismiss is swallowed, so a late message callback cannot
        // crash the activity.
        try {
          (dialog as OptionDialogFragment).dismiss()
        } catch (e: IllegalStateException) {
          // The dialog can no longer be dismissed; nothing to do
        }
      }
    }
    optionDialog.show(supportFragmentManager, tag)
  }

  private fun doWifiSettings() {
    // On API 29 and above this opens the floating Wi-Fi panel. Older versions open the full Wi-Fi
    // settings screen in a new task.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
      val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
      startActivity(panelIntent)
    } else {
      val intent = Intent()
      intent.action = Settings.ACTION_WIFI_SETTINGS
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      this@LiveStreamSettingsActivity.startActivity(intent)
    }
  }

}
