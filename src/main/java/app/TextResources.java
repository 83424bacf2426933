/*
 * Shared fonts and localised strings. The fonts are built in the static initialiser when the class
 * is first used. The strings keep their defaults (English rate messages, null for the rest) until
 * an instance is constructed, which fetches each one through LanguageManager.getText into the
 * static fields. Loader builds a LanguageManager before constructing this class. Each construction
 * replaces the arrays with new ones.
 */
package app;

import javax.microedition.lcdui.Font;

import unnamed.LanguageManager;

public final class TextResources {

    public static int backgroundColor = 0x996600;

    public static final Font plainFont;

    public static final Font boldFont;
public static final Font plainFontAlt;

    public static final Font boldFontAlt;
    public static final Font largeBoldFont;

    public static String rateItMessage1 = "Rate it in the store, ";
    public static String rateItMessage2 = "or suggest to make it better.";

    public static String[] languageNames;

    public static String[] mainMenuItems;

    public static String[] settingMenuItems;

    public static String gameOverText;
    public static String levelCompleteText;

    public static String timeLabel;
    public static String levelLabel;
    public static String pausedText;
    public static String helpText;
    static {


        // Every font is monospace and small except largeBoldFont. The Alt fonts ask for the same
        // face, style and size as plainFont and boldFont.
        plainFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
plainFontAlt = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
boldFontAlt = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

        largeBoldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
                                     Font.SIZE_LARGE);
    }

    public TextResources() {
         rateItMessage1 = LanguageManager.getText("Alert.rateItMsg1");
        rateItMessage2 = LanguageManager.getText("Alert.rateItMsg2");
        // Each array has a fixed size and fixed positions, e.g. languageNames[5] is Spanish and
        // mainMenuItems[3] is Exit.
        languageNames = new String[6];
        languageNames[0] = LanguageManager.getText("Language.English");
        languageNames[1] = LanguageManager.getText("Language.French");
        languageNames[2] = LanguageManager.getText("Language.German");
        languageNames[3] = LanguageManager.getText("Language.Portuguese");
        languageNames[4] = LanguageManager.getText("Language.Russian");
        languageNames[5] = LanguageManager.getText("Language.Spanish");

        mainMenuItems = new String[4];
        mainMenuItems[0] = LanguageManager.getText("Main Menu.Play");
        mainMenuItems[1] = LanguageManager.getText("Main Menu.More_Apps");
        mainMenuItems[2] = LanguageManager.getText("Main Menu.Option");
        mainMenuItems[3] = LanguageManager.getText("Main Menu.Exit");

        settingMenuItems = new String[3];
        settingMenuItems[0] = LanguageManager.getText("Setting Menu.Language");
        settingMenuItems[1] = LanguageManager.getText("Option Menu.About");
        settingMenuItems[2] = LanguageManager.getText("Option Menu.Help");

        gameOverText = LanguageManager.getText("Alert.Gameover");
        levelCompleteText = LanguageManager.getText("Alert.Level_Complete");

        levelLabel = LanguageManager.getText("Game Menu.Level");
        pausedText = LanguageManager.getText("Option Menu.Paused");
        timeLabel = LanguageManager.getText("Game Menu.Time");

        // helpText puts the translated help between runs of spaced '>' markers.
        helpText = " >      >     " + LanguageManager.getText("Help") + " >     " + " >     " + " >     ";
              System.out.println("...............STRING LOADED.................");
    }

}
