/*
 * Speed and bearing as whole numbers, attached to a LocationRecord.
 */
package location.model;

import lombok.Getter;
import lombok.Setter;

/**
 * 车辆速度信息对象。
 */
@Getter
@Setter
public class SpeedInfo {

    private int speed;
    private int bearing;
}
