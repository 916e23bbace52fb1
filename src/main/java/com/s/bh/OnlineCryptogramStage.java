/*
 * A pipeline step that marks the online cryptogram as required in the session's processing data
 * when the context's CVM check flag is set, and then always proceeds. It also offers an uptime
 * sample that is refreshed only on some calls.
 */
package com.s.bh;

import android.os.SystemClock;

import com.solravia.chain.Chain;
import com.solravia.context.ProcessingContext;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;

public final class OnlineCryptogramStage implements Step {
  public static int callCount;
  public static int lastUptime;

  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  @Override
  public void process(StepSession s) {
    // The argument arrays are filled but not used further.
    Object[] args = new Object[1];
    boolean isCvmCheckRequired = ((ProcessingContext) s.getData()).cvmCheckRequired;
    args[0] = Boolean.valueOf(isCvmCheckRequired);
    if (isCvmCheckRequired) {
      // Only the true case writes this flag, so a false CVM flag leaves whatever value a() already
      // held.
      s.getProcessingData().a().setOnlineCryptogramRequired(true);
      Object[] args2 = new Object[1];
      args2[0] = s.getProcessingData().a();
    }
    s.proceed();
  }

  // Refreshes the cached uptime once every 9506251 calls.
  public static int uptimeSample() {
    // The modulo is taken before the increment, so the first call (count 0) refreshes, and the
    // next refresh comes 9506251 calls later.
    int i = callCount % 9506251;
    callCount++;
    if (i != 0) {
      return lastUptime;
    }
    return lastUptime = (int) SystemClock.uptimeMillis();
  }
}
