package com.anythink.splashad.api;

/** Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: not the real SDK. */
public class ATSplashAdExtraInfo {
}
