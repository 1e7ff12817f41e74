/*
 * Builds request bodies for the camera's HTTP API and posts them through one Retrofit
 * CameraService created in the constructor. Each public method fills a HashMap. Its "type" entry
 * names the action (get, get_all, set, del, reset, enter, exit), and any arguments follow as
 * further pairs. The map is posted to the endpoint for that area. Every method but getAliveStatus
 * hands the Call and the caller's callback to ApiCalls.enqueue, and the callback receives an
 * ApiResponse typed to that endpoint's reply. getAliveStatus runs its call on the calling thread
 * and returns the body.
 */
package com.pritabex.camy.api;

import androidx.activity.ApiCalls;
import com.google.gson.Gson;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class CamyApiClient {

  /**
   * Shared by every request method; assigned once in the constructor and never replaced.
   */
  public final CameraService service;

  // Drops the entries whose value is null.
  public final <K, V> HashMap<K, V> filterNonNull(HashMap<K, V> original) {
    // Survivors are gathered as pairs and then copied into a fresh HashMap, so the input map is
    // left untouched. Example: {type=set, item=format, value=null} yields {type=set, item=format}.
    Collection<Pair<K, V>> pairs = new ArrayList<>();
    for (Map.Entry<K, V> entry : original.entrySet()) {
      V value = entry.getValue();
      if (value != null) {
        pairs.add(new Pair<>(entry.getKey(), value));
      }
    }
    HashMap<K, V> result = new HashMap<>();
    // toMap with a destination puts every pair into result, which is why its return value can be
    // ignored.
    MapsKt.toMap(pairs, result);
    return result;
  }

  public Response.Success getAliveStatus() {
    try {
      // execute() blocks until the reply arrives; for an unsuccessful reply body() is null, and
      // that null is returned as is.
      return (Response.Success) service.postAlive(MapsKt.hashMapOf(new Pair("type", "get"))).execute().body();
    } catch (Throwable thrown) {
      // execute() declares IOException; it is rethrown without wrapping.
      throw sneakyThrow(thrown);
    }
  }

  public void getAllPhotos(Function1<? super ApiResult<Response.PhotoPresets>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postPhoto(MapsKt.hashMapOf(new Pair("type", "get_all"))));
  }

  public void getPhoto(int number, Function1<? super ApiResult<Response.PhotoPresets>, Unit> callback) {
    // Index-based actions put the preset index under "num", so getPhoto(2) posts {type=get,
    // num=2}; get_all sends the type key alone.
    ApiCalls.enqueue(callback, service.postPhoto(MapsKt.hashMapOf(
          new Pair("type", "get"),
          new Pair("num", number)
        ))
    );  
  }

  public void deletePhoto(int number, Function1<? super ApiResult<Response.PhotoPresets>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postPhoto(MapsKt.hashMapOf(
          new Pair("type", "del"),
          new Pair("num", number)
        ))
    );  
  }

  public void resetPhoto(int number, Function1<? super ApiResult<Response.PhotoPresets>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postPhoto(MapsKt.hashMapOf(
          new Pair("type", "reset"),
          new Pair("num", number)
        ))
    );  
  }

  public void setPhotoPreset(
      Response.Preset.PhotoPreset data,
      Function1<? super ApiResult<Response.PhotoPresets>, Unit> callback) {
    // The preset object goes under "preset" and is serialized by the Gson converter together with
    // the rest of the map.
    ApiCalls.enqueue(callback, service.postPhoto(MapsKt.hashMapOf(
          new Pair("type", "set"),
          new Pair("preset", data)
        ))
    );  
  }

  public void getAllVideos(Function1<? super ApiResult<Response.VideoPresets>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postVideo(MapsKt.hashMapOf(new Pair("type", "get_all"))));
  }

  public void getVideo(int number, Function1<? super ApiResult<Response.VideoPresets>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postVideo(MapsKt.hashMapOf(
          new Pair("type", "get"),
          new Pair("num", number)
        ))
    );  
  }

  public void deleteVideo(int number, Function1<? super ApiResult<Response.VideoPresets>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postVideo(MapsKt.hashMapOf(
          new Pair("type", "del"),
          new Pair("num", number)
        ))
    );  
  }

  public void resetVideo(int number, Function1<? super ApiResult<Response.VideoPresets>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postVideo(MapsKt.hashMapOf(
          new Pair("type", "reset"),
          new Pair("num", number)
        ))
    );  
  }

  public void setVideoPreset(
      Response.Preset.VideoPreset data,
      Function1<? super ApiResult<Response.VideoPresets>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postVideo(MapsKt.hashMapOf(
          new Pair("type", "set"),
          new Pair("preset", data)
        ))
    );  
  }

  public void setGimbalMode(RequestParamSource gimbal, Function1<? super ApiResult<Response.GimbalSettings>, Unit> callback) {
    // The source supplies its own pair beside "type"; for a GimbalMode that pair is keyed basic,
    // so setGimbalMode(Pan) posts {type=set, basic=pan}.
    ApiCalls.enqueue(callback, service.postGimbal(MapsKt.hashMapOf(
          new Pair("type", "set"),
          gimbal.toRequestParam()
        ))
    );  
  }

  public void getGimbal(Function1<? super ApiResult<Response.GimbalSettings>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postGimbal(MapsKt.hashMapOf(new Pair("type", "get"))));
  }

  public void setMotion(KeyValue<?> motion, Function1<? super ApiResult<Response.MotionTimeLapse>, Unit> callback) {
    // The key comes from the caller, and hashMapOf inserts pairs in order, so a key equal to
    // "type" would replace "set".
    ApiCalls.enqueue(callback, service.postMotionTimelapse(MapsKt.hashMapOf(
          new Pair("type", "set"),
          new Pair(motion.getKey(), motion.getValue())
        ))
    );  
  }

  public void getTimelapse(Function1<? super ApiResult<Response.MotionTimeLapse>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postMotionTimelapse(MapsKt.hashMapOf(new Pair("type", "get"))));
  }

  public void enterTimelapse(Function1<? super ApiResult<Response.MotionTimeLapse>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postMotionTimelapse(MapsKt.hashMapOf(new Pair("type", "enter"))));
  }

  public void exitTimelapse(Function1<? super ApiResult<Response.MotionTimeLapse>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postMotionTimelapse(MapsKt.hashMapOf(new Pair("type", "exit"))));
  }

  public void resetTimelapse(Function1<? super ApiResult<Response.MotionTimeLapse>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postMotionTimelapse(MapsKt.hashMapOf(new Pair("type", "reset"))));
  }

  public void setSettings(Response.SettingItem settings, Function1<? super ApiResult<Response.Settings>, Unit> callback) {
    // settings.tag becomes the key and the whole item the value; the same later-pair-wins rule
    // applies if the tag is "type".
    ApiCalls.enqueue(callback, service.postSystem(MapsKt.hashMapOf(
          new Pair("type", "set"),
          new Pair(settings.tag, settings)
        ))
    );  
  }

  public void getSystem(Function1<? super ApiResult<Response.Settings>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postSystem(MapsKt.hashMapOf(new Pair("type", "get"))));
  }

  public void getDevice(Function1<? super ApiResult<Response.Status2>, Unit> callback) {
    ApiCalls.enqueue(callback, service.postDevice(MapsKt.hashMapOf(new Pair("type", "get"))));
  }

  public void setParameter(ItemValue<?> command, Function1<? super ApiResult<Response.Command>, Unit> callback) {
    // Only this request is filtered, because an ItemValue may return a null value;
    // CrashlyticsLogger returns null, so for it only type and item=format are sent.
    ApiCalls.enqueue(callback, service.postCommand(filterNonNull(MapsKt.hashMapOf(
          new Pair("type", "set"),
          new Pair("item", command.getItemName()),
          new Pair("value", command.getValue())
        )))
    );  
  }

  public CamyApiClient() { this(true);}

  public CamyApiClient(boolean isDebug) {

    var okClientBuilder = new OkHttpClient.Builder();

    // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
    okClientBuilder.connectTimeout(5000L, TimeUnit.MILLISECONDS);

    var okClient = okClientBuilder.build();

    var builder = new Retrofit.Builder();

    // The endpoint paths in CameraService are relative, so they are appended to this base.
    builder.baseUrl(cameraAddress());
    builder.client(okClient);
    // Retrofit asks converter factories in the order they were added, so Gson gets the first
    // chance at every request and response body.
    builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
    builder.addConverterFactory(new EnumConverterFactory());

    service = builder.build().create(CameraService.class);

  }

  /**
   * The camera's address, the one place every camera URL starts from. It is http://192.168.42.1/
   * unless the system property camy.address points it elsewhere (a stand-in camera on this machine).
   */
  public static String cameraAddress() {
    String address = System.getProperty("camy.address");
    return address == null || address.isEmpty() ? "http://192.168.42.1/" : address;
  }

  /**
   * Relies on generic erasure: the cast to T does nothing at run time, so any Throwable, checked
   * or not, propagates unchanged while the compiler sees a RuntimeException return type.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
