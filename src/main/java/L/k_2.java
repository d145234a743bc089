/*
 * Error value for SDK callbacks, made of a code and a message.
 */
package L;

import app.install.ResultCode;

/**
 * An error as the SDK's callbacks get it.
 */
public final class k_2 {
    public final int a;
    public final String b;

    public k_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    /**
     * A null ResultCode gives null, so callers can pass a missing code straight through.
     */
    public static k_2 c(ResultCode code) {
        return code == null ? null : new k_2(code.code, code.message);
    }
}
