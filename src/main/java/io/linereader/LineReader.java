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
            // End of input returns null in this mode, and a blank line the same as readLine, which returns
            // "" for a blank line. Text after the final '\n' is still returned.
            line = value.length() > 0 ? value.toString() : null;
            if (line == null && intValue == '\n') {
                line = "";
            }
        } else {
            line = reader.readLine();
        }

        return line;
    }
}
