package network

import jcifs.smb.SmbFile
import tv.renlera.fplayer.model.NetworkConfig
import java.io.OutputStream

/**
 * SMB servers, through jcifs (SMB1). The server's root lists its shares, less the hidden ones;
 * an entry without a user logs in as a guest.
 */
class SmbManager : RemoteFileManager() {

    override fun list(config: NetworkConfig, dirPath: String) =
        SmbFile(url(config, dirPath)).listFiles().filter { !it.name.endsWith("$/") }
            .map { RemoteEntry(it.name.removeSuffix("/"), it.isDirectory, it.length(), it.lastModified()) }

    override fun copy(config: NetworkConfig, path: String, out: OutputStream) {
        SmbFile(url(config, path)).inputStream.use { it.copyTo(out) }
    }

    override fun url(config: NetworkConfig, path: String) = "smb://${userInfo(config)}${config._host}:${config._port}$path"
}
