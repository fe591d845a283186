/*
 * Builds an encrypted location report and posts it with OkGo. Each build reads the record list
 * cached in SharedPreferences under a name derived from the upload URL, optionally puts a new
 * record in front of it, and serializes the list with fastjson. It then encrypts that list with a
 * fresh 16-character key and wraps the results in a ReportEnvelope with the app constants. Any
 * exception during a build yields an empty JSONObject, which the upload methods report to the
 * callback instead of sending.
 */
package location.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hdgq.locationlib.constant.Constants;

import location.crypto.AesCipher;
import location.crypto.KeyHelper;
import location.crypto.RsaSigner;
import location.model.EncryptedPayload;
import location.model.LocationRecord;
import location.model.ReportEnvelope;
import location.model.SpeedInfo;
import location.upload.parse.ServerResponseParser;
import location.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 定位数据上报执行类。
 */
public class LocationReporter {

    /**
     * Builds a report from the cached records only; with no cache the plaintext is the empty array
     * "[]".
     */
    private static JSONObject buildLocationJson(Context context, String Id, String uploadUrl) {
        try {
            List<LocationRecord> locationRecords = new ArrayList<>();
            String jsonStr = (String) SharedPrefsUtil.getPreference(context, uploadUrl.replace(":", "").replaceAll("/", "") + "LocationInfo", Constants.locationInfoKey
                    , "");
            if (!TextUtils.isEmpty(jsonStr)) {
                List<LocationRecord> temp = com.alibaba.fastjson.JSON.parseArray(jsonStr, LocationRecord.class);
                locationRecords.addAll(temp);
            }
            // fastjson builds the array from the records' getters; its text is the plaintext
            // handed to encryption below.
            com.alibaba.fastjson.JSONArray jsonArray = (com.alibaba.fastjson.JSONArray) com.alibaba.fastjson.JSON.toJSON(locationRecords);

            ReportEnvelope reportEnvelope = new ReportEnvelope();
            reportEnvelope.setAppId(Constants.appId);
            reportEnvelope.setAppSecret(Constants.appSecret);
            reportEnvelope.setChannel(Constants.channel);
            EncryptedPayload envelope = new EncryptedPayload();
            // A random UUID without dashes is 32 hex characters, and the first 16 form the
            // per-report key; e.g. "123e4567-e89b-12d3-..." gives "123e4567e89b12d3".
            String temp = String.valueOf(UUID.randomUUID());
            String uuid = temp.replace("-", "");
            String Key = uuid.substring(0, 16);
            // AesCipher.encrypt is given the per-report key's bytes and KeyHelper.getKey(Id); the
            // result is sent as encryptedKey.
            String aesKey = AesCipher.encrypt(Key.getBytes(), KeyHelper.getKey(Id));
            envelope.setEncryptedKey(aesKey);
            // RsaSigner.encrypt is given the JSON array text and the same per-report key; the
            // result becomes encryptedData.
            String fwxx = RsaSigner.getInstance().encrypt(jsonArray.toString(), Key);
            envelope.setEncryptedData(fwxx);
            reportEnvelope.setPayload(envelope);

            // The fastjson tree is turned into text and reparsed as an org.json object, the type
            // OkGo's upJson takes.
            return new JSONObject(com.alibaba.fastjson.JSON.toJSON(reportEnvelope).toString());
        } catch (Exception e) {
            // Failures in reading, parsing or encrypting fall through to the empty object below,
            // which callers detect by length 0.
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Same steps as buildLocationJson, but it first adds a record built from the arguments and
     * also sets publicKeyName.
     */
    private static JSONObject buildLocationReport(Context context, List<SpeedInfo> items, int type, double latitude, double longitude, String deviceId, long timestamp, String address, String remark, String Id, String uploadUrl) {
        try {
            LocationRecord record = new LocationRecord();
            record.setItems(items);
            record.setType(type);
            record.setLatitude(latitude);
            record.setLongitude(longitude);
            record.setDeviceId(deviceId);
            record.setTimestamp(timestamp);
            record.setAddress(address);
            record.setRemark(remark);

            // The new record goes in first, so it is element 0 of the uploaded array; e.g. two
            // cached records give an array of three with the new one leading.
            List<LocationRecord> locationRecords = new ArrayList<>();
            locationRecords.add(record);

            String jsonStr = (String) SharedPrefsUtil.getPreference(context, uploadUrl.replace(":", "").replaceAll("/", "") + "LocationInfo", Constants.locationInfoKey
                    , "");
            if (!TextUtils.isEmpty(jsonStr)) {
                List<LocationRecord> temp = com.alibaba.fastjson.JSON.parseArray(jsonStr, LocationRecord.class);
                locationRecords.addAll(temp);
            }
            com.alibaba.fastjson.JSONArray jsonArray = (com.alibaba.fastjson.JSONArray) com.alibaba.fastjson.JSON.toJSON(locationRecords);

            ReportEnvelope reportEnvelope = new ReportEnvelope();
            reportEnvelope.setAppId(Constants.appId);
            reportEnvelope.setAppSecret(Constants.appSecret);
            reportEnvelope.setChannel(Constants.channel);
            EncryptedPayload envelope = new EncryptedPayload();
            String temp = String.valueOf(UUID.randomUUID());
            String uuid = temp.replace("-", "");
            String Key = uuid.substring(0, 16);
            String aesKey = AesCipher.encrypt(Key.getBytes(), KeyHelper.getKey(Id));
            envelope.setEncryptedKey(aesKey);
            String fwxx = RsaSigner.getInstance().encrypt(jsonArray.toString(), Key);
            envelope.setEncryptedData(fwxx);
            reportEnvelope.setPayload(envelope);
            // Read from Constants.configMap; a missing entry leaves the field null.
            reportEnvelope.setPublicKeyName(Constants.configMap.get("public_key_name"));

            JSONObject jsonObject = new JSONObject(com.alibaba.fastjson.JSON.toJSON(reportEnvelope).toString());
            // 报文含应用密钥，不输出内容
            Log.e("jsonObject", "location report built");
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }


    /**
     * Uploads only the cached records. If the build comes back empty, nothing is sent; instead an
     * OkGo error response goes to callBack.onError.
     */
    public static void uploadReport(Context context, String uploadUrl, String Id, ServerResponseParser callBack) {
        JSONObject json = buildLocationJson(context, Id, uploadUrl);
        if (json.length() == 0) {
            Log.e("LocationReporter", "location report could not be built, upload skipped");
            // Response.error wraps the exception in a failed response, so build failures reach the
            // same onError path as network failures.
            callBack.onError(com.lzy.okgo.model.Response.error(false, null, null, new IllegalStateException("location report could not be built")));
            return;
        }
        // retryCount(0) sends the POST once without automatic retries; callBack parses the reply.
        com.lzy.okgo.OkGo.post(uploadUrl).upJson(json).retryCount(0).execute(callBack);
    }


    /**
     * Same flow as uploadReport, but the report carries a new record built from the given fields
     * ahead of the cached ones.
     */
    public static void uploadLocationReport(Context context, String uploadUrl, String Id, List<SpeedInfo> items, int type, double latitude, double longitude, String deviceId, long timestamp, String address, String remark, ServerResponseParser callBack) {
        JSONObject json = buildLocationReport(context, items, type, latitude, longitude, deviceId, timestamp, address, remark, Id, uploadUrl);
        if (json.length() == 0) {
            Log.e("LocationReporter", "location report could not be built, upload skipped");
            callBack.onError(com.lzy.okgo.model.Response.error(false, null, null, new IllegalStateException("location report could not be built")));
            return;
        }
        com.lzy.okgo.OkGo.post(uploadUrl).upJson(json).retryCount(0).execute(callBack);
    }

}
