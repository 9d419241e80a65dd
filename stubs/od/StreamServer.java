package od;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;
import pd.MediaSource;

/**
 * Stand-in for the local HTTP media server of an unidentified library that the app uses to stream
 * files to a cast device. Built on NanoHTTPD: it serves each registered file at its own path, with
 * byte ranges so the receiver can seek, on a free port of every interface.
 */
public class StreamServer extends NanoHTTPD {
    private final Map<String, MediaSource> media = new ConcurrentHashMap<>();

    private StreamServer() {
        super(0);
    }

    public static StreamServer create() {
        return new StreamServer();
    }

    /** Forgets every registered file. */
    public void release() {
        media.clear();
    }

    /** The server's address on the local network, which a cast device reaches; null off-network. */
    public String localAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                        return "http://" + address.getHostAddress() + ":" + getListeningPort() + "/";
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return null;
        }
        return null;
    }

    /** The server's address as this device itself reaches it. */
    public String remoteAddress() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    /** Serves the source at its path, and returns that path under remoteAddress(). */
    public String registerMedia(String path, MediaSource source) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        media.put(key, source);
        return remoteAddress() + key;
    }

    @Override
    public Response serve(IHTTPSession session) {
        // The client sends the path form-encoded as one segment; NanoHTTPD has decoded it.
        MediaSource source = media.get(session.getUri().substring(1));
        if (source == null) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        }
        long length = source.getLength();
        long start = 0;
        long end = length - 1;
        String range = session.getHeaders().get("range");
        boolean partial = range != null && range.startsWith("bytes=");
        if (partial) {
            String[] bounds = range.substring("bytes=".length()).split("-", -1);
            try {
                if (bounds[0].isEmpty()) {
                    start = Math.max(0, length - Long.parseLong(bounds[1]));
                } else {
                    start = Long.parseLong(bounds[0]);
                    if (bounds.length > 1 && !bounds[1].isEmpty()) {
                        end = Math.min(end, Long.parseLong(bounds[1]));
                    }
                }
            } catch (NumberFormatException e) {
                partial = false;
                start = 0;
            }
            if (partial && start > end) {
                Response response = newFixedLengthResponse(
                        Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "");
                response.addHeader("Content-Range", "bytes */" + length);
                return response;
            }
        }
        try {
            Response response = newFixedLengthResponse(
                    partial ? Response.Status.PARTIAL_CONTENT : Response.Status.OK,
                    source.getMimeType(), source.open(start), end - start + 1);
            response.addHeader("Accept-Ranges", "bytes");
            // a cast receiver loads text tracks from another origin
            response.addHeader("Access-Control-Allow-Origin", "*");
            if (partial) {
                response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
            }
            return response;
        } catch (IOException e) {
            return newFixedLengthResponse(
                    Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
        }
    }
}
