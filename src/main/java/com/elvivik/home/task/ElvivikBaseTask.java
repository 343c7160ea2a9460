/*
 * Gives ElvivikTask a default execute that does nothing, for subclasses to override.
 */
package com.elvivik.home.task;

public abstract class ElvivikBaseTask<T> implements ElvivikTask<T> {

  @Override
  public void execute(T param) {
  }
}
