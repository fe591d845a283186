/*
 * Name and label pair whose getters turn null or the text "null" into an empty string.
 */
package location.model;

import lombok.Getter;
import lombok.Setter;

/**
 * 通用名称标签对象。
 */
@Setter
@Getter
public class LabelPair {


    private String name;

    private String label;


    /**
     * 获取标签字段
     *
     * @return 非空标签文本
     */
    public String getLabel() {
        // This getter replaces the one Lombok would generate; e.g. " null " trims to "null" and
        // yields "", while any other value comes back untrimmed.
        if (label == null || "null".equals(label.trim())) {
            return "";
        }
        return label;
    }

    /**
     * 获取名称字段
     *
     * @return 非空名称文本
     */
    public String getName() {
        if (name == null || "null".equals(name.trim())) {
            return "";
        }
        return name;
    }
}
