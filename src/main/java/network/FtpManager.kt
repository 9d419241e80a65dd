/*
 * Lists folders and fetches files on an FTP server through commons-net, opening a new connection
 * for each call. session connects with a 15-second timeout, logs in, picks passive or active mode,
 * switches to binary transfers and runs the block. It disconnects in its finally once connected.
 * list and copy each run inside one session.
 */
package network

import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import tv.renlera.fplayer.model.NetworkConfig
import java.io.IOException
import java.io.OutputStream

/** FTP servers, through commons-net: a session per call, passive or active as the server's entry says. */
class FtpManager : RemoteFileManager() {

    private fun <T> session(config: NetworkConfig, block: (FTPClient) -> T): T {
        val ftp = FTPClient()
        config._encoding?.let { ftp.controlEncoding = it }
        ftp.connectTimeout = 15_000
        ftp.connect(config._host, config._port)
        try {
            // A null or empty user logs in as anonymous, with an empty password when none is set;
            // a refused login throws with the server's reply text.
            if (!ftp.login(config._user.takeUnless { it.isNullOrEmpty() } ?: "anonymous", config._pw ?: "")) {
                throw IOException(ftp.replyString)
            }
            if (config._passive) ftp.enterLocalPassiveMode() else ftp.enterLocalActiveMode()
            ftp.setFileType(FTP.BINARY_FILE_TYPE)
            return block(ftp)
        } finally {
            ftp.disconnect()
        }
    }

    override fun list(config: NetworkConfig, dirPath: String) = session(config) { ftp ->
        ftp.listFiles(dirPath).filter { it.name != "." && it.name != ".." }
            .map { RemoteEntry(it.name, it.isDirectory, it.size, it.timestamp?.timeInMillis ?: 0L) }
    }

    override fun copy(config: NetworkConfig, path: String, out: OutputStream) = session(config) { ftp ->
        if (!ftp.retrieveFile(path, out)) throw IOException(ftp.replyString)
    }

    override fun url(config: NetworkConfig, path: String) = "ftp://${userInfo(config)}${config._host}:${config._port}$path"
}
