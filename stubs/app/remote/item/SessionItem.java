package app.remote.item;

import app.remote.SessionInfo;

/**
 * Stand-in for one item of the USB mass-storage layer's session result (the device is not here):
 * the opened session.
 */
public class SessionItem {
    private final SessionInfo session;

    public SessionItem(SessionInfo session) {
        this.session = session;
    }

    public SessionInfo session() {
        return session;
    }
}
