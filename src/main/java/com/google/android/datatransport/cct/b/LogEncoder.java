package com.google.android.datatransport.cct.b;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public class LogEncoder {
  /**
   * Registers one encoder per class on a fresh builder, then returns builder.build().
   */
  public static DataEncoder create() {
    JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
    register(builder, BatchedLogRequest.class, new BatchedLogRequestEncoder());
    register(builder, LogRequest.class, new LogRequestEncoder());
    register(builder, ClientInfo.class, new ClientInfoEncoder());
    register(builder, AndroidClientInfo.class, new AndroidClientInfoEncoder());
    register(builder, LogEvent.class, new LogEventEncoder());
    register(builder, NetworkConnectionInfo.class, new NetworkConnectionInfoEncoder());
    return builder.build();
  }

  /**
   * The encoder looks up a value's own class, and the log classes are abstract: the library makes
   * their AutoValue_ subclasses, so the encoder is registered under both.
   */
  @SuppressWarnings("unchecked")
  private static <T> void register(JsonDataEncoderBuilder builder, Class<T> type, ObjectEncoder<T> encoder) {
    builder.registerEncoder(type, encoder);
    try {
      builder.registerEncoder((Class<T>) Class.forName(
          type.getPackage().getName() + ".AutoValue_" + type.getSimpleName()), encoder);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
