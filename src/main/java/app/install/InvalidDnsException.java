package app.install;

import app.common.StringUtil;

public final class InvalidDnsException extends IllegalArgumentException {

    public InvalidDnsException(String message) {
        super(message);
    }

    /**
     * Kind 2 selects the "type" wording. Any other value reports a class.
     */
    public InvalidDnsException(int i, int gistId) {
        super(gistId != 2 ? StringUtil.concat("Invalid DNS class: ", i)
                : StringUtil.concat("Invalid DNS type: ", i));
    }
}
