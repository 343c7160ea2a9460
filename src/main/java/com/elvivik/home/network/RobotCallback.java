/*
 * Receives a robot reply or error together with the tag the request was started with.
 */
package com.elvivik.home.network;

import com.lanrovan.lib.wacvolley.toolbox.WacError;

public interface RobotCallback<T> {
  void onSuccess(T result, String tag);

  void onError(WacError error, String tag);
}
