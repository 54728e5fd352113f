package pelravex.com.huanzhe.photochosemodule;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the album picker: screen width, the photos picked (file paths), and whether picks
 * are kept when another album opens.
 */
public class PhotoHelper {
    public static int screenwidth;
    public static boolean repeat;
    public static List<String> photos = new ArrayList<>();
}
