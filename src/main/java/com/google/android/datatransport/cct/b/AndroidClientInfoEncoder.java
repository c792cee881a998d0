/*
 * Writes an AndroidClientInfo's twelve device and build fields as a JSON object, one add call per
 * field under a fixed key. LogEncoder registers it for both the abstract class and its AutoValue_
 * subclass.
 */
package com.google.android.datatransport.cct.b;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class AndroidClientInfoEncoder implements ObjectEncoder<AndroidClientInfo> {
  @Override
  public void encode(AndroidClientInfo data, ObjectEncoderContext encoderContext)
      throws EncodingException, IOException {
    // The keys come out in the order of these calls. LogEncoderTest compares the whole JSON
    // string, so renaming or reordering any call breaks that test.
    encoderContext.add("sdkVersion", data.getSdkVersion());
    encoderContext.add("model", data.getModel());
    encoderContext.add("hardware", data.getHardware());
    encoderContext.add("device", data.getDevice());
    encoderContext.add("product", data.getProduct());
    encoderContext.add("osBuild", data.getOsBuild());
    encoderContext.add("manufacturer", data.getManufacturer());
    encoderContext.add("fingerprint", data.getFingerprint());
    encoderContext.add("locale", data.getLocale());
    encoderContext.add("country", data.getCountry());
    encoderContext.add("mccMnc", data.getMccMnc());
    encoderContext.add("applicationBuild", data.getApplicationBuild());
  }
}
