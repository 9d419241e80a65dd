package com.google.android.gms.cast.framework;

/**
 * Stand-in for the Google Cast framework's session provider (the Cast SDK is not served here): a
 * source of cast sessions for devices other than Cast receivers.
 */
public abstract class SessionProvider {
}
