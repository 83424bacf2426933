package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;

import app.SplashCanvas;

/**
 * Loads the texts of the renderer's current language from its resource file, one key=text a
 * line in UTF-8, and serves them to TextResources by key.
 */
public final class LanguageManager {

    /**** Resource file of each language, in the order of TextResources.languageNames*/
    private static final String[] files = {"/lang/en.txt", "/lang/fr.txt", "/lang/de.txt",
            "/lang/pt.txt", "/lang/ru.txt", "/lang/es.txt"};

    private static Hashtable texts = new Hashtable();

    /**
     *
     * @param renderer Renderer
     */
    public LanguageManager(Renderer renderer) {
        Hashtable table = new Hashtable();
        try {
            InputStreamReader reader = new InputStreamReader(
                    getClass().getResourceAsStream(files[renderer.language]), "UTF-8");
            StringBuffer line = new StringBuffer();
            int c;
            do {
                c = reader.read();
                if (c == '\n' || c == -1) {
                    // The key ends at the first '='
                    String text = line.toString();
                    int split = text.indexOf('=');
                    if (split > 0) {
                        table.put(text.substring(0, split), text.substring(split + 1));
                    }
                    line.setLength(0);
                } else if (c != '\r') {
                    line.append((char) c);
                }
            } while (c != -1);
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        texts = table;
        // The splash opens the language list from now on
        SplashCanvas.ready = true;
    }

    /**
     *
     * @param key String such as "Main Menu.Play"
     * @return String the text in the current language
     */
    public static String getText(String key) {
        return (String) texts.get(key);
    }
}
