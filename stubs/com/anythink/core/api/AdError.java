package com.anythink.core.api;

/** Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: not the real SDK. */
public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code:[ 4001 ]desc:[ " + desc + " ]";
    }
}
