/*
 * Appends a robot answer to the anonymous chat history, which is kept in local storage as a JSON
 * list capped at the newest 50 entries.
 */
package com.elvivik.home.task;

import com.elvivik.home.model.AnswerResponse;
import com.elvivik.home.model.HistoryMessage;
import com.google.gson.Gson;
import com.lanrovan.android.dj.storage.DJStorageSDK;

import java.util.ArrayList;
import java.util.List;

public class AddHistoryTask extends ElvivikBaseTask {
  private AnswerResponse answer;

  public AddHistoryTask(AnswerResponse answer) {
    this.answer = answer;
  }

  @Override
  public void execute(Object param) {
    if (answer == null) {
      return;
    }

    try {
      HistoryMessage obj = new HistoryMessage(answer);
      List<HistoryMessage> historyList = AnonymousHistoryManager.loadHistory();
      if (historyList == null) {
        historyList = new ArrayList<>();
      }
      historyList.add(obj);
      // Trims from the front. With 50 stored, adding one gives 51, and subList(1, 51) keeps the
      // newest 50.
      if (historyList.size() > 50) {
        historyList = historyList.subList(historyList.size() - 50, historyList.size());
      }
      DJStorageSDK.putString("anonymous_history", new Gson().toJson(historyList));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
