package unnamed;

import java.util.Locale;

/** What a file is, from its extension, for the usage statistics. */
public enum FileCategory {
    Photo("jpg", "jpeg", "png", "gif", "heic", "webp", "bmp"),
    Video("mp4", "mkv", "avi", "mov", "3gp", "webm"),
    Music("mp3", "flac", "ogg", "wav", "m4a", "aac"),
    Document("pdf", "doc", "docx", "txt", "xls", "xlsx", "ppt", "pptx", "odt"),
    Archive("zip", "rar", "7z", "tar", "gz"),
    Unknown();

    private final String[] extensions;

    FileCategory(String... extensions) {
        this.extensions = extensions;
    }

    public static FileCategory fromFileName(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot < 0) {
            return Unknown;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.US);
        for (FileCategory category : values()) {
            for (String known : category.extensions) {
                if (known.equals(extension)) {
                    return category;
                }
            }
        }
        return Unknown;
    }
}
