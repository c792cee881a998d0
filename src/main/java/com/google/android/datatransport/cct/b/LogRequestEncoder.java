/*
 * Writes one LogRequest: its two times, client info, log source, the event list under the singular
 * key logEvent, and the QoS tier.
 */
package com.google.android.datatransport.cct.b;

import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder<LogRequest> {
  @Override
  public void encode(LogRequest data, ObjectEncoderContext encoderContext)
      throws EncodingException, IOException {
    encoderContext.add("requestTimeMs", data.getRequestTimeMs());
    encoderContext.add("requestUptimeMs", data.getRequestUptimeMs());
    encoderContext.add("clientInfo", data.getClientInfo());
    // The source is written as a number. When they are unset, logSourceName and qosTier come out
    // as null, as in the test.
    encoderContext.add("logSource", data.getLogSource());
    encoderContext.add("logSourceName", data.getLogSourceName());
    encoderContext.add("logEvent", data.getLogEvents());
    encoderContext.add("qosTier", data.getQosTier());
  }
}
