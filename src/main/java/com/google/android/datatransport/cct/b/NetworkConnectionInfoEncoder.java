/*
 * Writes a NetworkConnectionInfo's two enum fields, which appear in the JSON as the enum names,
 * for example WIFI and LTE.
 */
package com.google.android.datatransport.cct.b;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkConnectionInfoEncoder implements ObjectEncoder<NetworkConnectionInfo> {
  @Override
  public void encode(NetworkConnectionInfo data, ObjectEncoderContext encoderContext)
      throws EncodingException, IOException {
    encoderContext.add("networkType", data.getNetworkType());
    encoderContext.add("mobileSubtype", data.getMobileSubtype());
  }
}
