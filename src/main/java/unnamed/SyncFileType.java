package unnamed;

import java.util.Locale;

/**
 * The kind of a file as told by its extension.
 */
public enum SyncFileType {
    Unknown,
    Photo,
    Video,
    Music;

    public static SyncFileType fromPath(String path) {
        if (path == null) {
            return Unknown;
        }
        int dot = path.lastIndexOf('.');
        String ext = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.US);
        switch (ext) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp": case "heic":
                return Photo;
            case "mp4": case "mkv": case "avi": case "mov": case "3gp": case "webm": case "m4v":
                return Video;
            case "mp3": case "m4a": case "aac": case "flac": case "ogg": case "wav": case "opus":
                return Music;
            default:
                return Unknown;
        }
    }
}
