/*
 * A single-method callback that delivers a JSONObject through c.
 */
package f1;

import org.json.JSONObject;

public interface j0_2 {
    void c(JSONObject result);
}
