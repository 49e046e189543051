package app.builtins;

import app.flow3.JsonComposeUtils;

public abstract class Keys {
    /**
     * Built once when Keys loads; every reader shares this same instance.
     */
    public static final Value LENGTH = JsonComposeUtils.toJsonString("length");
}
