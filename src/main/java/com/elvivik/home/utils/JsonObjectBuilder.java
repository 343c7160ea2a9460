/*
 * Builds an org.json object through chained put calls.
 */
package com.elvivik.home.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectBuilder {
  private JSONObject json;

  public JsonObjectBuilder put(String key, Object value) {
    // The object is created on the first put, so build returns null if put was never called.
    if (json == null) {
      json = new JSONObject();
    }

    try {
      json.put(key, value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return this;
  }

  public JSONObject build() {
    return json;
  }
}
