package tv.renlera.fplayer.model;

import java.io.Serializable;

import app.media.db.NetworkServer;

/**
 * One network source as the settings screen edits it and the players receive it. _type holds a
 * NetworkType name; the saved form is the NetworkServer row built by toNetworkServer.
 */
public class NetworkConfig implements Serializable {
    public String _title;
    public String _host;
    public String _user;
    public String _pw;
    public int _port;
    public String _path;
    public String _encoding;
    public boolean _passive;
    public String _type;

    public enum NetworkType {
        FTP, SMB, WEBDAV, URL
    }

    /** Sites the downloader knows by name; favourites may not take these names. */
    public enum NetworkWebType {
        FXDOWNLOAD, TIKTOK, FACEBOOK, INSTAGRAM
    }

    /** A new row (id 0) stamped now, with every field of this config. */
    public NetworkServer toNetworkServer() {
        long now = System.currentTimeMillis();
        return new NetworkServer(0, now, now, _title, _host, _user, _pw, _port, _type, _path, _encoding, _passive);
    }
}
