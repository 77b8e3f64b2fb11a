/*
 * Unchecked exception wrapping a FileNotFoundException, with the missing file path in its message.
 */
package app.error;

import java.io.FileNotFoundException;

public class FileMissingException extends RuntimeException {

    public FileMissingException(String filePath, FileNotFoundException e) {
        super("File=" + filePath + " not found!", e);
    }
}
