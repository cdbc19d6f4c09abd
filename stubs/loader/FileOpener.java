package loader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

// Stand-in for the image loader's file opener: opens a file as its data class and closes what it opened.
public interface FileOpener {

    Class getDataClass();

    Object open(File file) throws FileNotFoundException;

    void close(Object data) throws IOException;
}
