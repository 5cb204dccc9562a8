import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

//-- the message catalogue: message_<language>.properties when it exists, else message.properties (UTF-8)
class Message {
    private final Properties texts = new Properties();

    Message(String language) {
        if (language == null || language.isEmpty() || !load("message_" + language + ".properties"))
            load("message.properties");
    }

    //-- from the class path
    private boolean load(String name) {
        try (InputStream in = Message.class.getResourceAsStream("/" + name)) {
            if (in == null)
                return false;
            texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    //-- the text of id, or id itself when the catalogue lacks it
    String getMessage(String id) {
        return texts.getProperty(id, id);
    }
}
