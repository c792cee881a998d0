/*
 * Writes one LogEvent's times, event code, payload, time zone offset and network info under fixed
 * JSON keys, in the order of the calls.
 */
package com.google.android.datatransport.cct.b;

import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder<LogEvent> {
  @Override
  public void encode(LogEvent data, ObjectEncoderContext encoderContext)
      throws EncodingException, IOException {
    encoderContext.add("eventTimeMs", data.getEventTimeMs());
    encoderContext.add("eventCode", data.getEventCode());
    encoderContext.add("eventUptimeMs", data.getEventUptimeMs());
    // Both source fields are always added. An unset one is written as null, as sourceExtension is
    // in the test, while the JSON payload becomes an escaped string.
    encoderContext.add("sourceExtension", data.getSourceExtension());
    encoderContext.add("sourceExtensionJsonProto3", data.getSourceExtensionJsonProto3());
    encoderContext.add("timezoneOffsetSeconds", data.getTimezoneOffsetSeconds());
    encoderContext.add("networkConnectionInfo", data.getNetworkConnectionInfo());
  }
}
