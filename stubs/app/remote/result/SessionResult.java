package app.remote.result;

import java.util.List;

/**
 * Stand-in for the USB mass-storage layer's result of opening a device session (the device and its
 * file system are not here): the items the session opened.
 */
public class SessionResult {
    private final List<Object> items;

    public SessionResult(List<Object> items) {
        this.items = items;
    }

    public List<Object> items() {
        return items;
    }
}
