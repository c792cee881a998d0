/*
 * Encodes a batch of two LogRequests that differ only in source and compares the result with one
 * expected JSON string. That one comparison checks every key, the order of the fields, how enums,
 * nulls and nested objects come out, and that the encoder finds the AutoValue_ classes the
 * builders return.
 */
package com.google.android.datatransport.cct.b;

import static org.junit.Assert.assertEquals;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LogEncoderTest {

    /**
     * Sets every field except logSourceName, sourceExtension and qosTier, so those three show how
     * null values are written.
     */
    private static LogRequest request(int source) {
        AndroidClientInfo device = AndroidClientInfo.builder().setSdkVersion(30).setModel("model")
                .setHardware("hw").setDevice("dev").setProduct("prod").setOsBuild("os").setManufacturer("maker")
                .setFingerprint("fp").setLocale("en").setCountry("US").setMccMnc("310").setApplicationBuild("7").build();
        // jsonBuilder stores this text as sourceExtensionJsonProto3. It is written as an escaped
        // JSON string, not as a nested object.
        LogEvent event = LogEvent.jsonBuilder("{\"k\":1}").setEventTimeMs(10).setEventCode(5).setEventUptimeMs(20)
                .setTimezoneOffsetSeconds(3600).setNetworkConnectionInfo(NetworkConnectionInfo.builder()
                        .setNetworkType(NetworkConnectionInfo.NetworkType.WIFI)
                        .setMobileSubtype(NetworkConnectionInfo.MobileSubtype.LTE).build()).build();
        return LogRequest.builder().setRequestTimeMs(1).setRequestUptimeMs(2).setSource(source)
                .setClientInfo(ClientInfo.builder().setClientType(ClientInfo.ClientType.ANDROID_FIREBASE)
                        .setAndroidClientInfo(device).build())
                .setLogEvents(Collections.singletonList(event)).build();
    }

    @Test
    public void encodesABatchOfLogRequestsToJson() {
        String json = LogEncoder.create().encode(BatchedLogRequest.create(Arrays.asList(request(1), request(2))));
        // A format template whose %d is the log source, filled with 1 and then 2 below.
        String request = "{\"requestTimeMs\":1,\"requestUptimeMs\":2,\"clientInfo\":{\"clientType\":\"ANDROID_FIREBASE\","
                + "\"androidClientInfo\":{\"sdkVersion\":30,\"model\":\"model\",\"hardware\":\"hw\",\"device\":\"dev\","
                + "\"product\":\"prod\",\"osBuild\":\"os\",\"manufacturer\":\"maker\",\"fingerprint\":\"fp\",\"locale\":\"en\","
                + "\"country\":\"US\",\"mccMnc\":\"310\",\"applicationBuild\":\"7\"}},\"logSource\":%d,\"logSourceName\":null,"
                + "\"logEvent\":[{\"eventTimeMs\":10,\"eventCode\":5,\"eventUptimeMs\":20,\"sourceExtension\":null,"
                + "\"sourceExtensionJsonProto3\":\"{\\\"k\\\":1}\",\"timezoneOffsetSeconds\":3600,"
                + "\"networkConnectionInfo\":{\"networkType\":\"WIFI\",\"mobileSubtype\":\"LTE\"}}],\"qosTier\":null}";
        // The requests appear in list order inside the logRequest array.
        assertEquals("{\"logRequest\":[" + String.format(request, 1) + "," + String.format(request, 2) + "]}", json);
    }
}
