package com.anythink.core.api;

/** Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: not the real SDK. */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "{placementId=" + placementId + ", network=stand-in}";
    }
}
