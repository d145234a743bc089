/*
 * Mnemonic table for DNS record type codes, limited to 0 to 65535, plus a map from each type code
 * to the factory that builds that record class.
 */
package app.install;

import app.dns.Mnemonic;

import java.util.HashMap;

public final class DnsTypeRegistry extends Mnemonic {
    public final HashMap recordFactories;

    public DnsTypeRegistry() {
        super("Type", 2);
        this.prefix = sanitize("TYPE");
        this.max = 65535;
        recordFactories = new HashMap<>();
    }

    @Override
    public final void check(int value) {
        if (value < 0 || value > 65535)
            throw new InvalidDnsException(value, 2);
    }

}
