/*
 * Outer report body: app identity, channel, encrypted payload and public key name.
 */
package location.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 加密上报报文外壳对象。
 */
@Getter
@Setter
@NoArgsConstructor
public class ReportEnvelope {

    private String appId;
    private String appSecret;
    private EncryptedPayload payload;
    private String channel;
    /**
     * Set only by buildLocationReport; buildLocationJson leaves it null.
     */
    private String publicKeyName;

}
