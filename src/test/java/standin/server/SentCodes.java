package standin.server;

/** Test-only: the codes the stand-in last sent, which it prints on the console for a person to read. */
public final class SentCodes {
    private SentCodes() {
    }

    /** The SMS code last sent to a phone. */
    public static String smsCode(Store store, String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The pay code last sent to a phone. */
    public static String payCode(Store store, String phone) {
        synchronized (store) {
            return store.payCodes.get(phone);
        }
    }
}
