/*
 * Keeps the wizard's settings as string values in one map, each value trimmed when stored, so a
 * later set of the same key replaces the earlier value. Values come in one at a time, from every
 * key of a Property object, or from Key=Value arguments. Every reader goes through get, so a
 * missing key behaves like an empty value: the mode checks compare with "yes" ignoring case,
 * getInt falls back to -1, and getAvChannel expands a channel text into single channel numbers.
 */
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the wizard: the ini file first, then the command line (Key=Value)
 */
public class Config {
    Map<String, String> values = new HashMap<String, String>();

    //-- "" for a missing key
    public String get(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public void set(String key, String value) {
        // Trimming here means " yes " still passes isYes, and a value of only spaces counts as
        // missing in hasConfig.
        values.put(key, value.trim());
    }

    public void set(Property prop) {
        for (String key : prop.stringPropertyNames()) {
            set(key, prop.getProperty(key));
        }
    }

    public void set(String[] args) {
        for (int i = 0; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            // Only the first '=' splits, so "A=b=c" sets A to "b=c"; an argument without '=' or
            // starting with it has no key and is skipped.
            if (eq > 0) {
                set(args[i].substring(0, eq), args[i].substring(eq + 1));
            }
        }
    }

    //-- the key holds a value
    public boolean hasConfig(String key) {
        return get(key).length() > 0;
    }

    boolean isYes(String key) {
        return get(key).equalsIgnoreCase("yes");
    }

    //-- setup modes
    public boolean isADHOC() {
        return isYes("isWLanAdhocSetupMode");
    }

    public boolean isAP() {
        return isYes("isWLanAPSetupMode");
    }

    public boolean isWired() {
        return isYes("isWiredSetupMode");
    }

    public boolean isTitle() {
        return isYes("TitleMode");
    }

    public boolean isManualMode() {
        return isYes("ManualMode");
    }

    public boolean isConfigView() {
        return isYes("ConfigView");
    }

    //-- DebugMode=sequence: fixed page sequence without a network; DebugMode=dummy: no network only
    public boolean isDebug() {
        return get("DebugMode").equalsIgnoreCase("sequence");
    }

    public boolean isDummy() {
        return get("DebugMode").equalsIgnoreCase("dummy");
    }

    //-- the printer's capabilities come from this file instead of the printer
    public boolean isFileMode() {
        return isYes("FileMode");
    }

    public boolean isSecured() {
        return isYes("isSecuredWLan");
    }

    public boolean isSupportNetSerach() {
        return isYes("WLanNetSearchSupported");
    }

    public boolean isOnlyDot11b() {
        return isYes("isOnlydot11bModel");
    }

    //-- initial window position, -1 when not set
    public int hasInitialX() {
        return getInt("InitialX");
    }

    public int hasInitialY() {
        return getInt("InitialY");
    }

    int getInt(String key) {
        try {
            // An empty, that is missing, value also throws: "200" gives 200 while "" or "abc" give
            // -1, so a configured -1 can't be told from an unset key.
            return Integer.parseInt(get(key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public boolean isHexString(String str) {
        for (int i = 0; i < str.length(); i++) {
            // Character.digit returns -1 for anything outside 0-9, a-f and A-F.
            if (Character.digit(str.charAt(i), 16) < 0) {
                return false;
            }
        }
        // The empty string does not count as hex.
        return str.length() > 0;
    }

    //-- the printer's channel text ("1-13", "1,6,11") to the channel combo's items
    public String[] getAvChannel(String channels) {
        ArrayList<String> list = new ArrayList<String>();
        for (String part : channels.split(",")) {
            // Splitting on '-' gives one element for a single channel, so first and last are the
            // same: "6" lists 6 and "1-13" lists 1 to 13.
            String[] range = part.trim().split("-");
            try {
                int first = Integer.parseInt(range[0].trim());
                int last = Integer.parseInt(range[range.length - 1].trim());
                // A reversed range such as "13-1" adds nothing; a part that is empty or not a
                // number, as in "" or "a,6", is skipped, and duplicates are kept.
                for (int ch = first; ch <= last; ch++) {
                    list.add(String.valueOf(ch));
                }
            } catch (NumberFormatException e) {
                //-- not a channel
            }
        }
        return list.toArray(new String[list.size()]);
    }
}
