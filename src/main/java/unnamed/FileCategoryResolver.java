package unnamed;

import java.util.Locale;

/** The kind of a file by its name's extension, which picks its icon (by ordinal) and viewer. */
public enum FileCategoryResolver {
    Common, Photo, Video, Audio, Document, PDF, Code, Archive, Spreadsheet, Book;

    public static FileCategoryResolver categoryOf(String name) {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp": case "heic": case "tif": case "tiff":
                return Photo;
            case "mp4": case "mkv": case "avi": case "mov": case "webm": case "3gp": case "m4v": case "wmv":
                return Video;
            case "mp3": case "wav": case "ogg": case "flac": case "m4a": case "aac": case "wma": case "opus":
                return Audio;
            case "doc": case "docx": case "txt": case "rtf": case "odt": case "ppt": case "pptx": case "odp":
                return Document;
            case "pdf":
                return PDF;
            case "java": case "kt": case "c": case "cpp": case "h": case "py": case "js": case "html": case "css":
            case "xml": case "json": case "sh":
                return Code;
            case "zip": case "rar": case "7z": case "tar": case "gz": case "bz2": case "xz":
                return Archive;
            case "xls": case "xlsx": case "ods": case "csv":
                return Spreadsheet;
            case "epub": case "mobi": case "fb2": case "djvu":
                return Book;
            default:
                return Common;
        }
    }

    public static FileCategoryResolver resolve(String name) {
        return categoryOf(name);
    }

    public static FileCategoryResolver fromPath(String path) {
        return categoryOf(path);
    }
}
