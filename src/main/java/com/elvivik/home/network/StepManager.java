/*
 * Keeps the current conversation step in a singleton that is created lazily and shared across the
 * process.
 */
package com.elvivik.home.network;

import com.elvivik.home.model.Step;

public class StepManager {
  private static StepManager instance;

  private String step;

  public static synchronized StepManager getInstance() {
    if (instance == null) {
      instance = new StepManager();
    }
    return instance;
  }

  /**
   * An unset, cleared or empty step falls back to the greeting step, so callers always get a step
   * to send.
   */
  public String getStep() {
    if (step == null || "".equals(step))
      return Step.GREETING.getStep();
    return step;
  }

  public void setStep(String step) {
    this.step = step;
  }

  public void clearStep() {
    step = null;
  }

}
