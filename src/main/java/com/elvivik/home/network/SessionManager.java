/*
 * Holds one anonymous-session token for the whole process, shared through a singleton that is
 * created lazily.
 */
package com.elvivik.home.network;

public class SessionManager {

  private static SessionManager instance;

  private String token;

  public static synchronized SessionManager getInstance() {
    if (instance == null) {
      instance = new SessionManager();
    }
    return instance;
  }

  /**
   * Never returns null: an unset, cleared or empty token reads as an empty string.
   */
  public String getToken() {
    if (token == null || "".equals(token))
      return "";
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void clearToken() {
    token = null;
  }

}
