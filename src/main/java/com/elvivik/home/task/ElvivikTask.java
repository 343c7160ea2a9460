/*
 * A unit of work run with one typed parameter, which runTask passes as null.
 */
package com.elvivik.home.task;

public interface ElvivikTask<T> {
  void execute(T param);
}
