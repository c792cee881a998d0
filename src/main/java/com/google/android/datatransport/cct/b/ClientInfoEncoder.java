/*
 * Writes a ClientInfo as its client type and its nested device info. The type comes out as the
 * enum name, such as ANDROID_FIREBASE, and AndroidClientInfoEncoder writes the device info.
 */
package com.google.android.datatransport.cct.b;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder<ClientInfo> {
  @Override
  public void encode(ClientInfo data, ObjectEncoderContext encoderContext)
      throws EncodingException, IOException {
    encoderContext.add("clientType", data.getClientType());
    encoderContext.add("androidClientInfo", data.getAndroidClientInfo());
  }
}
