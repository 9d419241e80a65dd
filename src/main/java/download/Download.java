/*
 * Room entity for the download table, with plain getters and setters over each column. DownloadDao
 * queries the columns named here: a NULL status separates folder rows from downloads, created_at
 * orders both lists, and file_path stays null until complete() fills it.
 */
package download;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One download, or (with no status) a folder row; see DownloadEntity. status takes the values
 * "Preparing", "Running", "Successful", "Stopped" and "Failed"; previousStatus keeps the one
 * before. downloaded and total are byte counts, null while unknown.
 */
@Entity(tableName = "download")
public class Download {
    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign the next one, which
     * insertDownload returns.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "url")
    private String url;

    @ColumnInfo(name = "thumbnail")
    private String thumbnail;

    /**
     * pendingDownloads picks the downloads where this is null; complete() sets it together with
     * the Successful status.
     */
    @ColumnInfo(name = "file_path")
    private String filePath;

    @ColumnInfo(name = "folder")
    private String folder;

    @ColumnInfo(name = "file_name")
    private String fileName;

    /**
     * Boxed so the column can hold NULL; updateProgress writes downloaded and total together.
     */
    @ColumnInfo(name = "downloaded")
    private Long downloaded;

    @ColumnInfo(name = "total")
    private Long total;

    /**
     * deleteDownloadById and updateStatus require a non-null status, so they never change a folder
     * row.
     */
    @ColumnInfo(name = "status")
    private String status;

    /**
     * updateStatus and complete copy status here in the same UPDATE before overwriting it, so this
     * holds only the one status before the current one.
     */
    @ColumnInfo(name = "previous_status")
    private String previousStatus;

    @ColumnInfo(name = "created_at")
    private long createdAt;

    @ColumnInfo(name = "is_folder")
    private boolean isFolder;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(Long downloaded) {
        this.downloaded = downloaded;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPreviousStatus() {
        return previousStatus;
    }

    public void setPreviousStatus(String previousStatus) {
        this.previousStatus = previousStatus;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public void setIsFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }
}
