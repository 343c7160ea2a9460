/*
 * Manages the anonymous chat history, which is stored as one JSON string under a single key.
 * runTask executes the append tasks on the main thread, loadHistory parses the stored list for
 * those tasks, and clearHistory deletes it.
 */
package com.elvivik.home.task;

import android.text.TextUtils;

import com.elvivik.home.model.HistoryMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrovan.android.dj.storage.DJStorageSDK;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AnonymousHistoryManager {

  /**
   * Emits the task and executes it on the Android main thread with a null parameter. Anything
   * thrown by execute reaches the error action and is printed.
   */
  public static void runTask(final ElvivikTask task) {
    Observable.just(task)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Action1<ElvivikTask>() {
               @Override
               public void call(ElvivikTask task) {
                 task.execute(null);
               }
             },
        new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            throwable.printStackTrace();
          }
        });
  }

  /**
   * Returns null, not an empty list, when nothing is stored or the JSON fails to parse, so callers
   * must handle null.
   */
  public static List<HistoryMessage> loadHistory() {
    try {
      String json = DJStorageSDK.getString("anonymous_history");
      if (TextUtils.isEmpty(json)) {
        return null;
      }
      Type type = new TypeToken<List<HistoryMessage>>(){}.getType();
      return new Gson().fromJson(json, type);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static void clearHistory() {
    DJStorageSDK.remove("anonymous_history");
  }
}
