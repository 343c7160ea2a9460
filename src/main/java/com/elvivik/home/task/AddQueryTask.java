/*
 * Appends the user's query text to the same stored anonymous history that AddHistoryTask writes,
 * using the same key and the same 50-entry cap.
 */
package com.elvivik.home.task;

import android.text.TextUtils;

import com.elvivik.home.model.HistoryMessage;
import com.google.gson.Gson;
import com.lanrovan.android.dj.storage.DJStorageSDK;

import java.util.ArrayList;
import java.util.List;

public class AddQueryTask extends ElvivikBaseTask {
  private String query;

  public AddQueryTask(String query) {
    this.query = query;
  }

  @Override
  public void execute(Object param) {
    // A null or empty query adds nothing.
    if (TextUtils.isEmpty(query)) {
      return;
    }

    try {
      HistoryMessage obj = new HistoryMessage(query);
      // Read, append and write back are separate steps, so two tasks running at once could drop an
      // entry. runTask avoids this by executing each task on the main thread, one after another.
      List<HistoryMessage> historyList = AnonymousHistoryManager.loadHistory();
      if (historyList == null) {
        historyList = new ArrayList<>();
      }
      historyList.add(obj);
      if (historyList.size() > 50) {
        historyList = historyList.subList(historyList.size() - 50, historyList.size());
      }
      DJStorageSDK.putString("anonymous_history", new Gson().toJson(historyList));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
