/*
 * Writes a batch as a JSON object with the single key logRequest, whose value is the array of
 * requests, each written by LogRequestEncoder.
 */
package com.google.android.datatransport.cct.b;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class BatchedLogRequestEncoder implements ObjectEncoder<BatchedLogRequest> {
  @Override
  public void encode(BatchedLogRequest data, ObjectEncoderContext encoderContext)
      throws EncodingException, IOException {
    // The key is singular though it holds a list.
    encoderContext.add("logRequest", data.getLogRequests());
  }
}
