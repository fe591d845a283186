/*
 * One location sample; LocationReporter serializes lists of these to JSON with fastjson.
 */
package location.model;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 单次定位上传报文对象。
 */
@Getter
@Setter
@NoArgsConstructor
public class LocationRecord {

    /**
     * Speed and bearing readings sent with this sample.
     */
    private List<SpeedInfo> items;


    private int type;
    private double latitude;
    private double longitude;
    private String deviceId;
    private long timestamp;
    private String address;

    private String remark;
}
