/* Stand-in for JPush's collect control (the push SDK is not served): which data JPush may collect. */
package cn.jpush.android.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JPushCollectControl {
    private final Map<String, Boolean> flags;

    private JPushCollectControl(Map<String, Boolean> flags) {
        this.flags = Collections.unmodifiableMap(new LinkedHashMap<>(flags));
    }

    /** Each kind of data and whether it may be collected. */
    public Map<String, Boolean> flags() {
        return flags;
    }

    public static final class Builder {
        private final Map<String, Boolean> flags = new LinkedHashMap<>();

        public Builder imei(boolean collect) { return set("imei", collect); }

        public Builder mac(boolean collect) { return set("mac", collect); }

        public Builder imsi(boolean collect) { return set("imsi", collect); }

        public Builder ssid(boolean collect) { return set("ssid", collect); }

        public Builder bssid(boolean collect) { return set("bssid", collect); }

        public Builder wifi(boolean collect) { return set("wifi", collect); }

        public Builder cell(boolean collect) { return set("cell", collect); }

        private Builder set(String kind, boolean collect) {
            flags.put(kind, collect);
            return this;
        }

        public JPushCollectControl build() {
            return new JPushCollectControl(flags);
        }
    }
}
