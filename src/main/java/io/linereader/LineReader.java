package io.linereader;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads lines either through BufferedReader.readLine or by scanning characters up to '\n'.
 */
public class LineReader {
    public final BufferedReader reader;
    public final boolean charByCharMode;

    public LineReader(BufferedReader reader, boolean charByCharMode) {
        this.reader = reader;
        this.charByCharMode = charByCharMode;
    }

    public String readLine() throws IOException {
        String line;
        if (charByCharMode) {
            int intValue;

            // Reads up to the next '\n' one char at a time, so a '\r' stays in the line.
            StringBuilder value = new StringBuilder(1024);
            while ((intValue = reader.read()) > -1 && intValue != '\n') {
                value.append((char) intValue);
            }
            // A blank line and end of input both return null in this mode, while readLine returns
            // "" for a blank line. Text after the final '\n' is still returned.
            line = value.length() > 0 ? value.toString() : null;
        } else {
            line = reader.readLine();
        }

        return line;
    }
}
