/*
 * Sums the sizes of a file tree recursively and formats a byte count with 1024-based units, either
 * as one string or split into number and unit.
 */
package unnamed;

import java.io.File;

/**
 * Sizes of files and folders, and sizes as text.
 */
public class FileSizeUtil {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** The bytes a file holds, or a folder with all it holds. */
    public static long getSize(File file) {
        // listFiles returns null for a plain file or an unreadable path; such a path counts its
        // length if it is a file, and 0 otherwise.
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    /** For example 1536 gives "1.5 KB". */
    public static String formatSize(long size) {
        String[] parts = formatSizeParts(size);
        return parts[0] + " " + parts[1];
    }

    /** Number and unit: 500 gives {"500", "B"}, 1536 gives {"1.5", "KB"}. */
    public static String[] formatSizeParts(long size) {
        int unit = 0;
        double value = size;
        // Divides by 1024 until the value drops below it or the unit reaches TB, which keeps the
        // index in range: 3,221,225,472 gives 3.0 GB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Byte counts stay exact integers; larger units get one decimal in the default locale,
        // which may use a comma.
        return new String[] {unit == 0 ? String.valueOf(size) : String.format("%.1f", value), UNITS[unit]};
    }
}
