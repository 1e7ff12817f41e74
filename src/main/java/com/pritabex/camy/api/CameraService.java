/*
 * Declares the camera's JSON endpoints for Retrofit. Each is a POST that sends the whole map as a
 * JSON object and decodes the reply into the matching Response type.
 */
package com.pritabex.camy.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.HashMap;

interface CameraService {

  @POST("camy.cgi/photo.json")
  public Call<Response.PhotoPresets> postPhoto(@Body HashMap<String, Object> p);

  @POST("camy.cgi/video.json")
  public Call<Response.VideoPresets> postVideo(@Body HashMap<String, Object> p);

  @POST("camy.cgi/motion_timelapse.json")
  public Call<Response.MotionTimeLapse> postMotionTimelapse(@Body HashMap<String, Object> p);

  @POST("camy.cgi/system.json")
  public Call<Response.Settings> postSystem(@Body HashMap<String, Object> p);

  @POST("camy.cgi/device.json")
  public Call<Response.Status2> postDevice(@Body HashMap<String, Object> p);

  @POST("camy.cgi/command.json")
  public Call<Response.Command> postCommand(@Body HashMap<String, Object> p);

  @POST("camy.cgi/gimbal.json")
  public Call<Response.GimbalSettings> postGimbal(@Body HashMap<String, Object> p);

  @POST("camy.cgi/alive.json")
  public Call<Response.Success> postAlive(@Body HashMap<String, Object> p);

	/**
	 * Interface fields are implicitly public, static and final, so this is a compile-time
	 * constant.
	 */
	public static final int DEFAULT_INDEX = 0;

}
