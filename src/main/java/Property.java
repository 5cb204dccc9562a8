import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * Settings read from the ini file in the working directory
 */
public class Property extends Properties {

    Property(String filename) {
        //-- a missing file leaves the settings empty
        try (Reader in = new InputStreamReader(new FileInputStream(filename), "UTF-8")) {
            load(in);
        } catch (Exception e) {
            System.err.println(filename + ": " + e);
        }
    }
}
