/*
 * Request part carrying the encrypted key string and the encrypted record data.
 */
package location.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 加密密钥与加密业务数据的请求载体。
 */
@Getter
@Setter
@NoArgsConstructor
public class EncryptedPayload {

    private String encryptedKey;

    private String encryptedData;

}
